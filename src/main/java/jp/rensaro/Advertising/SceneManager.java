/*
 * Owns the ad overlay laid over the game's main layout and switches which ad slots show for each
 * game scene. doOnCreate must run first to create fullLayout. setWindowSize then stores the
 * design-space window size, builds the slots on the UI thread and applies the CLEAR scene.
 * setScene records the scene code and posts a Runnable that toggles slot visibility. Layout
 * helpers scale design-unit positions to device pixels with WINDOW_WIDTH/HEIGHT, and pick a
 * provider by comparing CheckSplSpfJson keys with FlagsManager codes.
 */
package jp.rensaro.Advertising;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.rensaro.Advertising.Providers.AdGenerationHelper;
import jp.rensaro.Advertising.Providers.HouseAdHelper;
import jp.rensaro.Advertising.Providers.IMobileHelper;
import jp.rensaro.Advertising.Providers.NendHelper;
import jp.rensaro.Advertising.Providers.NendNativeAdHelper;
import jp.rensaro.Advertising.Providers.NendNativeRectAdHelper;
import jp.rensaro.Advertising.Providers.NyokiAdHelper;
import jp.rensaro.TapBaseBall.R;

public class SceneManager {

	private static final String TAG = "SceneManager";
	/**
	 * Last code passed to setScene; any int is accepted, and codes outside GameSceneCode fall to
	 * the default branch.
	 */
	public static int currentScene;

	/**
	 * Both sizes stay zero until setWindowSize runs, and every scaling helper divides by them.
	 */
	private static float WINDOW_WIDTH; // 物理で設計したウィンドウ幅。必ずしも今表示されているウィンドウの実幅と一致しない
	private static float WINDOW_HEIGHT;// 物理で設計したウィンドウ高さ。必ずしも今表示されているウィンドウの実高さと一致しない

	/**
	 * Integer scene codes the game passes to setScene; isEquals compares against the raw int.
	 */
	enum GameSceneCode{
		SCENE_INGAME(0),
		SCENE_TITLE(1),
		SCENE_ENDING(2),
		SCENE_HELP(3),
		SCENE_PAUSE(4),
		SCENE_SELECT(5),
		CLEAR(99);

		private int value;
		GameSceneCode(int value) {
			this.value = value;
		}
		int getValue() {
			return value;
		}
		boolean isEquals(int num) {
			return (value == num);
		}
	}

	/**
	 * Defaults that the shorter getDynamicIcon overloads pass on; iconSize reaches only the
	 * IMobileHelper calls.
	 */
	private static int titleColor      = Color.BLACK;        // このシーンは黒固定
	private static boolean titleVisible = false;             // false:不可視　,true:可視
	private static int icons    = 1;                         // 指定できるアイコン数
	private static int iconSize = 57;                        // アイコンサイズ
	private static int orientation = 0;                      // 0 : 垂直 ,1 : 水平

    /**
     * Root of the ad overlay; it stays null until doOnCreate, and every slot is added to it.
     */
    private static RelativeLayout fullLayout = null;

	/**
	 * Created only when Layout_Type is "A"; setScene reads it only inside the same check.
	 */
	private static RelativeLayout bannerTop = null;
	private static RelativeLayout bannerBottom = null;
	private static RelativeLayout rectangleBottom  = null;
	private static RelativeLayout rectangleCenter  = null;
	/**
	 * Not built in setWindowSize; it is created lazily by setNativeBannerVisible and stays null
	 * until then.
	 */
	private static RelativeLayout nativeBannerTop = null;

	public static void doOnWindowFocusChanged(final Activity activity, boolean hasFocus){
		// Focus changes reach the native helper only once the native banner exists.
		if(nativeBannerTop != null){
			NendNativeAdHelper.doOnWindowFocusChanged(hasFocus);
		}
	}

	public static void doOnCreate(Activity activity, FrameLayout mainLayout){
		Log.v(TAG,"onCreate");
		fullLayout = new RelativeLayout(activity);
		fullLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		fullLayout.setContentDescription("advertisingLayout");
		// The overlay fills mainLayout and is added after the game view already present, so it
		// draws on top.
		mainLayout.addView(fullLayout);
	}

