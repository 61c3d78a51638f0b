// Stand-in for the Airpush ad SDK: each wall it would show is one log line.
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
	}

	public void startSmartWallAd() {
		Log.i("Ads", "Airpush.startSmartWallAd");
	}

	public void startAppWall() {
		Log.i("Ads", "Airpush.startAppWall");
	}
}
