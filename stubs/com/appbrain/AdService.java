// Stand-in for AppBrain's ad service: the offer wall is one log line, no interstitial is shown.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {
	public void showOfferWall(Context context) {
		Log.i("Ads", "AppBrain.showOfferWall");
	}

	public boolean maybeShowInterstitial(Context context) {
		return false;
	}
}
