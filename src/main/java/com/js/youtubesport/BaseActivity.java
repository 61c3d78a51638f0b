/*
 * Gathers values shared across the app's screens in an Activity subclass that adds no behaviour of
 * its own: preference keys, menu and dialog ids, connection states, intent extra keys, tab tags,
 * view modes, timing values, and store and image links. Code that extends it can use the names
 * unqualified; other code reaches them as BaseActivity.NAME. Nothing here runs or keeps state, but
 * several fields are public static without final, so anything that assigns one changes the value
 * every later reader sees.
 */
package com.js.youtubesport;

import android.app.Activity;

public class BaseActivity extends Activity {
	
	/**
	 * Each String key here whose name starts with PREF_ holds exactly its own name as text, so a
	 * key's identifier and its stored text match unless one side is edited.
	 */
	public static final String YOUTUBESPORT_PREFERENCE = "YOUTUBESPORT_PREFERENCE";
	
	/**
	 * Five expiry lengths, counted in hours by their names. Only the second differs, 6 against 3
	 * for the rest, and each is a separate constant, so changing one leaves the others alone.
	 */
	public static final int  EXPIRED_DURATION_HOUR = 3;
	public static final int  EXPIRED_DURATION_HOUR2 = 6;
	public static final int  EXPIRED_DURATION_HOUR3 = 3;
	public static final int  EXPIRED_DURATION_HOUR4 = 3;
	public static final int  EXPIRED_DURATION_HOUR5 = 3;
	
	public static final int SOMA_PUBLISHER_ID = 923835513;
	public static final int SOMA_ADSPACE_ID = 65739455;

	/**
	 * Menu item ids are all distinct: 1, 5 through 22, and 100. A selection handler can switch on
	 * them without overlap, and a new item needs an unused value such as 2, 3, 4, or one above 22
	 * other than 100.
	 */
	public static final int MENU_BACK = 8;
	public static final int MENU_EXIT = 100;
	public static final int MENU_MORE_APP = 7;
	public static final int MENU_PREFERENCE = 6;
	public static final int MENU_RESET = 5;
	public static final int MENU_SEARCH = 1;
	public static final int MENU_CAPTURE = 9;
	public static final int MENU_GOTO = 10;
	public static final int MENU_DISMISS = 11;
	public static final int MENU_COPY = 12;
	public static final int MENU_DELETE_BOOKMARK = 13;
	public static final int MENU_ADDBOOKMARK = 14;
	public static final int MENU_RELOAD = 15;
	public static final int MENU_GALLERY = 16;
	public static final int MENU_SHARE =17;
	public static final int MENU_REMOVE =18;
	
	public static final int MENU_DETAIL_VIEW =19;
	public static final int MENU_COLUMN_VIEW =20;
	public static final int MENU_GRID_VIEW = 21;
	public static final int MENU_BOOKMARK = 22;

	
	/**
	 * Dialog ids 1 to 5 share numbers with menu ids. Android matches dialog ids and menu item ids
	 * in separate callbacks, so only uniqueness within this group matters.
	 */
	public static final int DIALOG_HELP_ENG = 1;
	public static final int DIALOG_HELP_THAI = 2;
	public static final int DIALOG_ENABLE_WIFI = 3;
	public static final int DIALOG_ADS_NOT_COMPLETE = 4;
	public static final int DIALOG_MORE_APP = 5;
	
	/**
	 * Connection states 0, 1 and 2 have the same values as the WIDGET_ states further down, so a
	 * value from one group compares equal to its namesake in the other.
	 */
	public static final int CONNECTION_NO_CONNECTION = 0;
	public static final int CONNECTION_MOBILE = 1;
	public static final int CONNECTION_WIFI = 2;

	/**
	 * A 30-second update period against a 60-minute gap: 60 × 60 = 3600 seconds, so one gap spans
	 * 3600 / 30 = 120 update periods.
	 */
	public static final int UPDATE_FREQ_SECOND = 30;
	public static final int GAP_DURATION_MINUTE = 60;

