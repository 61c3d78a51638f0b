// Stand-in for the SendDroid push ad SDK: nothing is registered.
package com.senddroid;

import android.content.Context;

public class SendDroid {
	public SendDroid(Context context, String appId, String packageName, boolean test) {
	}
}
