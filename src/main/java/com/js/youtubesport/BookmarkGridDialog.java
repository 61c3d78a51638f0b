/*
 * Lists browser bookmark rows in a three-column grid. Each cell binds the thumbnail blob and the
 * title into R.layout.tab_indicator. refresh queries the provider and builds a new adapter each
 * time it runs. The constructor calls it once, and a completed rename calls it again. A pick reads
 * the row's url through the cursor and hands it to the owning tab's openPage. A rename goes
 * through TabSample.updateBookmark with the row id the adapter reports.
 */
package com.js.youtubesport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.Browser;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

/**
 * The saved bookmarks, newest first, each its thumbnail over its title. A pick opens it in the
 * tab; a long press renames it.
 */
@SuppressWarnings("deprecation")
public class BookmarkGridDialog extends Dialog
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * The tab that opened the dialog. Picks open pages in its WebView, and renames reach TabSample
	 * through its parent.
	 */
	private final SearchActivityToday activity;
	private final GridView grid;

	public BookmarkGridDialog(SearchActivityToday activity, int theme) {
		// A tab's activity has no window token of its own, so the dialog belongs to TabSample.
		super(activity.getParent(), theme);
		this.activity = activity;
		grid = new GridView(getContext());
		grid.setNumColumns(3);
		grid.setOnItemClickListener(this);
		grid.setOnItemLongClickListener(this);
		setContentView(grid);
		// Filling the grid here means it already has its rows when the dialog is first shown.
		refresh();
	}

	private void refresh() {
		// The selection keeps only rows flagged bookmark = 1. "created DESC" puts the newest
		// first. A null projection returns every column, including the _id a cursor adapter needs.
		Cursor cursor = getContext().getContentResolver().query(Browser.BOOKMARKS_URI, null, "bookmark = ?",
				new String[] { "1" }, "created DESC");
		// Flag 0 registers no observer, so a changed row shows only after refresh builds the next
		// adapter.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(getContext(), R.layout.tab_indicator, cursor,
				new String[] { Browser.BookmarkColumns.THUMBNAIL, "title" }, new int[] { R.id.icon, R.id.title }, 0);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			public boolean setViewValue(View view, Cursor cursor, int column) {
				// Returning false for any view other than an ImageView lets the adapter bind the
				// title text itself.
				if (!(view instanceof ImageView)) {
					return false;
				}
				byte[] jpeg = cursor.getBlob(column);
				((ImageView) view).setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
				return true;
			}
		});
		grid.setAdapter(adapter);
	}

	/**
	 * getItemAtPosition returns the adapter's cursor already moved to that row. A missing column
	 * makes getColumnIndexOrThrow throw.
	 */
	private String column(int position, String name) {
		Cursor cursor = (Cursor) grid.getItemAtPosition(position);
		return cursor.getString(cursor.getColumnIndexOrThrow(name));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openPage(column(position, "url"));
		// Dismissing after openPage leaves the chosen page visible in the tab.
		dismiss();
	}

	/**
	 * Asks for a new title; updateBookmark puts the "Youtube:" prefix back.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
		// The url is read at press time, before refresh swaps the cursor, and is passed to
		// updateBookmark unchanged.
		final String url = column(position, "url");
		final EditText input = new EditText(getContext());
		// Only a leading "Youtube:" is stripped. For example, "Youtube:Buzzer-beater from half
		// court" is edited as "Buzzer-beater from half court".
		input.setText(column(position, "title").replaceFirst("^Youtube:", ""));
		new AlertDialog.Builder(getContext()).setTitle("Rename bookmark").setView(input)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						((TabSample) activity.getParent()).updateBookmark("" + id, input.getText().toString(), url);
						// Requerying makes the grid show the stored title at once, as BookmarkTest
						// checks.
						refresh();
					}
				}).setNegativeButton("Cancel", null).show();
		// Consuming the long press keeps it from also counting as a pick.
		return true;
	}
}
