// Stand-in for a banner received from Smaato SOMA.
package com.smaato.soma;

public interface ReceivedBannerInterface {
	ErrorCode getErrorCode();
}
