/*
 * Builds nend icon views and 300 by 250 rectangle views, and shows nend's interstitial. It also
 * supplies the click adapter that turns an ad dialog's close into SplashAdListener.onClose, which
 * IMobileHelper reuses.
 */
package jp.rensaro.Advertising.Providers;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import net.nend.android.NendAdView;

import jp.rensaro.Advertising.SplashAdManager;

public class NendHelper {

	public static View getNendIconLayout(Activity activity, int icons, boolean titleVisible, int titleColor, int orientation){
		return new NendAdView(activity, icons, titleVisible, titleColor, orientation);
	}

	public static View getNendRectangleAd(Activity activity){
		return new NendAdView(activity, 300, 250);
	}

	public static View getNendRectangleEndAd(Activity activity){
		return new NendAdView(activity, 300, 250);
	}

	/* インタースティシャル広告: 閉じるとlistener(nullも可)のonCloseを呼ぶ */
	public static void showAd(final Activity activity, final SplashAdManager.SplashAdListener listener){
		// Posting to the UI thread shows the ad there, whichever thread calls this.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NendAdView.showInterstitial(activity, onClose(listener));
			}
		});
	}

	/**
	 * This is package-private so IMobileHelper in the same package can reuse it. Every click calls
	 * onClose, whichever button it was; the which argument is not read.
	 */
	static DialogInterface.OnClickListener onClose(final SplashAdManager.SplashAdListener listener){
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onClose();
				}
			}
		};
	}
}
