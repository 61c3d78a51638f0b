// Stand-in for the Smaato SOMA banner: an empty view whose every load is received with no error.
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout implements AdDownloaderInterface {
	private final AdSettings adSettings = new AdSettings();
	private final List<AdListenerInterface> listeners = new ArrayList<AdListenerInterface>();

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdSettings getAdSettings() {
		return adSettings;
	}

	public void addAdListener(AdListenerInterface listener) {
		listeners.add(listener);
	}

	public void setLocationUpdateEnabled(boolean enabled) {
	}

	public void setAutoReloadFrequency(int seconds) {
	}

	public void setAutoReloadEnabled(boolean enabled) {
	}

	/**
	 * Every listener gets NO_ERROR on a later main-looper turn, whereas the real banner fetches
	 * over the network and can fail.
	 */
	public void asyncLoadNewBanner() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (AdListenerInterface listener : listeners) {
					listener.onReceiveAd(BannerView.this, new ReceivedBannerInterface() {
						public ErrorCode getErrorCode() {
							return ErrorCode.NO_ERROR;
						}
					});
				}
			}
		});
	}
}
