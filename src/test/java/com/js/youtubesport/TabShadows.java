/*
 * Robolectric shadows, one per framework class. The ones with no @Implementation methods only
 * displace Robolectric's own shadow for their class, so the framework's code runs instead.
 * getParent reads the real parent for every activity. Sandbox intent checks always answer false.
 * WebView frames are set by View's own code.
 */
package com.js.youtubesport;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part: Robolectric fakes tabs, so these put the real TabActivity, TabHost and
 * LocalActivityManager back (registered in robolectric.properties).
 */
public class TabShadows {
	@Implements(Activity.class)
	public static class ParentActivity extends ShadowActivity {
		@RealObject
		Activity real;

		@Implementation
		protected Activity getParent() {
			// Activity.attach stores in mParent the parent that LocalActivityManager passes for a
			// child activity, so a tab's activity sees the TabActivity that hosts it.
			return ReflectionHelpers.getField(real, "mParent");
		}
	}

	/**
	 * Extends ParentActivity so that ActivityGroup keeps the real getParent while Robolectric's
	 * own shadow for it is displaced.
	 */
	@Implements(ActivityGroup.class)
	public static class Group extends ParentActivity {
	}

	/**
	 * Same as Group, for TabActivity, so the real getTabHost and tab setup run.
	 */
	@Implements(TabActivity.class)
	public static class Tabs extends ParentActivity {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	/**
	 * isInAndroidSdk is false because this class is hidden from the public SDK classes that
	 * Robolectric checks shadows against.
	 */
	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class Sandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Every intent is handled as an ordinary activity intent.
			return false;
		}
	}

	/** Gives a WebView its laid-out size, so that it has a drawing cache. */
	@Implements(WebView.class)
	public static class SizedWebView extends ShadowWebView {
		@RealObject
		WebView real;

		@Implementation
		protected boolean setFrame(int left, int top, int right, int bottom) {
			// @Direct runs View's own setFrame body rather than WebView's override, so the call
			// never re-enters this shadow, and the bounds are stored as on a device.
			return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
		}
	}

	@ForType(View.class)
	interface ViewFrame {
		@Direct
		boolean setFrame(int left, int top, int right, int bottom);
	}
}
