/*
 * Passes the host activity's lifecycle calls on to the ad managers. Create builds the scene,
 * banner, native and splash ads in that order, all but the splash on the shared main layout.
 * Resume re-shows the native banner through SceneManager. Pause and destroy reach the banner and
 * native managers, and the back key goes to the splash manager. Start and stop only log.
 */
package jp.rensaro.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

/* TapBaseBallのライフサイクルを各広告マネージャーへ渡す */
public class AdvertisingManager {

	private static final String TAG = "AdvertisingManager";

	public static void doOnCreate(Activity activity, FrameLayout mainLayout){
		SceneManager.doOnCreate(activity, mainLayout);
		BannerManager.doOnCreate(activity, mainLayout);
		NativeAdManager.doOnCreate(activity, mainLayout);
		SplashAdManager.doOnCreate(activity);
	}

	public static void doOnWindowFocusChanged(Activity activity, boolean hasFocus){
		SceneManager.doOnWindowFocusChanged(activity, hasFocus);
	}

	public static void doOnStart(Activity activity){
		Log.v(TAG, "doOnStart()");
	}

	public static void doOnResume(Activity activity){
		SceneManager.setNativeBannerVisible(activity);
	}

	public static void doOnPause(Activity activity){
		BannerManager.doOnPause(activity);
		NativeAdManager.doOnPause(activity);
	}

	public static void doOnStop(Activity activity){
		Log.v(TAG, "doOnStop()");
	}

	public static void doOnDestroy(Activity activity){
		BannerManager.doOnDestroy(activity);
		NativeAdManager.doOnDestroy(activity);
	}

	public static void doOnBackPressed(Activity activity){
		SplashAdManager.doOnBackPressed(activity);
	}
}