	/*
	 * 設計上のウィンドウサイズを設定し、広告レイアウトを生成する
	 */
	public static void setWindowSize(final Activity activity,float width,float height){
		// Both the build Runnable and the Runnable from the setScene call go through
		// runOnUiThread. On the UI thread they run in order at once; elsewhere they are queued in
		// order. Either way the slots exist before the CLEAR visibility update touches them.
		Log.v(TAG,"setWindowSize " + width + "x" + height);
		WINDOW_WIDTH = width;
		WINDOW_HEIGHT = height;

		/* ここからレイアウトの生成を行っていく */
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Values are in design units. With WINDOW_HEIGHT 800 on a 1920 px screen, 10
				// becomes a 24 px bottom margin and 80 becomes a 192 px top margin.
				int rectangleBottom_y = 10;
				int rectangleCenter_y = 80;

				// BANNER's
				if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
					// A bottom margin of WINDOW_HEIGHT - 50 leaves a strip 50 design units tall.
					// For example, 750/800 × 1920 gives 1800 px of margin and a 120 px banner.
					bannerTop = createRectLayoutByMargins(activity, HouseAdHelper.getView(activity),0, 0, 0, (int) (WINDOW_HEIGHT - 50));
					fullLayout.addView(bannerTop);
				}
				// Slots are added in this order, so later ones draw over earlier ones where they
				// overlap.
				bannerBottom = BannerManager.getView(activity);
				fullLayout.addView(bannerBottom);
				rectangleBottom = getDynamicRectangleEndAd(activity, rectangleBottom_y);
				fullLayout.addView(rectangleBottom);
				rectangleCenter = getDynamicRectangleAd(activity, rectangleCenter_y);
				fullLayout.addView(rectangleCenter);

