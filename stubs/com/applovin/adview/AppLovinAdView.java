// Stand-in for the AppLovin banner view: an empty view whose every load is received.
package com.applovin.adview;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
	private AppLovinAdLoadListener listener;

	public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Activity activity) {
		super(activity);
	}

	public void setAdLoadListener(AppLovinAdLoadListener listener) {
		this.listener = listener;
	}

	/**
	 * The ad is received at once, on the caller's thread, and never fails, unlike the real SDK's
	 * network load.
	 */
	public void loadNextAd() {
		if (listener != null) {
			listener.adReceived(new AppLovinAd() {
			});
		}
	}
}
