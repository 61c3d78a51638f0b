// Stand-in for the AppLovin interstitial: showing it is one log line.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		Log.i("Ads", "AppLovinInterstitialAd.show");
	}
}