				/* nativeBannerは初期表示には含まない */
			}
		});
		/* デフォルトではCLEAR */
		setScene(activity,GameSceneCode.CLEAR.getValue());
	}

	/* sceneに応じて表示物をhide()したりshow()したり・・・ */
	public static void setScene(final Activity activity,int scene){
		Log.v(TAG,"setScene:" + scene);
		// Stored before the Runnable runs, so currentScene changes at once while the views change
		// later on the UI thread. Each branch that calls setNativeBannerVisible passes GONE. Here
		// it can only hide and pause an existing native banner and never creates one.
		currentScene = scene;
		if (GameSceneCode.SCENE_TITLE.isEquals(scene)){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if( activity.getResources().getString(R.string.Layout_Type).equals("A")){
						// The title shows the top banner only when online; offline it keeps its
						// previous visibility.
						if( isOnline(activity) ) {
							bannerTop.setVisibility(View.VISIBLE);
						}
						NyokiAdHelper.showGenuineAd(activity,false);
					}

					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					setNativeBannerVisible(activity,View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_ENDING.isEquals(scene)){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if( activity.getResources().getString(R.string.Layout_Type).equals("A")) {
						if(isOnline(activity)){
							bannerTop.setVisibility(View.VISIBLE);
							NyokiAdHelper.showGenuineAd(activity,true);
						}
					}
					bannerBottom.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.VISIBLE);
					rectangleCenter.setVisibility(View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_INGAME.isEquals(scene)){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if( activity.getResources().getString(R.string.Layout_Type).equals("A")){
						bannerTop.setVisibility(View.GONE);
						NyokiAdHelper.showGenuineAd(activity,false);
					}

					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					setNativeBannerVisible(activity,View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_HELP.isEquals(scene)){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if( activity.getResources().getString(R.string.Layout_Type).equals("A")){
						bannerTop.setVisibility(View.GONE);
						NyokiAdHelper.showGenuineAd(activity,false);
					}

					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					setNativeBannerVisible(activity,View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_PAUSE.isEquals(scene)){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if( activity.getResources().getString(R.string.Layout_Type).equals("A")){
						bannerTop.setVisibility(View.GONE);
						NyokiAdHelper.showGenuineAd(activity,false);
					}
					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
					// Pause is the only scene that shows the centre rectangle.
					rectangleCenter.setVisibility(View.VISIBLE);
					setNativeBannerVisible(activity,View.GONE);
				}
			});
		} else if (GameSceneCode.SCENE_SELECT.isEquals(scene)){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if( activity.getResources().getString(R.string.Layout_Type).equals("A")){
						bannerTop.setVisibility(View.GONE);
						NyokiAdHelper.showGenuineAd(activity,false);
					}
					// Select swaps the bottom banner for the bottom rectangle, like the ending but
					// without the top banner.
					bannerBottom.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.VISIBLE);
					rectangleCenter.setVisibility(View.GONE);
					setNativeBannerVisible(activity,View.GONE);
				}
			});
		} else {
			// Covers CLEAR (99) and any unknown code: bottom banner only.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if( activity.getResources().getString(R.string.Layout_Type).equals("A")){
						bannerTop.setVisibility(View.GONE);
						NyokiAdHelper.showGenuineAd(activity,false);
					}

					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					setNativeBannerVisible(activity,View.GONE);
				}
			});
		}
	}

	/* Nendnativeは特殊なので個別 */
	private static void setNativeBannerVisible(Activity activity,int opt) {
		// Acts only when Layout_Type is not "A". An existing banner takes the visibility; GONE
		// pauses it and any other value resumes it. When none exists, only VISIBLE while online
		// creates it and adds it to fullLayout. GONE or INVISIBLE on a missing banner does
		// nothing.
		if( !activity.getResources().getString(R.string.Layout_Type).equals("A")){
			/* ネイティブがそもそもnullでない */
			if (nativeBannerTop != null) {
				nativeBannerTop.setVisibility(opt);
				if (opt == View.GONE) {
					NendNativeAdHelper.doOnPause();
				} else {
					NendNativeAdHelper.doOnResume();
				}
				/* そもそもNULL状態 */
			} else {
				if (opt == View.VISIBLE) {
					if( isOnline(activity) ) {
						nativeBannerTop = NativeAdManager.getBannerView(activity);
						fullLayout.addView(nativeBannerTop);
					}
				}
			}
		}
	}

	public static void setNativeBannerVisible(Activity activity) {
		// Resumes the native banner only if it exists and is currently visible; a null activity is
		// ignored.
		if (activity != null && ( !activity.getResources().getString(R.string.Layout_Type).equals("A") )) {
			if (nativeBannerTop != null) {
				if (nativeBannerTop.getVisibility() == View.VISIBLE) {
					NendNativeAdHelper.doOnResume();
				}
			}
		}
	}

	/**
	 * マージン指定でLayoutを作成する
	 *
	 * 設計上のウィンドウサイズで指定したマージンを実機の解像度に換算し、
	 * innerLayoutを矩形配置する関数
	 *
	 */
	protected static RelativeLayout createRectLayoutByMargins(final Activity activity,View v,int marginLeft,int marginTop,int marginRight,int marginBottom){
		// Margins are in design units and are scaled per axis by screen pixels over design size.
		// For example, with a 480×800 design on 1080×1920 and margins 0,0,0,750, the bottom margin
		// becomes 1800 px, sizeH 120 and sizeW 1080.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		disp.getMetrics(metrics);

		// This check only logs, and the layout is still built with whatever size results.
		if (marginTop + marginBottom > WINDOW_HEIGHT || marginLeft + marginRight > WINDOW_WIDTH){
			Log.w(TAG, "Your layout is too small, probably will show unexpectedly");
		}

		// WINDOW_WIDTH is a float, so the division is fractional; the int cast then truncates
		// toward zero.
		marginLeft   = (int)( ( (marginLeft / WINDOW_WIDTH)   * metrics.widthPixels ) );			// 幅100％とした%指定
		marginTop    = (int)( ( (marginTop / WINDOW_HEIGHT) * metrics.heightPixels ) );			// 高さ100％とした%指定
		marginRight = (int)(  ( (marginRight / WINDOW_WIDTH)   * metrics.widthPixels  ) );		// 幅100％とした%指定
		marginBottom = (int)( ( (marginBottom / WINDOW_HEIGHT) * metrics.heightPixels ) );		// 高さ100％とした%指定

		// The inner size is whatever the scaled margins leave, so truncated margins can add a
		// pixel or two to it.
		int sizeW = metrics.widthPixels - marginLeft - marginRight;
		int sizeH = metrics.heightPixels - marginTop - marginBottom;

		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		// The outer layout fills its parent, and the inner one carries the computed size and
		// margins that place v.
		RelativeLayout insideLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(sizeW,sizeH);
		param.setMargins(marginLeft,marginTop,marginRight,marginBottom);

		mainLayout.addView(insideLayout,param);
		insideLayout.addView(v);
		return mainLayout;
	}

	/**
	 * サイズ指定でLayoutを位置指定し作成する
	 */
	protected static RelativeLayout createRectLayoutBySize(final Activity activity,View v,int x,int y,int w,int h){
		// Converts a design-space rectangle to margins, with the right margin equal to
		// WINDOW_WIDTH - w - x. For example, with width 480, x 40 and w 400, the right margin is
		// 40. On 1080 px both side margins become 90 and sizeW is 900.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		disp.getMetrics(metrics);

		// This check only logs; an oversized rectangle yields negative margins, and the layout is
		// still built.
		if (x + w > WINDOW_WIDTH || y + h > WINDOW_HEIGHT){
			Log.w(TAG, "Your layout is too big, out of bounds, probably will show unexpectedly");
		}

		int marginLeft   = (int)( ( (x                          / WINDOW_WIDTH)  * metrics.widthPixels ) );			// 幅100％とした%指定
		int marginTop    = (int)( ( (y                          / WINDOW_HEIGHT) * metrics.heightPixels ) );			// 高さ100％とした%指定
		int marginRight = (int)(  ( ((WINDOW_WIDTH - w - x)       / WINDOW_WIDTH)   * metrics.widthPixels  ) );		// 幅100％とした%指定
		int marginBottom = (int)( ( ((WINDOW_HEIGHT - h - y)    / WINDOW_HEIGHT) * metrics.heightPixels ) );		// 高さ100％とした%指定

		int sizeW = metrics.widthPixels - marginLeft - marginRight;
		int sizeH = metrics.heightPixels - marginTop - marginBottom;

		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		RelativeLayout insideLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(sizeW,sizeH);
		param.setMargins(marginLeft,marginTop,marginRight,marginBottom);

		mainLayout.addView(insideLayout,param);
		insideLayout.addView(v);
		return mainLayout;
	}

	/**
	 * Each shorter overload fills the missing arguments from the static defaults and calls the
	 * seven-argument form.
	 */
	protected static View getDynamicIcon(Activity activity,String id,String defaultAdType){
		return getDynamicIcon(activity,id,defaultAdType,icons,titleVisible,titleColor,orientation);
	}
	protected static View getDynamicIcon(Activity activity,String id,String defaultAdType,int icons){
		return getDynamicIcon(activity,id,defaultAdType,icons,titleVisible,titleColor,orientation);
	}
	protected static View getDynamicIcon(Activity activity,String id,String defaultAdType,int icons, boolean titleVisible){
		return getDynamicIcon(activity,id,defaultAdType,icons,titleVisible,titleColor,orientation);
	}
	protected static View getDynamicIcon(Activity activity,String id,String defaultAdType,int icons, boolean titleVisible,int titleColor){
		return getDynamicIcon(activity,id,defaultAdType,icons,titleVisible,titleColor,orientation);
	}
	protected static View getDynamicIcon(Activity activity,String id,String defaultAdType,int icons, boolean titleVisible,int titleColor,int orientation){
		// The key comes from getValueSpl(id). When the key is "0" and a default type is given, the
		// default is used instead.
		CheckSplSpfJson.doOnCreate(activity);
		String key = CheckSplSpfJson.getValueSpl(id);
		if( key.equalsIgnoreCase("0") && defaultAdType != null ){
			key = defaultAdType;
		}
		View view;
		// Any key other than NEND, including IMOBILE and unknown codes, ends in the IMobileHelper
		// icon view.
		if (key.equalsIgnoreCase(FlagsManager.NEND)) {
			view = NendHelper.getNendIconLayout(activity,icons,titleVisible,titleColor,orientation);
		} else if (key.equalsIgnoreCase(FlagsManager.IMOBILE)) {
			// This provider takes the title colour as a hex string, so the int colour is
			// converted.
			view = IMobileHelper.getAdIconView(activity,icons,iconSize,titleVisible,colorToHex(titleColor),orientation);
		} else {
			view = IMobileHelper.getAdIconView(activity,icons,iconSize,titleVisible,colorToHex(titleColor),orientation);
		}
		return view;
	}
	private static String colorToHex(int color) {
		// The mask drops alpha. For example, Color.BLACK (0xFF000000) gives "#000000" and
		// 0x80FF8800 gives "#FF8800".
		return String.format("#%06X", 0xFFFFFF & color);
	}

	protected static RelativeLayout getDynamicRectangleAd(Activity activity,int y){
		// The provider comes from getRectangleType, and unknown keys fall back to the NEND
		// rectangle.
		CheckSplSpfJson.doOnCreate(activity);
		String key = CheckSplSpfJson.getRectangleType();
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		disp.getMetrics(metrics);
		// y becomes a top margin. For example, 80 / 800 × 1920 gives 192 px.
		int marginTop    = (int)( ( (y                          / WINDOW_HEIGHT) * metrics.heightPixels ) );			// 高さ100％とした%指定

		RelativeLayout mainLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams param =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.topMargin = marginTop;
		// The layout is full width with centred gravity, so the ad is centred horizontally at its
		// natural width.
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);			// bannerLayout集中

		mainLayout.setLayoutParams(param);

		if (key.equalsIgnoreCase(FlagsManager.NEND)) {
			mainLayout.addView(NendHelper.getNendRectangleAd(activity));
		} else if (key.equalsIgnoreCase(FlagsManager.IMOBILE)) {
			mainLayout.addView(IMobileHelper.getAdRectangleView(activity));
		} else if (key.equalsIgnoreCase(FlagsManager.ADGENERATION)) {
			mainLayout.addView(AdGenerationHelper.getAdRectangleView(activity));
		} else {
			mainLayout.addView(NendHelper.getNendRectangleAd(activity));
		}

		return mainLayout;
	}

	protected static RelativeLayout getDynamicRectangleEndAd(Activity activity,int y){
		// Same as getDynamicRectangleAd, except it is bottom-aligned, takes its key from
		// getRectangleEndType and also accepts NENDNATIVE.
		CheckSplSpfJson.doOnCreate(activity);
		String key = CheckSplSpfJson.getRectangleEndType();
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		disp.getMetrics(metrics);
		// Here y is measured up from the bottom edge. For example, 10 / 800 × 1920 gives 24 px.
		int marginBottom = (int)( ( (y                          / WINDOW_HEIGHT) * metrics.heightPixels ) );			// 高さ100％とした%指定

		RelativeLayout mainLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams param =
					new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.bottomMargin = marginBottom;
		param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);			// bannerLayout集中

		mainLayout.setLayoutParams(param);

		if (key.equalsIgnoreCase(FlagsManager.NEND)) {
			mainLayout.addView(NendHelper.getNendRectangleEndAd(activity));
		} else if (key.equalsIgnoreCase(FlagsManager.IMOBILE)) {
			mainLayout.addView(IMobileHelper.getAdRectangleEndView(activity));
		} else if (key.equalsIgnoreCase(FlagsManager.ADGENERATION)) {
			mainLayout.addView(AdGenerationHelper.getAdRectangleEndView(activity));
		} else if (key.equalsIgnoreCase(FlagsManager.NENDNATIVE)) {		// これは特殊事例
			mainLayout.addView(NendNativeRectAdHelper.getNendRectangleView(activity));
		} else {
			mainLayout.addView(NendHelper.getNendRectangleEndAd(activity));
		}

		return mainLayout;
	}

	private static boolean isOnline(Activity activity) {
		// Only the active network's type is checked. Mobile or Wi-Fi gives true; no active network
		// or any other type gives false.
		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if(ni != null){
			int type = ni.getType();
			if(type == ConnectivityManager.TYPE_MOBILE  || type ==  ConnectivityManager.TYPE_WIFI){
				Log.d("myTag", "NetworkInfo:" + ni.getTypeName() );
				result = true;
			}
		}
		return result;
	}
}
