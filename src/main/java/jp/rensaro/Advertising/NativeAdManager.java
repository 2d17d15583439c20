/*
 * Wraps the native banner from NendNativeAdHelper in a top-aligned, horizontally centred
 * container. SceneManager calls getBannerView only when it first shows the native banner while
 * online. The create, destroy and pause hooks here only log or do nothing.
 */
package jp.rensaro.Advertising;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.rensaro.Advertising.Providers.NendNativeAdHelper;

public class NativeAdManager {

	private static final String TAG = "NativeAdManager";

	public static void doOnCreate(Activity activity, FrameLayout mainLayout){
		Log.v(TAG, "doOnCreate()");
	}

	public static RelativeLayout getBannerView(Activity activity){
		Log.v(TAG, "getBannerView()");
		RelativeLayout bannerLayout = new RelativeLayout(activity);
		bannerLayout.setContentDescription("bannerLayout");
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// The helper is set up on every call, before its banner view is read.
		NendNativeAdHelper.doOnCreate(activity);
		View nativeBanner = NendNativeAdHelper.getBannerView();
		// The container fills its parent, and the rules pin the ad to the top centre.
		bannerLayout.addView(nativeBanner, lp);

		return bannerLayout;
	}

	public static void doOnDestroy(Activity activity){

	}

	public static void doOnPause(Activity activity){

	}


}
