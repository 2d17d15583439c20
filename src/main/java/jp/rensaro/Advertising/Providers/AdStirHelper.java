/*
 * Holds the single AdStir banner that doOnCreate builds and hands out through getView, and pauses
 * or destroys it. Destroy clears the field, so later pause or destroy calls do nothing until
 * doOnCreate runs again.
 */
package jp.rensaro.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.ad_stir.AdstirView;

public class AdStirHelper {

	private static final String TAG = "AdStirHelper";

	private static AdstirView adstirView = null;

	public static void doOnCreate(Activity activity){
		Log.v(TAG, "doOnCreate()");
		adstirView = new AdstirView(activity);
	}

	/**
	 * Returns null before doOnCreate and after doOnDestroy.
	 */
	public static AdstirView getView(){
		return adstirView;
	}

	/* AdStirのバナーが作られていない場合は何もしない */
	public static void doOnPause(Activity activity){
		if (adstirView != null) {
			adstirView.pause();
		}
	}

	public static void doOnDestroy(Activity activity){
		if (adstirView != null) {
			adstirView.destroy();
			adstirView = null;
		}
	}
}
