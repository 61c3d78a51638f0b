/*
 * Starts TabSample under Robolectric as a runnable session rather than a check. It restores the
 * kept preferences into the app's data directory before launch. It then brings each tab to the
 * front from last to first, printing each tab's videos, which leaves the first tab in front. After
 * that it replays the whitespace-separated -Dinput commands through press and prints report after
 * each one. The preferences are copied back at the end.
 */
package com.js.youtubesport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: TabSample in its host, Robolectric, with the stand-ins of stubs/, printing what the
 * screen shows; then the inputs of -Dinput, each followed by what it brought. The preferences are
 * kept in target/start-prefs.xml from one start to the next. Run by `mvn -q test -Dtest=Start`;
 * its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * The path is relative to the directory Maven runs in.
	 */
	private static final File KEPT = new File("target/start-prefs.xml");
	private TabSample app;
	/**
	 * Counts the toasts already printed, so report prints only a newer one.
	 */
	private int toasts;

	@Test
	public void start() throws Exception {
		Host.register();
		// Copying the kept file here, before the activity is built, means TabSample starts with
		// the last run's cooldowns and layout.
		File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/YOUTUBESPORT_PREFERENCE.xml");
		if (KEPT.exists()) {
			prefs.getParentFile().mkdirs();
			Files.copy(KEPT.toPath(), prefs.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		app = Robolectric.buildActivity(TabSample.class).setup().get();
		Host.settle();
		// Going from the last tab down to 0 loads every tab's feed and leaves the first tab in
		// front.
		for (int i = app.getTabWidget().getTabCount() - 1; i >= 0; i--) {
			SearchActivityToday tab = Host.showTab(app, i);
			// The tab tag is printed without its first three characters.
			System.out.println("[" + app.getTabHost().getCurrentTabTag().substring(3) + "]");
			for (Map<String, String> video : tab.videos) {
				System.out.println("  " + video.get("title") + " - " + video.get("description"));
			}
		}
		report();
		// An unset or blank property splits into one empty string, which the isEmpty check skips.
		for (String input : System.getProperty("input", "").trim().split("\\s+")) {
			if (!input.isEmpty()) {
				System.out.println("> " + input);
				// A limit of 3 keeps colons inside a new title. For example, "rename:0:Best:shot"
				// splits into rename, 0 and "Best:shot".
				press(input.split(":", 3));
				report();
			}
		}
		// This copy is skipped when an input throws, so a failed run keeps the previous file.
		Files.copy(prefs.toPath(), KEPT.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** tab:N, pick:N (in the dialog that shows, else in the list), rename:N:new_title, menu:ID, back, download. */
	private void press(String[] input) {
		SearchActivityToday tab = (SearchActivityToday) app.getCurrentActivity();
		// The topmost showing dialog decides where pick, rename and back go.
		Dialog dialog = shownDialog();
		boolean inDialog = dialog != null;
		// A missing number means 0. A non-numeric one throws NumberFormatException and ends the
		// run.
		int n = input.length > 1 ? Integer.parseInt(input[1]) : 0;
		if (input[0].equals("tab")) {
			app.getTabHost().setCurrentTab(n);
		} else if (input[0].equals("pick") && dialog instanceof AdsSwitcherDialog && inDialog) {
			WebView page = find(dialog.getWindow().getDecorView(), WebView.class);
			// Links are counted in page order, which is APPS order. An index past the last link
			// throws.
			List<String> links = links(shadowOf(page).getLastLoadDataWithBaseURL().data);
			shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, links.get(n));
		} else if (input[0].equals("pick") || input[0].equals("rename")) {
			// In a dialog the first AdapterView in its window is used, such as the bookmark grid.
			// Otherwise the current tab's list is used.
			AdapterView<?> list = inDialog ? find(dialog.getWindow().getDecorView(), AdapterView.class) : tab.grid;
			if (list == null || n >= list.getCount()) {
				System.out.println("  nothing to pick there");
			} else if (input[0].equals("pick")) {
				list.performItemClick(null, n, list.getItemIdAtPosition(n));
			} else {
				list.getOnItemLongClickListener().onItemLongClick(list, null, n, list.getItemIdAtPosition(n));
				Dialog rename = ShadowAlertDialog.getLatestAlertDialog();
				// Underscores become spaces, because inputs are separated by whitespace. For
				// example, "Best_shot" is stored as "Best shot".
				find(rename.getWindow().getDecorView(), EditText.class).setText(input[2].replace('_', ' '));
				// button1 is the id of an AlertDialog's positive button.
				rename.findViewById(android.R.id.button1).performClick();
			}
		} else if (input[0].equals("menu")) {
			shadowOf(tab).clickMenuItem(n);
		} else if (input[0].equals("back")) {
			if (inDialog) {
				dialog.onBackPressed();
			} else {
				tab.onBackPressed();
			}
		} else if (input[0].equals("download")) {
			Host.downloadButton(app).performClick();
		}
		// Settling after every input lets posted work finish before report looks.
		Host.settle();
	}

	/** Prints the screen, and what the last input brought: toasts, offers, dialogs, intents. */
	private void report() {
		StringBuilder screen = new StringBuilder();
		// The whole window is walked, so tab labels print along with the list.
		texts(app.getWindow().getDecorView(), screen);
		System.out.println("  screen:" + screen);
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Host.offers clears the log, so each offer prints once.
		String offers = Host.offers();
		if (!offers.isEmpty()) {
			System.out.println("  offer: " + offers);
		}
		Dialog dialog = shownDialog();
		if (dialog != null) {
			screen = new StringBuilder();
			texts(dialog.getWindow().getDecorView(), screen);
			System.out.println("  dialog " + dialog.getClass().getSimpleName() + ":" + screen);
		}
		// Reading the next started activity removes it, so each intent prints once.
		Intent intent = shadowOf((Activity) app).getNextStartedActivity();
		if (intent != null) {
			System.out.println("  intent: " + intent.getAction() + " " + intent.getDataString());
		}
		if (shadowOf((Activity) app).isTaskMovedToBack()) {
			System.out.println("  the task went to the background");
			// Resetting the flag keeps one background move from printing after every later input.
			ReflectionHelpers.setField(shadowOf((Activity) app), "isTaskMovedToBack", false);
		}
	}

	private static Dialog shownDialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// The search runs newest first and skips dismissed dialogs, so the topmost showing one is
		// returned, or null.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	private static List<String> links(String html) {
		// Collects every href value in document order.
		Matcher href = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
		return href.results().map(m -> m.group(1)).toList();
	}

	private static void texts(View view, StringBuilder screen) {
		// Returning before the recursion skips an invisible view together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			screen.append(" | ").append(((TextView) view).getText());
		} else if (view instanceof WebView) {
			WebView page = (WebView) view;
			// A page loaded from data has no URL, so its links print instead.
			screen.append(" | page ").append(page.getUrl() != null ? page.getUrl()
					: links(shadowOf(page).getLastLoadDataWithBaseURL().data));
		} else if (view.getClass().getSimpleName().equals("ImageView") && ((android.widget.ImageView) view).getDrawable() != null) {
			screen.append(" | [image]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), screen);
			}
		}
	}

	/**
	 * Searches depth first, checking the view itself before its children, and returns the first
	 * match or null.
	 */
	private static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
