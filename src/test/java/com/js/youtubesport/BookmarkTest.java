/*
 * Exercises bookmarks through the real screens. Each test launches TabSample with Host's setup and
 * waits for the Today tab's list. The first test bookmarks the top video, then finds it in
 * BookmarkGridDialog with its title and thumbnail. It renames the bookmark by long press, checks
 * the provider and the grid, and reopens it by pick. The second test shows that a page outside
 * YouTube is refused and nothing is stored.
 */
package com.js.youtubesport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.Browser;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
	private TabSample app;
	private SearchActivityToday today;

	@Before
	public void openToday() throws Exception {
		Host.register();
		app = Robolectric.buildActivity(TabSample.class).setup().get();
		today = Host.showTab(app, 0);
	}

	@Test
	public void addListOpenAndRenameABookmark() {
		// Position 0 of Today is sp02, the feed's first entry.
		today.grid.performItemClick(null, 0, 0);
		// Settling lets the page load, so the WebView has the URL addBookmark reads.
		Host.settle();
		shadowOf(today).clickMenuItem(BaseActivity.MENU_ADDBOOKMARK);
		assertEquals("Bookmark saved!", ShadowToast.getTextOfLatestToast());

		shadowOf(today).clickMenuItem(BaseActivity.MENU_BOOKMARK);
		BookmarkGridDialog dialog = (BookmarkGridDialog) ShadowDialog.getLatestDialog();
		// Settling here lets the grid lay out its cells before they are read.
		Host.settle();
		// The content view's first child is the grid the dialog set as its content.
		GridView grid = (GridView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, grid.getCount());
		assertEquals("Youtube:Buzzer-beater from half court",
				((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.icon)).getDrawable());

		// The listener is called directly with the adapter's id for row 0, which is the id
		// updateBookmark receives.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, grid.getItemIdAtPosition(0));
		AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
		EditText title = (EditText) shadowOf(rename).getView();
		assertEquals("Buzzer-beater from half court", title.getText().toString());
		title.setText("Best shot");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The OK handler writes to the provider and refreshes, and settling runs any work that
		// posts.
		Host.settle();
		Cursor cursor = app.getContentResolver().query(Browser.BOOKMARKS_URI, null, null, null, null);
		cursor.moveToFirst();
		assertEquals("Youtube:Best shot", cursor.getString(cursor.getColumnIndex("title")));
		// The open dialog's grid shows the new title because refresh gave it a fresh cursor.
		assertEquals("Youtube:Best shot", ((Cursor) grid.getItemAtPosition(0)).getString(cursor.getColumnIndex("title")));

		// Back hides the page first, so the pick below has to open it again.
		today.onBackPressed();
		grid.performItemClick(null, 0, grid.getItemIdAtPosition(0));
		assertFalse(dialog.isShowing());
		assertEquals("http://m.youtube.com/watch?v=sp02", today.webView.getUrl());
	}

	@Test
	public void onlyYoutubePagesAreBookmarked() {
		today.openPage("http://example.com/news");
		shadowOf(today).clickMenuItem(BaseActivity.MENU_ADDBOOKMARK);
		assertEquals("Can add only youtube bookmark", ShadowToast.getTextOfLatestToast());
		assertEquals(0, app.getContentResolver().query(Browser.BOOKMARKS_URI, null, null, null, null).getCount());
	}
}
