/*
 * Robolectric tests that build TabSample through setup() before each test, then check its four
 * tabs with the first tab's activity hosted inside, its single offer button, the ad type it
 * rotates and saves, the timed banner flip, its orientation handling and its folder. savedAction
 * reads the ad type by saving the live activity's state, so it follows whichever controller the
 * field holds.
 */
package com.js.youtubesport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.js.youtubesport.BaseActivity.Action;
import com.smaato.soma.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabSampleTest {
	private ActivityController<TabSample> controller;
	private TabSample app;

	@Before
	public void launch() throws Exception {
		Host.register();
		controller = Robolectric.buildActivity(TabSample.class).setup();
		app = controller.get();
	}

	@Test
	public void startShowsTabsAndOneOfferButton() {
		TabWidget tabs = app.getTabWidget();
		assertEquals(4, tabs.getTabCount());
		String[] labels = { "Today", "Week", "Month", "All" };
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.title)).getText().toString());
		}
		ViewGroup content = (ViewGroup) app.findViewById(android.R.id.tabcontent);
		assertTrue(app.getCurrentActivity() instanceof SearchActivityToday);
		// The first tab's activity has its own window, and its decor view being a child of
		// tabcontent shows the tab content was placed inside the host.
		assertSame(content, app.getCurrentActivity().getWindow().getDecorView().getParent());

		ImageButton down = (ImageButton) app.findViewById(R.id.download_button);
		ImageButton up = (ImageButton) app.findViewById(R.id.download_button2);
		// Exactly one of the two buttons may be visible, so the two visibility tests must differ.
		assertTrue((down.getVisibility() == View.VISIBLE) != (up.getVisibility() == View.VISIBLE));
		ImageButton shown = down.getVisibility() == View.VISIBLE ? down : up;
		List<Integer> offers = Arrays.asList(R.drawable.offer1, R.drawable.offer2, R.drawable.offer3,
				R.drawable.offer4, R.drawable.offer5);
		// getCreatedFromResId gives the resource the drawable came from, so the visible button
		// must carry one of the five offer images; which one is left open.
		assertTrue(offers.contains(shadowOf(shown.getDrawable()).getCreatedFromResId()));
	}

	private Action savedAction() {
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		// Relies on TabSample saving its Action under the key "action"; null here means nothing
		// was saved under that key.
		return (Action) state.getSerializable("action");
	}

	@Test
	public void receivedAdsRotateTheAdTypeThatARestartKeeps() {
		// The loads of onStart and onResume were received: TEXT, then PHONE, then RICH_MEDIA.
		assertEquals(Action.RICH_MEDIA, savedAction());
		BannerView banner = (BannerView) app.findViewById(R.id.bannerView);
		// The lambda stands for a received banner whose getErrorCode gives null, and the activity
		// treats that as a failed load.
		app.onReceiveAd(banner, () -> null);
		assertEquals(View.GONE, banner.getVisibility());
		// The error stepped back to PHONE; its reload is received and moves on again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Action.RICH_MEDIA, savedAction());

		Bundle state = new Bundle();
		state.putSerializable("action", Action.PHONE);
		// Only create runs, so the onStart and onResume loads that moved the type on above do not
		// happen here, and the restored PHONE is read back unchanged.
		ActivityController<TabSample> restarted = Robolectric.buildActivity(TabSample.class).create(state);
		controller = restarted;
		assertEquals(Action.PHONE, savedAction());
	}

	@Test
	public void timerFlipsTheBannerAndReloadsAHiddenAd() throws Exception {
		ViewFlipper flipper = (ViewFlipper) app.findViewById(R.id.vfTopBanner);
		View banner = app.findViewById(R.id.bannerView);
		banner.setVisibility(View.GONE);
		Host.waitFor(() -> flipper.getDisplayedChild() == 1);
		// Checked again after the wait, so a wait that ends without the flip still fails the test.
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void landscapeHidesTheTopBanner() {
		// The configuration is copied so that the resources' own object is not changed before the
		// controller applies it.
		Configuration config = new Configuration(app.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		// Robolectric recreates the activity unless its manifest entry declares the changed
		// configuration, so the same instance shows that TabSample handles the orientation change
		// in onConfigurationChanged.
		assertSame(app, controller.get());
		assertEquals(View.GONE, app.findViewById(R.id.vfTopBanner).getVisibility());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(config);
		assertEquals(View.VISIBLE, app.findViewById(R.id.vfTopBanner).getVisibility());
	}

	@Test
	public void createFolderMakesTheAppFolder() {
		app.createFolder();
		assertTrue(new File(TabSample.mainfolder).isDirectory());
	}
}
