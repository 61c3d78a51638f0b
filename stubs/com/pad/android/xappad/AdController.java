// Stand-in for the LeadBolt ad controller: no notification ad is loaded.
package com.pad.android.xappad;

import android.content.Context;

public class AdController {
	public AdController(Context context, String sectionId) {
	}

	public void setAsynchTask(boolean asynch) {
	}

	public void loadNotification() {
	}
}
