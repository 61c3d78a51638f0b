// Stand-in for the browser's bookmarks provider (content://browser, gone from Android 6 on): a
// small ContentProvider over SQLite, which the start and the tests register for the authority
// "browser". A uri that ends with a row id means that one row.
package browser;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class BookmarksProvider extends ContentProvider {
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "browser.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT,"
						+ " date INTEGER, created INTEGER, bookmark INTEGER, folder INTEGER, visits INTEGER, thumbnail BLOB)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		Cursor cursor = helper.getReadableDatabase().query("bookmarks", projection, where(uri, selection),
				args(uri, args), null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri row = ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("bookmarks", null, values));
		getContext().getContentResolver().notifyChange(row, null);
		return row;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		int count = helper.getWritableDatabase().update("bookmarks", values, where(uri, selection), args(uri, args));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		// Every delete throws here, whereas the browser's own provider deletes the matching
		// bookmarks.
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is given for any uri, whereas the browser's provider reports bookmark
		// types.
		return null;
	}

	private static boolean isRow(Uri uri) {
		return uri.getPathSegments().size() > 1;
	}

	private static String where(Uri uri, String selection) {
		return isRow(uri) ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
	}

	private static String[] args(Uri uri, String[] args) {
		return isRow(uri) ? DatabaseUtils.appendSelectionArgs(args, new String[] { uri.getLastPathSegment() }) : args;
	}
}
