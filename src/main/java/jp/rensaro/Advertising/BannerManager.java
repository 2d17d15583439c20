/*
 * Builds the bottom banner slot for the ad overlay. getView loads the configuration through
 * CheckSplSpfJson and adds the AdStirHelper view only when the configured banner type equals
 * ADSTIR. For any other type it returns an empty container. doOnDestroy and doOnPause forward to
 * AdStirHelper whatever the banner type is.
 */
package jp.rensaro.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ad_stir.AdstirView;

import jp.rensaro.Advertising.Providers.AdStirHelper;

@SuppressWarnings("unused")
public class BannerManager {

	private static final String TAG = "BannerManager";

	/**
	 * Compared with CheckSplSpfJson.getBannerType() using exact, case-sensitive equals.
	 */
	private static final String ADSTIR = "S";

	public static void doOnCreate(Activity activity, FrameLayout mainLayout){
		Log.v(TAG, "doOnCreate()");
	}

	public static RelativeLayout getView(Activity activity){
		RelativeLayout bannerLayout = new RelativeLayout(activity);
		bannerLayout.setContentDescription("bannerLayout");
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Bottom-aligned and centred, so the banner sits at the lower edge of the full-screen
		// container.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// Called before getBannerType is read, so the type comes from the loaded configuration.
		CheckSplSpfJson.doOnCreate(activity);

		/* 設定がADSTIRの場合 */
		if( CheckSplSpfJson.getBannerType().equals(ADSTIR)) {

			AdStirHelper.doOnCreate(activity);
			AdstirView adstirView = AdStirHelper.getView();
			bannerLayout.addView(adstirView, lp);
		}

		return bannerLayout;
	}

	public static void doOnDestroy(Activity activity){
		AdStirHelper.doOnDestroy(activity);
	}

	public static void doOnPause(Activity activity){
		AdStirHelper.doOnPause(activity);
	}


}
