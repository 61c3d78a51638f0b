/*
 * Runs one list tab. onCreate starts a thread that reads the feed for getPeriod and parses
 * data.items into id/title/description maps. It then adds them to videos on the UI thread and
 * calls showLayout. The grid and the WebView share the screen: openPage hides the list and shows a
 * page, and back reverses that. showLayout reads the layout preference on every resume and after
 * every menu item, so a layout chosen in one tab reaches the others. Subclasses change only
 * getPeriod.
 */
package com.js.youtubesport;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * The "Today" tab: the most popular sport videos of its period, read from YOUTUBE_FEED_URL. The
 * other tabs extend it and change only the period.
 */
public class SearchActivityToday extends BaseActivity implements AdapterView.OnItemClickListener {
	GridView grid;
	WebView webView;
	/**
	 * Both adapters are built over this list, and the tests read it. It is changed only on the UI
	 * thread.
	 */
	final List<Map<String, String>> videos = new ArrayList<Map<String, String>>();

	/**
	 * The returned word is appended directly to YOUTUBE_FEED_URL, so that URL must end where the
	 * period belongs.
	 */
	protected String getPeriod() {
		return "today";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		grid = (GridView) findViewById(R.id.grid);
		grid.setOnItemClickListener(this);
		webView = (WebView) findViewById(R.id.webView);
		// The read happens off the main thread, because Android refuses network access on it.
		new Thread(new Runnable() {
			public void run() {
				loadFeed();
			}
		}).start();
	}

	/**
	 * Runs on its own thread; the list is handed to the UI thread. A failed read shows a toast.
	 */
	private void loadFeed() {
		try {
			InputStream in = new URL(YOUTUBE_FEED_URL + getPeriod()).openStream();
			// The "\A" delimiter makes the Scanner return the whole body as one token. An empty
			// body makes next() throw, and that ends in the toast below.
			JSONArray items = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
					.getJSONObject("data").getJSONArray("items");
			in.close();
			// Building into a local list and adding it on the UI thread means an adapter never
			// sees a half-filled list.
			final List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				Map<String, String> video = new HashMap<String, String>();
				// getString throws when id or title is missing, which fails the whole read. A
				// missing description becomes "" through optString.
				video.put("id", item.getString("id"));
				video.put("title", item.getString("title"));
				video.put("description", item.optString("description"));
				list.add(video);
			}
			runOnUiThread(new Runnable() {
				public void run() {
					videos.addAll(list);
					showLayout();
				}
			});
		} catch (Exception ex) {
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(SearchActivityToday.this, "Can't read the video list", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * PREF_LAYOUT picks the layout: one column with title and description for VIEW_DETAIL, two
	 * or three columns of titles for VIEW_COLUMN and VIEW_GRID.
	 */
	void showLayout() {
		// With no stored value, the detail layout is used.
		int layout = getSharedPreferences(YOUTUBESPORT_PREFERENCE, MODE_PRIVATE).getInt(PREF_LAYOUT, VIEW_DETAIL);
		// The stored value plus one is the column count. TabListTest expects one column by default
		// and three after 2 is stored.
		grid.setNumColumns(layout + 1);
		if (layout == VIEW_DETAIL) {
			// simple_list_item_2 gives each row a title line and a description line.
			grid.setAdapter(new SimpleAdapter(this, videos, android.R.layout.simple_list_item_2,
					new String[] { "title", "description" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		} else {
			grid.setAdapter(new SimpleAdapter(this, videos, android.R.layout.simple_list_item_1,
					new String[] { "title" }, new int[] { android.R.id.text1 }));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reading the preference here lets a layout chosen in another tab show when this tab
		// comes to the front.
		showLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes videos directly, because the adapter lists that same list in the
		// same order.
		Map<String, String> video = videos.get(position);
		TabSample tabSample = (TabSample) getParent();
		tabSample.youtubeTitle = video.get("title");
		tabSample.description = video.get("description");
		openPage("http://m.youtube.com/watch?v=" + video.get("id"));
	}

	/**
	 * BookmarkGridDialog calls this too, to open a picked bookmark in this tab.
	 */
	void openPage(String url) {
		grid.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
		webView.loadUrl(url);
	}

	/**
	 * With a page open, back returns to the list; otherwise TabSample handles it.
	 */
	@Override
	public void onBackPressed() {
		if (webView.getVisibility() == View.VISIBLE) {
			webView.setVisibility(View.GONE);
			grid.setVisibility(View.VISIBLE);
		} else {
			// Once the list is showing, TabSample decides. TabListTest sees this second back send
			// the task to the background.
			getParent().onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_ADDBOOKMARK, Menu.NONE, "Add bookmark").setIcon(android.R.drawable.ic_menu_add);
		menu.add(Menu.NONE, MENU_BOOKMARK, Menu.NONE, "Bookmarks").setIcon(android.R.drawable.ic_menu_agenda);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Other items go to TabSample; a layout it stores shows at once.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_ADDBOOKMARK) {
			((TabSample) getParent()).addBookmark(webView);
			return true;
		}
		boolean handled = super.onOptionsItemSelected(item);
		// This runs after every other item, so a layout stored by the parent's handling applies to
		// this tab without waiting for a resume.
		showLayout();
		return handled;
	}
}