	public static final int BOOKMARK_LIMIT = 50;
	/**
	 * 1 equals Activity.RESULT_FIRST_USER, so it cannot be confused with RESULT_OK (-1) or
	 * RESULT_CANCELED (0) in onActivityResult.
	 */
	public static final int QUIT_RESULT     = 1;
	
	public static final String PREF_SEARCH_TYPE = "PREF_SEARCH_TYPE";
	public static final String PREF_FILE_TYPE ="PREF_FILE_TYPE";
	public static final String PREF_KEYWORD_TYPE ="PREF_KEYWORD_TYPE";
	public static final String PREF_KEYWORDS = "PREF_KEYWORDS";
	public static final String PREF_KEYWORD_TYPE_YOUTUBE ="PREF_KEYWORD_TYPE_YOUTUBE";
	public static final String PREF_KEYWORDS_YOUTUBE = "PREF_KEYWORDS_YOUTUBE";
	public static final String PREF_TIME_YOUTUBE ="PREF_TIME_YOUTUBE";

	public static final String PREF_FEED_TOP_YOUTUBE = "PREF_FEED_TOP_YOUTUBE";
	public static final String PREF_KEYWORDS_TOP_YOUTUBE = "PREF_KEYWORDS_TOP_YOUTUBE";
	public static final String PREF_TIME_TOP_YOUTUBE ="PREF_TIME_TOP_YOUTUBE";
	public static final String PREF_COUNTRY_TOP_YOUTUBE ="PREF_COUNTRY_TOP_YOUTUBE";
	
	public static final String PREF_LAST_ADS ="PREF_LAST_ADS";
	
	public static final String PREF_LAYOUT = "PREF_LAYOUT";

	
	/**
	 * Colour choices are consecutive indexes 0 to 5, so in this order they can index a six-element
	 * array directly.
	 */
	public static final int COLOR_GREEN = 0;
	public static final int COLOR_BLUE = 1;
	public static final int COLOR_YELLOW = 2;
	public static final int COLOR_ORANGE = 3;
	public static final int COLOR_RED = 4;
	public static final int COLOR_BLACK = 5;
	

	/**
	 * This field is not final, like the other non-final String fields in this class, so any code
	 * may reassign it at run time.
	 */
	public static String FAKE_URL = "fake://fake.com";
	/**
	 * Written in reverse-domain form, the usual shape for a broadcast Intent action string.
	 */
	public static String WIFI_REFRESHED = "com.js.googleadvancesearch.WIFI_REFRESHED";
	public static final String NEW_WIFI_FOUND = "NEW_WIFI_FOUND";
	public static final String PREF_CONNECTION_STATUS = "PREF_CONNECTION_STATUS";
	public static final String PREF_LAST_OFFER = "PREF_LAST_OFFER";
	public static final String PREF_LAST_OFFER2 = "PREF_LAST_OFFER2";
	public static final String PREF_LAST_OFFER3 = "PREF_LAST_OFFER3";
	public static final String PREF_LAST_OFFER4 = "PREF_LAST_OFFER4";
	public static final String PREF_LAST_OFFER5 = "PREF_LAST_OFFER5";
	public static final String PREF_SHARE_OFFER = "PREF_SHARE_OFFER";	
	public static final String KEY_CHANGELOG_VERSION_VIEWED = "KEY_CHANGELOG_VERSION_VIEWED";
	/**
	 * onActivityResult receives the code that was passed to startActivityForResult, which is how a
	 * caller tells these two requests apart: 1 and 2.
	 */
	public static int REQUEST_BROWSE_BOOKMARK = 1;
	public static int REQUEST_YOUTUBE = 2;

	/**
	 * ordinal() follows declaration order, from TEXT at 0 to SETTINGS at 7. Inserting or
	 * reordering constants changes every later ordinal.
	 */
	public enum Action {
		TEXT, PHONE, MEDRECT, VIDEO, SKY, LEADER, RICH_MEDIA, SETTINGS
	}

