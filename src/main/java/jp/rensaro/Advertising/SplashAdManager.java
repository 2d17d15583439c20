/*
 * Decides when and which splash-style ad to show, using settings loaded by CheckSplSpfJson. The
 * choice goes to IMobileHelper or NendHelper with an optional SplashAdListener. doOnCreate loads
 * the settings. showOptionalAd shows an ad on every frequency-th count. showOptionalAdRank shows
 * one whenever the frequency is not zero, using its own type.
 */
package jp.rensaro.Advertising;

import android.app.Activity;
import android.util.Log;

import java.util.EventListener;
import java.util.Locale;

import jp.rensaro.Advertising.Providers.IMobileHelper;
import jp.rensaro.Advertising.Providers.NendHelper;

public class SplashAdManager {

	private static final String TAG = "SplashAdManager";
	private static final String NEND = "N";
	private static final String IMOBILE_FULLSCREEN = "IF";
	private static final String IMOBILE = "I";

	public SplashAdManager(){
	}

	public static void doOnCreate(Activity activity){
		CheckSplSpfJson.doOnCreate(activity);
	}

	public static void doOnBackPressed(Activity activity) {
	}


	public static void showOptionalAd(Activity activity,int adCount){
		// Same as the three-argument form with no listener.
		showOptionalAd(activity,adCount,null);
	}

	public static void showOptionalAd(Activity activity,int adCount,SplashAdListener listener){
		Log.d(TAG,"showOptionalAd:" + adCount);
		Log.d(TAG,"adSplashFrequency:" + CheckSplSpfJson.getAdSplashFrequency());
		// The frequency string is parsed with Integer.parseInt, which throws NumberFormatException
		// on non-numeric text.
		int frequency = Integer.parseInt( CheckSplSpfJson.getAdSplashFrequency() );
		/* 頻度が0の場合は3回に1回表示する */
		if( (frequency == 0 ? adCount % 3 : adCount % frequency) == 0) {
			String type = CheckSplSpfJson.getSplashType();
			// A null type shows nothing, even outside Japan.
			if(type != null) {
				// The configured type is honoured only when the default locale equals
				// Locale.JAPAN; other locales always get the nend ad.
				if (Locale.getDefault().equals(Locale.JAPAN)) {
					switch (type) {
						case IMOBILE:
							showIMobileOptionalAd(activity,listener);
							break;
						case NEND:
							showNendOptionalAd(activity,listener);
							break;
						case IMOBILE_FULLSCREEN:
							showIMobileFullScreenAd(activity,listener);
							break;
						default:
							showNendOptionalAd(activity,listener);
							break;
					}
				} else {
					showNendOptionalAd(activity,listener);
				}
			}
		}
	}


	public static void showOptionalAdRank(Activity activity,SplashAdListener listener){
		Log.d(TAG,"showOptionalAdRank");
		Log.d(TAG,"splashTypeRankStr:" + CheckSplSpfJson.getSplashTypeRank());
		int frequency = Integer.parseInt( CheckSplSpfJson.getAdSplashFrequency() );
		// Frequency serves only as an on/off switch here, and no locale check is made.
		if( frequency != 0 ) {
			String type = CheckSplSpfJson.getSplashTypeRank();
			if(type != null) {
				switch (type) {
					case IMOBILE:
						showIMobileOptionalAd(activity,listener);
						break;
					case NEND:
						showNendOptionalAd(activity,listener);
						break;
					case IMOBILE_FULLSCREEN:
						showIMobileFullScreenAd(activity,listener);
						break;
					default:
						showNendOptionalAd(activity,listener);
						break;
				}
			}
		}
	}

	public static void showIMobileOptionalAd(Activity activity,SplashAdListener listener){
		IMobileHelper.showSplashOnDemand(activity,listener);
	}

	/* インタフェースを定義 */
	public interface SplashAdListener extends EventListener {
		void onClose();
	}

	public static void showIMobileFullScreenAd(Activity activity,SplashAdListener listener){
		IMobileHelper.showFullScreenOnDemand(activity,listener);
	}

	public static void showNendOptionalAd(Activity activity,SplashAdListener listener){
			NendHelper.showAd(activity,listener);
	}

}
