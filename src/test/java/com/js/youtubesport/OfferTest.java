/*
 * Pins down which offer appears at launch and on back for given ages of the stored offer times.
 * ago rewrites the preference file before each step, turning ages into timestamps relative to now.
 * launch builds a fresh TabSample over that file. shown and back turn the result into one
 * comparable string: the ad log followed by the class name of any dialog that is showing. Each
 * helper clears or dismisses what it reports, so every assertion sees only the effect of its own
 * step.
 */
package com.js.youtubesport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class OfferTest {
	/**
	 * MINUTE is 60,000 ms and HOUR is 3,600,000 ms.
	 */
	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private SharedPreferences prefs;

	@Before
	public void register() throws Exception {
		Host.register();
		// The preference file is opened by its literal name, so ago writes where TabSample reads.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("YOUTUBESPORT_PREFERENCE", 0);
	}

	/** What the ad stand-ins were asked to show since the last call, or the dialog that shows. */
	private static String shown() {
		StringBuilder shown = new StringBuilder(Host.offers());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			shown.append(dialog.getClass().getSimpleName());
			// Dismissing the dialog keeps it from being reported again by the next call.
			dialog.dismiss();
		}
		return shown.toString();
	}

	private TabSample launch() {
		TabSample app = Robolectric.buildActivity(TabSample.class).setup().get();
		// Settling runs the work the launch posted, so its offer or dialog is already in place.
		Host.settle();
		return app;
	}

	/** Stores the given times, each that long ago (PREF_LAST_ADS its number), over a launch that is not the first. */
	private void ago(Object... keysAndAges) {
		// clear drops what earlier steps stored. Marking the changelog as viewed keeps a launch
		// over an empty file from showing it.
		SharedPreferences.Editor editor = prefs.edit().clear().putInt("KEY_CHANGELOG_VERSION_VIEWED", 1);
		long now = new Date().getTime();
		for (int i = 0; i < keysAndAges.length; i += 2) {
			long age = (Long) keysAndAges[i + 1];
			// PREF_LAST_ADS takes a plain number, so 5L is stored as the int 5.
			if (keysAndAges[i].equals("PREF_LAST_ADS")) {
				editor.putInt("PREF_LAST_ADS", (int) age);
			} else {
				// Other keys store a timestamp. For example, 59 * MINUTE is stored as now minus
				// 3,540,000.
				editor.putLong((String) keysAndAges[i], now - age);
			}
		}
		editor.commit();
	}

	private String back(TabSample app) {
		// Resetting the flag makes each back report only whether it moved the task itself.
		ReflectionHelpers.setField(shadowOf((Activity) app), "isTaskMovedToBack", false);
		app.onBackPressed();
		return shadowOf((Activity) app).isTaskMovedToBack() ? "moveTaskToBack" + shown() : shown();
	}

	@Test
	public void firstLaunchShowsTheChangelogThenOffersFollow() {
		launch();
		AlertDialog changelog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Changelog", shadowOf(changelog).getTitle().toString());
		assertTrue(shadowOf(changelog).getMessage().toString().startsWith("Version 1.0"));
		// Empty preferences make the first launch show the changelog. The launches after it follow
		// one another over the same file, which is why the next two launches show different
		// offers.
		assertEquals("AlertDialog", shown());

		launch();
		assertEquals("AdsSwitcherDialog", shown());
		launch();
		assertEquals("Airpush.startSmartWallAd", shown());
	}

	@Test
	public void backOffersByCooldownElseGoesToTheBackground() {
		TabSample first = launch();
		shown();
		// A back straight after the first launch offers nothing and sends the task to the
		// background.
		assertEquals("moveTaskToBack", back(first));

		ago("PREF_LAST_OFFER2", 0L, "PREF_LAST_OFFER4", 0L);
		TabSample later = launch();
		assertEquals("Airpush.startSmartWallAd", shown());
		// ago clears the file, so only an hour-old share offer remains. The second back just after
		// it no longer offers anything.
		ago("PREF_SHARE_OFFER", HOUR);
		assertEquals("Airpush.startSmartWallAd", back(later));
		assertEquals("moveTaskToBack", back(later));
	}

	@Test
	public void cooldownRules() {
		// With no pairs, only the changelog flag is stored.
		ago();
		TabSample app = launch();
		shown();
		// isShareOffer: 60 minutes since any offer.
		ago("PREF_SHARE_OFFER", 59 * MINUTE);
		assertEquals("moveTaskToBack", back(app));
		ago("PREF_SHARE_OFFER", HOUR);
		assertEquals("Airpush.startSmartWallAd", back(app));
		// isOffer and isOffer5: 3 hours since their own; PREF_LAST_ADS 1 and 5 block them.
		ago("PREF_LAST_OFFER", 3 * HOUR - MINUTE);
		assertEquals("AppLovinInterstitialAd.show", back(app));
		ago("PREF_LAST_OFFER", 3 * HOUR);
		assertEquals("Airpush.startSmartWallAd", back(app));
		ago("PREF_LAST_ADS", 1L);
		assertEquals("AppLovinInterstitialAd.show", back(app));
		ago("PREF_LAST_OFFER", 0L, "PREF_LAST_OFFER5", 3 * HOUR - MINUTE);
		// Here the isOffer time is now and isOffer5 is one minute short of 3 hours, so neither may
		// show and back goes to the background.
		assertEquals("moveTaskToBack", back(app));
		ago("PREF_LAST_OFFER", 0L, "PREF_LAST_ADS", 5L);
		// With isOffer just reset and PREF_LAST_ADS at 5, back offers nothing.
		assertEquals("moveTaskToBack", back(app));

		// isOffer2: 6 hours; isOffer4: 3 hours, at launch.
		ago("PREF_LAST_OFFER2", 6 * HOUR - MINUTE);
		launch();
		assertEquals("AppBrain.showOfferWall", shown());
		ago("PREF_LAST_OFFER2", 6 * HOUR);
		launch();
		assertEquals("AdsSwitcherDialog", shown());
		ago("PREF_LAST_OFFER2", 0L, "PREF_LAST_OFFER4", 3 * HOUR - MINUTE);
		launch();
		assertEquals("Airpush.startSmartWallAd", shown());
		ago("PREF_LAST_OFFER2", 0L, "PREF_LAST_OFFER4", 3 * HOUR);
		launch();
		assertEquals("AppBrain.showOfferWall", shown());
	}

	@Test
	public void moreProgramOpensAPickedAppsMarketPage() {
		TabSample app = launch();
		shown();
		shadowOf((Activity) app).clickMenuItem(BaseActivity.MENU_MORE_APP);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AdsSwitcherDialog && dialog.isShowing());
		// The content holds the dialog's LinearLayout, whose first child is the page.
		WebView page = (WebView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("href=\"" + BaseActivity.WIFREE_URL + "\""));
		assertFalse(html.contains(BaseActivity.YOUTUBESPORT));

		// Calling the client directly does what tapping that link in the page would.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, BaseActivity.WIFREE_URL);
		Intent intent = shadowOf((Activity) app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The intent carries the tapped link unchanged.
		assertEquals("market://details?id=com.autowifi", intent.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void downloadButtonOpensTheAppWall() {
		TabSample app = launch();
		shown();
		Host.downloadButton(app).performClick();
		assertEquals("Airpush.startAppWall", shown());
	}
}
