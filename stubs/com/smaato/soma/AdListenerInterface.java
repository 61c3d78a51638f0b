// Stand-in for the Smaato SOMA banner listener.
package com.smaato.soma;

public interface AdListenerInterface {
	void onReceiveAd(AdDownloaderInterface sender, ReceivedBannerInterface receivedBanner);
}
