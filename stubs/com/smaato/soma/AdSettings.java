// Stand-in for the Smaato SOMA banner settings: nothing is requested with them.
package com.smaato.soma;

public class AdSettings {
	public void setAdType(AdType adType) {
	}

	public void setAdDimension(AdDimension adDimension) {
	}

	public void setAdspaceId(long adspaceId) {
	}

	public void setPublisherId(long publisherId) {
	}
}
