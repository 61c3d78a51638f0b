/*
 * Prepares every Robolectric run the same way. The feed server starts once per JVM and its URL is
 * kept in a static field. Every register call points YOUTUBE_FEED_URL back at that URL. It also
 * registers BookmarksProvider under the "browser" authority and gives each network a type name.
 * The remaining helpers drive the main looper so that work posted from the feed thread and layout
 * passes finish before a test looks.
 */
package com.js.youtubesport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import browser.BookmarksProvider;
import feed.FeedServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part, for the start and the tests: the stand-ins of stubs/ registered and the app
 * pointed at them.
 */
class Host {
	private static String feedUrl;

	static void register() throws IOException {
		// Later tests in the same JVM reuse the first server instead of starting another.
		if (feedUrl == null) {
			feedUrl = FeedServer.start();
		}
		// This is set on every call, so the "unknown" suffix TabListTest appends lasts only for
		// that test.
		BaseActivity.YOUTUBE_FEED_URL = feedUrl;
		Robolectric.setupContentProvider(BookmarksProvider.class, "browser");
		// A device names its networks; Robolectric's have no names, which TabSample reads.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo network : cm.getAllNetworkInfo()) {
			ReflectionHelpers.setField(network, "mTypeName",
					network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		}
	}

	/** Runs the main looper, layout included, until done, for at most five seconds. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The real sleep gives the feed thread time to read, and each settle runs the UI work it
		// posted. For example, 500 rounds of 10 ms makes the five seconds.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			settle();
		}
	}

	static void settle() {
		// Advancing the main looper's clock 20 ms runs every task that falls due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** What the ad stand-ins were asked to show since the last call. */
	static String offers() {
		StringBuilder offers = new StringBuilder();
		// Only entries tagged "Ads" count.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			offers.append(item.msg);
		}
		// Clearing the log means the next call reports only newer requests.
		ShadowLog.clear();
		return offers.toString();
	}

	/** The one download button that shows. */
	static View downloadButton(TabSample app) {
		View down = app.findViewById(R.id.download_button);
		// Whichever of the two download buttons is visible is the one returned.
		return down.getVisibility() == View.VISIBLE ? down : app.findViewById(R.id.download_button2);
	}

	/** Brings a tab to the front and waits for its list. */
	static SearchActivityToday showTab(TabSample app, int index) throws InterruptedException {
		app.getTabHost().setCurrentTab(index);
		// The first settle lets the tab's activity be created. The second, after the list arrives,
		// lets the grid lay out its cells.
		settle();
		SearchActivityToday tab = (SearchActivityToday) app.getCurrentActivity();
		waitFor(() -> !tab.videos.isEmpty());
		settle();
		return tab;
	}
}
