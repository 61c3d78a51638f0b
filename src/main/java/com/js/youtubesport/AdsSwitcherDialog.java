/*
 * Shows a scrolling page of app images, each wrapped in a link, with a Close button below it. The
 * HTML is built once in the constructor from APPS, in array order. The page's WebViewClient
 * catches every link tap. Instead of loading the link, it hands the link to the system as an
 * ACTION_VIEW intent and then dismisses the dialog. OfferTest checks that YOUTUBESPORT never
 * appears in the built page.
 */
package com.js.youtubesport;

import static com.js.youtubesport.BaseActivity.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The maker's other apps, each image a link to its market page. The third argument says whether
 * the back key may cancel the dialog; the Close button always closes it.
 */
public class AdsSwitcherDialog extends Dialog {
	/**
	 * Each pair is an image source followed by its link target. The array order is the order
	 * shown, and it is also the order Start's pick:N counts in.
	 */
	private static final String[][] APPS = { { AIS, AIS_URL }, { DTAC, DTAC_URL }, { WIFREE, WIFREE_URL },
			{ BESTYOUTUBE, BESTYOUTUBE_URL }, { WEBCAPTURE, WEBCAPTURE_URL }, { TOPYOUTUBE, TOPYOUTUBE_URL },
			{ TOPMUSICVIDEO, TOPMUSICVIDEO_URL }, { WEBTRANSLATE, WEBTRANSLATE_URL },
			{ TRUEVISIONS, TRUEVISIONS_URL }, { YOUTUBECOMEDY, YOUTUBECOMEDY_URL } };

	public AdsSwitcherDialog(final Context context, int theme, boolean cancelable) {
		super(context, theme);
		setCancelable(cancelable);
		StringBuilder html = new StringBuilder("<html><body>");
		for (String[] app : APPS) {
			// A width of 100% scales every image to the page width, so the images stack one per
			// row.
			html.append("<a href=\"" + app[1] + "\"><img src=\"" + app[0] + "\" width=\"100%\"></a>");
		}
		WebView webView = new WebView(context);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The URL reaches the intent unchanged, so a market link opens its market page.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				dismiss();
				// Returning true keeps the WebView from loading the link itself.
				return true;
			}
		});
		// Appending to the StringBuilder turns it into a String, which closes the document.
		webView.loadDataWithBaseURL(null, html + "</body></html>", "text/html", "utf-8", null);
		Button close = new Button(context);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 gives the page all the height the button leaves, so Close stays
		// on screen however long the page is.
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(close);
		setContentView(layout);
	}
}
