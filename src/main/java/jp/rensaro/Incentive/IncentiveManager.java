/*
 * Lifecycle hooks for incentives that only log their names. The rewards test reads these log lines
 * to check they run in create, resume, pause order.
 */
package jp.rensaro.Incentive;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class IncentiveManager {

	private static final String TAG = "IncentiveManager";

	public static void doOnCreate(Activity activity, FrameLayout mainLayout){
		Log.v(TAG, "doOnCreate()");
	}

	public static void doOnResume(Activity activity){
		Log.v(TAG, "doOnResume()");
	}

	public static void doOnPause(Activity activity){
		Log.v(TAG, "doOnPause()");
	}
}
