/*
 * Checks the tabs against the feed served for each period. One test checks each tab's order and
 * size. Another stores a layout through the menu and checks that it shows in both the current tab
 * and the next one. A third opens a picked video, then backs out in two steps. The last breaks the
 * feed URL and checks for the toast and an empty list.
 */
package com.js.youtubesport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TabListTest {
	private TabSample app;

	@Before
	public void launch() throws Exception {
		Host.register();
	}

	/**
	 * The ids keep the list's order, which is the order the feed served them in, because loadFeed
	 * does not sort.
	 */
	private static List<String> ids(SearchActivityToday tab) {
		List<String> ids = new ArrayList<String>();
		for (Map<String, String> video : tab.videos) {
			ids.add(video.get("id"));
		}
		return ids;
	}

	@Test
	public void eachTabListsItsPeriodMostViewedFirst() throws Exception {
		app = Robolectric.buildActivity(TabSample.class).setup().get();
		SearchActivityToday today = Host.showTab(app, 0);
		assertEquals(List.of("sp02", "sp01", "sp03"), ids(today));
		assertEquals("Buzzer-beater from half court", today.videos.get(0).get("title"));
		// Index 3 is the all_time tab, with ten videos. Index 2 has eight.
		SearchActivityToday all = Host.showTab(app, 3);
		assertTrue(all instanceof SearchActivity);
		assertEquals(List.of("sp10", "sp07", "sp02", "sp05", "sp08", "sp01", "sp04", "sp06", "sp03", "sp09"), ids(all));
		assertEquals(8, Host.showTab(app, 2).videos.size());
	}

	@Test
	public void layoutMenuShowsInTheCurrentTabAndTheOthers() throws Exception {
		app = Robolectric.buildActivity(TabSample.class).setup().get();
		SearchActivityToday today = Host.showTab(app, 0);
		// With no stored layout, the detail view gives one column with descriptions.
		assertEquals(1, today.grid.getNumColumns());
		assertEquals("The game ends on a shot from the half-way line.",
				((Map<?, ?>) today.grid.getAdapter().getItem(0)).get("description"));

		// The grid item stores 2, which showLayout turns into three columns.
		shadowOf(today).clickMenuItem(BaseActivity.MENU_GRID_VIEW);
		Host.settle();
		assertEquals(2, app.getSharedPreferences("YOUTUBESPORT_PREFERENCE", 0).getInt("PREF_LAYOUT", -1));
		assertEquals(3, today.grid.getNumColumns());
		// The other tab picks up the stored layout in onResume when it comes to the front.
		assertEquals(3, Host.showTab(app, 1).grid.getNumColumns());

		shadowOf(app.getCurrentActivity()).clickMenuItem(BaseActivity.MENU_COLUMN_VIEW);
		Host.settle();
		// The column item gives two columns here and in the Today tab once it is shown again.
		assertEquals(2, ((SearchActivityToday) app.getCurrentActivity()).grid.getNumColumns());
		assertEquals(2, Host.showTab(app, 0).grid.getNumColumns());
	}

	@Test
	public void pickedVideoOpensAndBackReturnsToTheList() throws Exception {
		app = Robolectric.buildActivity(TabSample.class).setup().get();
		SearchActivityToday today = Host.showTab(app, 0);
		// Position 1 of Today is sp01.
		today.grid.performItemClick(null, 1, 1);
		assertEquals(View.VISIBLE, today.webView.getVisibility());
		assertEquals(View.GONE, today.grid.getVisibility());
		assertEquals("http://m.youtube.com/watch?v=sp01", today.webView.getUrl());
		assertEquals("Last-minute winner in the cup final", app.youtubeTitle);

		// The first back hides the page without moving the task. The second reaches TabSample,
		// which moves the task to the background.
		today.onBackPressed();
		assertEquals(View.VISIBLE, today.grid.getVisibility());
		assertFalse(shadowOf((Activity) app).isTaskMovedToBack());
		today.onBackPressed();
		assertTrue(shadowOf((Activity) app).isTaskMovedToBack());
	}

	@Test
	public void failedReadShowsAToast() throws Exception {
		// The suffix lands between the base URL and the period, so the request fails.
		// Host.register restores the URL for the next test.
		BaseActivity.YOUTUBE_FEED_URL += "unknown";
		app = Robolectric.buildActivity(TabSample.class).setup().get();
		// Waiting for the toast covers the background read and the UI post that shows it.
		Host.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Can't read the video list", ShadowToast.getTextOfLatestToast());
		assertTrue(((SearchActivityToday) app.getCurrentActivity()).videos.isEmpty());
	}
}
