/*
 * Stand-in for Flurry analytics (not served): it logs each event it is given and sends nothing.
 */
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void logEvent(String eventId) {
		Log.i(TAG, "logEvent:" + eventId);
	}
}
