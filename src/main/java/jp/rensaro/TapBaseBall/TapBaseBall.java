/*
 * Cocos2d-x host activity that hosts the native game and connects it to Android services. onCreate
 * stores the activity in a static field, shows a splash view and starts the advertising, incentive
 * and Google Play managers. The lifecycle callbacks then pass the activity to those managers.
 * Static entry points route UI and service calls through the stored activity, and dialog work is
 * posted to the UI thread. Storage permission is a two-step exchange:
 * requestPermissionExternalStorage returns true when a system prompt was shown, and
 * onRequestPermissionsResult later reports the outcome to the native side.
 */
package jp.rensaro.TapBaseBall;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;

import java.util.List;
import java.util.Locale;

import jp.rensaro.Advertising.AdvertisingManager;
import jp.rensaro.Advertising.Providers.FlurryHelper;
import jp.rensaro.Advertising.SceneManager;
import jp.rensaro.Advertising.SplashAdManager;
import jp.rensaro.GameUtils.Rewards.HintHelper;
import jp.rensaro.GameUtils.Rewards.TwitterRewardHelper;
import jp.rensaro.Incentive.IncentiveManager;
import jp.rensaro.Social.GooglePlayServices.GooglePlayServicesManager;
import jp.rensaro.Social.RateApp;
import jp.rensaro.Social.ShareUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class TapBaseBall extends Cocos2dxActivity {

	/* TAG + Permission Request Code */
	private static final String TAG                             = "TapBaseBall";
	/**
	 * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
	 */
	private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 999;

	/**
	 * Set in onCreate and used by every static method, so static methods that touch it directly,
	 * such as showIndicator, need onCreate to have run first.
	 */
	private static FragmentActivity activity = null;

	/**
	 * Implemented in native C++
	 */
	public native static int continueToGame( boolean activate );
	private native static void requestPermissionsResultExternalStorage( boolean result );
	public native static float windowSizeX();
	public native static float windowSizeY();

	@Override
	public void onRequestPermissionsResult( int requestCode, String permissions[], int[] grantResults ) {
		// Stays false for other request codes and when grantResults is empty, which happens when
		// the prompt is interrupted.
		boolean result = false;
		switch ( requestCode ) {
			case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
				// Only the first entry is checked, because the request asks for a single
				// permission.
				if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					result = true; /* 権限要求成功 */
				}
			}
			default:
				break;
		}
		// The native callback below runs for every request code, not just the storage one.
		Log.d(TAG, "onRequestPermissionsResult：" + result );
		/* result の権限要求成功可否をC++側に返す */
		requestPermissionsResultExternalStorage( result );
	}

	public static boolean permissionCheckExternalStorage () {
		int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		boolean result = (permissionCheck == PackageManager.PERMISSION_GRANTED);
		Log.d(TAG, "permissionCheckExternalStorage:" + result );
		return result;
	}

	/**
	 * Returns true only when a prompt was shown, meaning an onRequestPermissionsResult call will
	 * follow. When permission is already granted it returns false and no callback comes.
	 */
	public static boolean requestPermissionExternalStorage () {
		/* result：
		true -> 権限問い合わせを表示したため、C++側の一時停止を要リクエスト処理
		false -> 権限は許可済みのため、onRequestPermissionsResultは発生せず
		 */
		boolean result = false;
		Log.d(TAG, "requestPermissionExternalStorage: ... " );
		if ( permissionCheckExternalStorage() ) {
			Log.d(TAG, "requestPermissionExternalStorage:許可 済" );
		} else {
			// 権限が必要なケース
			ActivityCompat.requestPermissions( activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
			Log.d(TAG, "requestPermissionExternalStorage:問い合わせ" );
			result = true;
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){

		// 全画面テーマを設定

		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
			// The theme is set before super.onCreate builds the views: Material from API 21, Holo
			// from API 13, and the legacy light theme otherwise.
			setTheme(android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
		} else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 ) {
			setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
		} else {
			setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		}

		super.onCreate(savedInstanceState);

		// スプラッシュアートを表示
		layoutReference = mFrameLayout;
		// The splash view stays in the static fields until the first onSceneEnter removes it.
		splashart = getLayoutInflater().inflate(R.layout.splash, null);
		layoutReference.addView(splashart);


		// Assigned after super.onCreate so the managers below receive a fully created activity.
		activity = this;

		AdvertisingManager.doOnCreate( activity , mFrameLayout );
		IncentiveManager.doOnCreate( activity , mFrameLayout );

		GooglePlayServicesManager.doOnCreate( activity );

		// Makes the hardware volume keys adjust the music stream that game audio uses.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * onWindowFocusChanged
	 * @param hasFocus
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		AdvertisingManager.doOnWindowFocusChanged( activity ,hasFocus);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdvertisingManager.doOnStart(activity);
		GooglePlayServicesManager.doOnStart(activity);
	}

	/**
	 * onResume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AdvertisingManager.doOnResume(activity);
		IncentiveManager.doOnResume(activity);
	}

	/**
	 * onPause
	 */
	@Override
	protected void onPause() {
		// The managers are paused before super.onPause, the reverse of onResume, where super runs
		// first.
		AdvertisingManager.doOnPause(activity);
		IncentiveManager.doOnPause(activity);
		super.onPause();
	}

	/**
	 * onStop
	 */
	@Override
	protected void onStop(){
		AdvertisingManager.doOnStop(activity);
		GooglePlayServicesManager.doOnStop(activity);
		super.onStop();
	}

	/**
	 * onDestroy
	 */
	@Override
	protected void onDestroy() {
		AdvertisingManager.doOnDestroy(activity);
		GooglePlayServicesManager.doOnDestroy(activity);
		super.onDestroy();
		// Ends the whole process after destruction, so static state such as activity and pd does
		// not carry into the next launch.
		Cocos2dxHelper.terminateProcess();  // プロセスを終了
	}

	/**
	 * onNewIntent
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		setIntent(intent);
	}

	/**
	 * onBackPressed
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so Back does only what the advertising manager does
		// and does not finish the activity by itself.
		AdvertisingManager.doOnBackPressed(activity);
	}

	/**
	 * onActivityResult
	 */
	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);

		// Every result is handed to all three helpers in turn, with no filtering by request code
		// here.
		GooglePlayServicesManager.doOnActivityResult(request, response, data);
		HintHelper.onActivityResult( request, response, data );
		TwitterRewardHelper.onActivityResult( request, response, data );
	}

	/** ************************************************************************************************************
	 * Flurry 集計 Appインストール情報等
	 */
	private String getAppName( String title ){

		/* 「」で括られた中身を戻す */
		return title.split("「")[1].split("」")[0];
	}

	/**
	 * Looks up installed packages and returns true when one has exactly the package name given in
	 * scheme. A null scheme always gives false.
	 */
	private boolean checkInstalled( String scheme ){
		PackageManager pm = getPackageManager();

		/* アプリのパッケージ名を列挙 */
		List<ApplicationInfo> infos = pm.getInstalledApplications( 0 );

		/* 探す */
		boolean installed = false;
		for ( ApplicationInfo ai : infos ) {
			if ( scheme != null && scheme.equals( ai.packageName ) ) {
				installed = true;
				break;
			}
		}
		return installed;
	}

	/**
	 * インターネットにつながっているか[接続:true 未接続：false]
	 *
	 * @return boolean
	 */
	public static boolean getIsConnected(){
		// Static form using the stored activity, for callers without an instance.
		return isOnline( activity );
	}

	/**
	 * インターネットにつながっているか[接続:true 未接続：false]
	 * @return boolean
     */
	public boolean isOnline(){
		return isOnline(this);
	}

	/**
	 * Counts only mobile and Wi-Fi networks as online. No active network, or any other network
	 * type, returns false.
	 */
	public static boolean isOnline ( FragmentActivity activity ) {
		boolean isOnline = false;
		ConnectivityManager cm =
				(ConnectivityManager) activity.getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if ( ni != null ) {
			switch ( ni.getType() ) {
				case ConnectivityManager.TYPE_MOBILE:   /* 3G/4G 回線 */
				case ConnectivityManager.TYPE_WIFI:     /* Wifi 回線 */
					Log.d( "myTag", "NetworkInfo:" + ni.getTypeName() );
					isOnline = true;
					break;
			}
		}
		return isOnline;
	}

	/**
	 * お知らせダイアログを表示し、「はい」で url を開く
	 */
	private void createRecomDialog( final String title, final String url ) {
		AlertDialog.Builder adb = new AlertDialog.Builder( this );
		// Japanese text is used only when the default locale equals ja_JP. A plain "ja" locale
		// without a region gets the English dialog.
		if ( Locale.getDefault().equals( Locale.JAPAN ) ) {
			adb.setTitle( "お知らせ" );
			adb.setMessage( title );
			adb.setPositiveButton( "はい", new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which ) {
					// getAppName returns the text between the first 「 and the next 」; for example,
					// "新作「Foo」登場" gives "Foo". A title without 「 makes the split index fail when
					// YES is tapped.
					FlurryAgent.logEvent( "POPUP_TAP_YES:" + getAppName( title ) );
					Uri uri = Uri.parse( url );
					Intent intent = new Intent( Intent.ACTION_VIEW, uri );
					startActivity( intent );
				}
			} );
			adb.setNegativeButton( "いいえ", new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which ) {
				}
			} );
		} else {
			adb.setTitle( "Hot News!" );
			adb.setMessage( title );
			adb.setPositiveButton( "YES", new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which ) {
					FlurryAgent.logEvent( "POPUP_TAP_YES:" + getAppName( title ) );
					Uri uri = Uri.parse( url );
					Intent intent = new Intent( Intent.ACTION_VIEW, uri );
					startActivity( intent );
				}
			} );
			adb.setNegativeButton( "NO", new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which ) {
				}
			} );
		}
		AlertDialog ad = adb.create();
		ad.show();
	}

	/**
	 * vibrate
	 */
	public static void vibrate() {
	}

	/**
	 * window size
	 */
	public static void setWindowSize( float x, float y ) {
		// Forwards the size to SceneManager together with the stored activity.
		SceneManager.setWindowSize( activity, x, y );
	}

	/**
	 * scene index
	 */
	private static FrameLayout layoutReference = null;
	private static View splashart = null;
	/**
	 * The outer check avoids posting work once the splash is gone. The inner check covers two
	 * runnables queued before the first one runs. setScene is called on the caller's thread right
	 * away, so it can run before the splash is removed.
	 */
	public static void onSceneEnter( int index ) {
		if ( layoutReference != null ) {
			// 最初のシーン遷移時にスプラッシュアートを外す
			activity.runOnUiThread(
					new Runnable() {
						@Override
						public void run() {
							if ( layoutReference == null ) {
								return;
							}
							layoutReference.removeView( splashart );
							splashart = null;
							layoutReference = null;
						}
					}
			);
		}
		SceneManager.setScene( activity, index );
	}

	public static void launchWebView( String url ) {
		ShareUtils.launchUrl( activity, url );
	}

	public static void launchTwitterWithMessage( String message ) {
		ShareUtils.launchTwitterWithMessage( activity, message );
	}

	public static void launchTwitterWithImage( String message, String file ) {
		ShareUtils.launchTwitterWithImage( activity, message, file );
	}

	/**
	 * Flurry report
	 */
	public static void reportFlurryWithGameCount( int count ) {
		FlurryHelper.reportFlurryWithGameCount( count );
	}

	public static void reportFlurryWithEvent( String message ) {
		FlurryHelper.reportFlurryWithEvent( message );
	}

	/* Leader Board */

	/*
	 * Leader Board show
	 */
	public static void rankingShowLeaderBoard( int leaderboard ) {
		// The leaderboard argument is not passed on; this always opens the world leaderboard.
		GooglePlayServicesManager.showWorldLeaderboard(activity);
	}

	/*
	 * Leader Board report
	 */
	public static void rankingReportScore( long rank , int leaderboard ) {
		// Passes both the score and the leaderboard index to the manager.
		GooglePlayServicesManager.pushAcomplishements(activity,rank,leaderboard);
	}

	/* ************************************************************************************************************
	 *           広告 splash optinalAd
	 */

	public static void showOptionalAdRank() {
		// When the user closes the ad, the native banner is made visible again; the two methods
		// below do the same.
		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {
			@Override
			public void onClose() {

				Log.d(TAG, "showOptionalAdRank ... onClose");
				// 閉じるボタンを押したらここが呼ばれる
				SceneManager.setNativeBannerVisible(activity);
			}
		};
		SplashAdManager.showOptionalAdRank( activity, listener );
	}

	public static void showOptionalAd( int adCount ) {
		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {
			@Override
			public void onClose() {
				Log.d(TAG, "showOptionalAd ... onClose");
				// 閉じるボタンを押したらここが呼ばれる
				SceneManager.setNativeBannerVisible(activity);
			}
		};
		SplashAdManager.showOptionalAd( activity, adCount, listener );
	}

	public static void showIMobileOptionalAd() {
		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {
			@Override
			public void onClose() {
				Log.d(TAG, "showIMobileOptionalAd ... onClose");
				// 閉じるボタンを押したらここが呼ばれる
				SceneManager.setNativeBannerVisible(activity);
			}
		};
		SplashAdManager.showIMobileOptionalAd( activity, listener );
	}

	public static void showReviewPopup() {
		RateApp.showRateDialog(activity);
	}

	public static void showReview() {
		RateApp.rate(activity);
	}

	/**
	 * Each showIndicator call replaces pd, so hideIndicator dismisses only the most recent dialog.
	 * pd stays set after dismissal.
	 */
	private static ProgressDialog pd = null;
	/**
	 * Dialog creation is posted to the UI thread so callers on other threads can use it.
	 */
	public static void showIndicator() {
		activity.runOnUiThread(
				new Runnable() {
					@Override
					public void run(){
						pd = new ProgressDialog( activity );
						pd.setMessage(	"処理中..." );
						pd.setProgressStyle( ProgressDialog.STYLE_SPINNER );
						pd.show();
					}
				}
		);
	}

	public static void hideIndicator() {
		activity.runOnUiThread(
			new Runnable() {
				@Override
				public void run(){
					// The null check covers hideIndicator being called before any indicator was
					// shown.
					if ( pd != null ) {
						pd.dismiss();
					}
				}
			}
		);
	}

	/**
	 * Delegates to HintHelper, whose results come back through onActivityResult.
	 */
	public static void showHintAlert( String name, int cost ) {
		HintHelper.showHintAlert( activity, name, cost );
	}

	/**
	 * Twitter helpers that also receive onActivityResult, unlike the ShareUtils launchers above.
	 */
	public static void oauthLaunchTwitterWithMessage( String message ) {
		TwitterRewardHelper.launchTwitter( activity, message );
	}

	public static void oauthLaunchTwitterWithImage( String message, String file ) {
		TwitterRewardHelper.launchTwitter( activity, message, file );
	}
}
