/*
 * Keeps one 320 by 50 nend banner, built by doOnCreate, and forwards pause and resume to it; focus
 * changes are only logged.
 */
package jp.rensaro.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import net.nend.android.NendAdView;

public class NendNativeAdHelper {

	private static final String TAG = "NendNativeAdHelper";

	private static NendAdView nativeBanner = null;

	public static void doOnCreate(Activity activity){
		nativeBanner = new NendAdView(activity, 320, 50);
	}

	public static View getBannerView(){
		return nativeBanner;
	}

	public static void doOnWindowFocusChanged(boolean hasFocus){
		Log.v(TAG, "doOnWindowFocusChanged:" + hasFocus);
	}

	/**
	 * doOnCreate must have run first; otherwise pause and resume throw NullPointerException.
	 */
	public static void doOnPause(){
		nativeBanner.pause();
	}

	public static void doOnResume(){
		nativeBanner.resume();
	}
}
