/*
 * Builds i-mobile icon views and 300 by 250 rectangle views, and shows i-mobile's splash or
 * fullscreen ad by its kind name. Showing is posted to the UI thread, so the show methods may be
 * called from any thread. Closing the ad reaches the given listener through NendHelper's shared
 * close adapter.
 */
package jp.rensaro.Advertising.Providers;

import android.app.Activity;
import android.view.View;

import jp.co.imobile.sdkads.android.ImobileAdView;

import jp.rensaro.Advertising.SplashAdManager;

public class IMobileHelper {

	public static View getAdIconView(Activity activity, int icons, int iconSize, boolean titleVisible, String titleColor, int orientation){
		return new ImobileAdView(activity, icons, iconSize, titleVisible, titleColor, orientation);
	}

	public static View getAdRectangleView(Activity activity){
		return new ImobileAdView(activity, 300, 250);
	}

	public static View getAdRectangleEndView(Activity activity){
		return new ImobileAdView(activity, 300, 250);
	}

	public static void showSplashOnDemand(Activity activity, SplashAdManager.SplashAdListener listener){
		show(activity, "splash", listener);
	}

	public static void showFullScreenOnDemand(Activity activity, SplashAdManager.SplashAdListener listener){
		show(activity, "fullscreen", listener);
	}

	private static void show(final Activity activity, final String kind, final SplashAdManager.SplashAdListener listener){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The listener may be null; the adapter then ignores the close.
				ImobileAdView.showAd(activity, kind, NendHelper.onClose(listener));
			}
		});
	}
}