	/**
	 * View modes run 0 to 2, while the similarly named MENU_ ids are 19 to 21. The two sets share
	 * no values, so one cannot stand in for the other without a mapping.
	 */
	public static final int VIEW_DETAIL = 0;
	public static final int VIEW_COLUMN = 1;
	public static final int VIEW_GRID = 2;

	
	/*
	 * for Browser Search
	 */
    public static String DEFAULT_URL = "http://www.google.com";
    /**
     * The most popular sport videos, in the "jsonc" shape; the period (today, this_week,
     * this_month or all_time) is appended to it.
     */
    public static String YOUTUBE_FEED_URL = "http://gdata.youtube.com/feeds/api/standardfeeds/most_popular_Sports?v=2&alt=jsonc&time=";
	/**
	 * Intent extra keys. Only EXTRA_URL holds text other than its own name, namely "URL".
	 */
	public static String EXTRA_URL = "URL";
	public static String BROWSER_SEARCH_TYPE = "BROWSER_SEARCH_TYPE";
	public static String BROWSER_RAW_KEYWORD = "BROWSER_RAW_KEYWORD";
	public static String BROWSER_KEYWORD_TYPE = "BROWSER_KEYWORD_TYPE";
	public static String BROWSER_FILE_TYPE = "BROWSER_FILE_TYPE";
	public static String BROWSER_RECENT_UPDATE = "BROWSER_RECENT_UPDATE";
	public static String BROWSER_DOMAIN = "BROWSER_DOMAIN";


	/**
	 * Search types step by 10: 10, 20 and 30.
	 */
	public static final int BROWSER_SEARCH_TYPE_GENERAL = 10;
	public static final int BROWSER_SEARCH_TYPE_EXTRA1 = 20;
	public static final int BROWSER_SEARCH_TYPE_EXTRA2 = 30;

	public static final int BROWSER_MENU_DURATION = 3000;
	
	/**
	 * A nested enum is implicitly static in Java, so the static modifier adds nothing.
	 */
	public static enum SearchAction {
		WEB, IMAGE, PLACE
	}
	
	/**
	 * Tab tags are plain strings, so a lookup must match the exact spelling, including case.
	 */
	public static final String TAB_SEARCH ="SearchTab";
	public static final String TAB_HISTORY ="HistoryTab";
	public static final String TAB_BOOKMARK ="BookmarkTab";
	public static final String TAB_YOUTUBE ="YoutubeTab";


	/**
	 * Both operands are literals, so the compiler joins them into a single constant string.
	 */
	public static final String TAPCLIX_URL = "http://appwall.tapclix.com/webappwall/"
		+ "webapp.php?rows=10&apikey=YOUR_TAPCLIX_API_KEY";

    public static final String GTOFFERS_URL = "http://apps.gtoffers.com/entry.php?p=YOUR_GTOFFERS_PUBLISHER_ID";
    public static final String LEADBOLT_URL = "http://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_LEADBOLT_SECTION_ID";
    public static final String LEADBOLT_APPWALL_URL = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_LEADBOLT_APPWALL_SECTION_ID";
    public static final String EVERBADGE_URL = "http://best-android-apps.mobi/1266";
    public static final String AIS_URL = "market://details?id=com.quickcall.ais";
    public static final String AIS = "http://s3.amazonaws.com/adrollo-custom-images/0fe635943710009e914e0bdcb0f3b309.jpg";

    public static final String DTAC_URL = "market://details?id=com.quickcall.dtac";
    public static final String DTAC = "http://s3.amazonaws.com/adrollo-custom-images/87db43bdd2fa2fa7b2f40f7f02705ab1.jpg";

    public static final String WIFREE_URL = "market://details?id=com.autowifi";
    public static final String WIFREE = "http://s3.amazonaws.com/adrollo-custom-images/8612df0313c4f9bac3ae22594d35c46f.jpg";

