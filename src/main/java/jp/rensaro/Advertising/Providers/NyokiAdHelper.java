/*
 * Shows or hides one Nyoki ad view on the activity's window, finding it again by its tag on each
 * call.
 */
package jp.rensaro.Advertising.Providers;

import android.app.Activity;
import android.view.View;

import jp.nyoki.ad.NyokiAdView;

public class NyokiAdHelper {

	private static final String TAG = "NyokiAdHelper";

	/* 純広告: 最初に表示するときに画面に追加し、以後は表示/非表示を切り替える */
	public static void showGenuineAd(Activity activity, boolean show){
		// The tag is the lookup key, so only one view is added per window.
		View genuineAd = activity.getWindow().getDecorView().findViewWithTag(TAG);
		if (genuineAd == null && show) {
			genuineAd = new NyokiAdView(activity);
			genuineAd.setTag(TAG);
			activity.addContentView(genuineAd, genuineAd.getLayoutParams());
		}
		// Hiding before any view exists does nothing.
		if (genuineAd != null) {
			genuineAd.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
}