    public static final String BESTYOUTUBE_URL = "market://details?id=com.js.bestyoutube";
    public static final String BESTYOUTUBE = "http://s3.amazonaws.com/adrollo-custom-images/c4e391f15f900f9c2fa7c2ddb6653c70.jpg";

    public static final String WEBCAPTURE_URL = "market://details?id=com.js.webcapture";
    public static final String WEBCAPTURE = "http://s3.amazonaws.com/adrollo-custom-images/80280e6931b00838bd43a03b21d194ff.jpg";

    public static final String TOPYOUTUBE_URL = "market://details?id=com.js.topyoutube";
    public static final String TOPYOUTUBE = "http://s3.amazonaws.com/adrollo-custom-images/9553c5c8845d89947a667f0ee95774a9.jpg";

    public static final String TOPMUSICVIDEO_URL = "market://details?id=com.js.topmusicvideo";
    public static final String TOPMUSICVIDEO = "http://s3.amazonaws.com/adrollo-custom-images/760cdce4a613f2a30ba8cacdc8d44637.jpg";

    public static final String WEBTRANSLATE_URL = "market://details?id=com.js.webtranslate";
    public static final String WEBTRANSLATE = "http://s3.amazonaws.com/adrollo-custom-images/f7a734b9076b5e326f3754ad808401d4.jpg";

    public static final String TRUEVISIONS_URL = "market://details?id=com.js.truevisions";
    public static final String TRUEVISIONS = "http://s3.amazonaws.com/adrollo-custom-images/f208115e0d56e45653f7cd8581431b12.jpg";

    public static final String YOUTUBECOMEDY_URL = "market://details?id=com.js.youtubecomedy";
    public static final String YOUTUBECOMEDY = "http://s3.amazonaws.com/adrollo-custom-images/c67b359ce18c8600b6960f24461fb14a.jpg";

    public static final String YOUTUBESPORT_URL = "market://details?id=com.js.youtubesport";
    public static final String YOUTUBESPORT = "http://s3.amazonaws.com/adrollo-custom-images/ac685c944bf003cb3be1f668b7874f3a.jpg";
    
    public static final int ACTIVITY_PREFERENCE = 1;

    
/***** widget *****************/

	public static final String PREF_TIME = "PREF_TIME";
	
	/**
	 * No unit is named. The expiry value is three times the update value.
	 */
	public static final int WIDGET_UPDATE_DURATION = 1;
	
	public static final int WIDGET_EXPIRED_DURATION = 3;

    public static final int WIDGET_NO_CONNECTION = 0;
    public static final int WIDGET_MOBILE = 1;
    public static final int WIDGET_WIFI = 2;
    public static final int WIDGET_COUNT_ADS = 2;

    /**
     * 12000 ms is 12 seconds, the same as ADS_SCHEDULE_MILLI_SECOND below.
     */
    public static final int WIDGET_DELAY_MILLI_SECOND = 12000;


/*****  ads  ********************/
    public static final int ADS_START_MILLI_SECOND = 500; // 1/2 second
    /**
     * A zero wait means no added delay before the ad step.
     */
    public static final int ADS_WAIT_DURATION_MILLI_SECOND = 0;
    public static final int ADS_SCHEDULE_MILLI_SECOND = 12000;
    /**
     * 60 seconds is 60000 ms, five times the 12000 ms schedule above.
     */
    public static final int ADS_DURATION_SECOND = 60;
    /**
     * The two ad sources are selected by 1 and 2, so a value of 0 matches neither.
     */
    public static final int ADS_SOMA = 1;
    public static final int ADS_ADMOB = 2;
    /**
     * At 15 seconds per refresh, 60 / 15 = 4 refreshes fit within ADS_DURATION_SECOND.
     */
    public static final int ADS_SOMA_REFRESH_SECOND = 15;
    
    /**
     * Zero here, as with ADS_WAIT_DURATION_MILLI_SECOND, means no added delay.
     */
    public static final int WAIT_DURATION_MILLI_SECOND = 0;

}
