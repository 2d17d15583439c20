/*
 * Robolectric tests that start the real TapBaseBall activity and check the ad wiring through its
 * static entry points. They cover lifecycle forwarding to the AdStir banner, the four containers
 * built after the window size is set, and which containers each scene shows. They also cover which
 * network the settings pick for optional, rank and icon ads, how missing settings fall back, and
 * Flurry event names. Views, dialog titles and log lines are inspected as they appear in this test
 * environment.
 */
package jp.rensaro.Advertising;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad_stir.AdstirView;

import net.nend.android.NendAdView;

import jp.co.imobile.sdkads.android.ImobileAdView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.rensaro.Advertising.Providers.AdStirHelper;
import jp.rensaro.TapBaseBall.TapBaseBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

	/**
	 * Captured when the test object is built, before any test changes the locale, so restore can
	 * put it back.
	 */
	private final Locale locale = Locale.getDefault();
	private ActivityController<TapBaseBall> controller;
	private TapBaseBall activity;
	private ViewGroup adLayer;

	@Before
	public void launch() {
		// setup runs create, start and resume, so every doOnCreate hook has run before a test
		// begins.
		controller = Robolectric.buildActivity(TapBaseBall.class).setup();
		activity = controller.get();
		TapBaseBall.setWindowSize(640, 960);
		// The content view's first child is the frame. The ad layer is its child at index 1 here;
		// LaunchTest checks that it stays there until a scene is entered.
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		adLayer = (ViewGroup) frame.getChildAt(1);
	}

	@After
	public void restore() {
		// Clearing the static settings lets the next test's activity read the asset again, since
		// CheckSplSpfJson otherwise loads only once.
		CheckSplSpfJson.settings = null;
		Locale.setDefault(locale);
	}

	/**
	 * Each ad view sits inside a container; this returns the container's first child.
	 */
	private static View inner(View container) {
		return ((ViewGroup) container).getChildAt(0);
	}

	/**
	 * The ad dialogs here carry the network and kind as their title, which is how these tests tell
	 * which ad showed.
	 */
	private static String shownAdTitle() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	/**
	 * The negative button closes the ad. Idling the main looper runs the work posted by the close
	 * before the next assertion.
	 */
	private static void closeAd() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lifecycleReachesTheAdManagers() {
		// Fetched before destroy because AdStirHelper clears its field on destroy; this local
		// keeps the same view for the DESTROYED check.
		AdstirView banner = AdStirHelper.getView();
		controller.pause();
		assertEquals(AdstirView.PAUSED, banner.getState());
		// The back key reaches SplashAdManager through AdvertisingManager, and the test requires
		// that the activity does not finish.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		controller.stop().destroy();
		assertEquals(AdstirView.DESTROYED, banner.getState());
	}

	@Test
	public void windowSizeBuildsTheContainersThatTheSettingsName() {
		// In order: top house banner, bottom AdStir banner, i-mobile end rectangle and nend centre
		// rectangle, matching the columns of the scene table below.
		assertEquals(4, adLayer.getChildCount());
		View houseFrame = inner(adLayer.getChildAt(0));
		assertTrue(inner(houseFrame) instanceof ImageView);
		int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		// The house banner height scales 50 units of the 960-unit game height to the screen,
		// within one pixel. A 960-pixel-high screen gives 50 and a 1920-pixel one gives 100.
		assertEquals(screenHeight * 50 / 960f, ((RelativeLayout.LayoutParams) houseFrame.getLayoutParams()).height, 1);
		assertSame(AdStirHelper.getView(), inner(adLayer.getChildAt(1)));
		assertTrue(inner(adLayer.getChildAt(2)) instanceof ImobileAdView);
		assertTrue(inner(adLayer.getChildAt(3)) instanceof NendAdView);
	}

	@Test
	public void eachSceneShowsItsContainers() {
		// Each row gives a scene id and the expected visibility of containers 0 to 3. Id 99, which
		// no other row names, gets the same layout as scenes 0 and 3.
		int[][] table = {
				// scene, top house banner, bottom banner, end rectangle, centre rectangle
				{0, View.GONE, View.VISIBLE, View.GONE, View.GONE},
				{1, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE},
				{2, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE},
				{3, View.GONE, View.VISIBLE, View.GONE, View.GONE},
				{4, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE},
				{5, View.GONE, View.GONE, View.VISIBLE, View.GONE},
				{99, View.GONE, View.VISIBLE, View.GONE, View.GONE},
		};
		for (int[] row : table) {
			TapBaseBall.onSceneEnter(row[0]);
			for (int i = 0; i < 4; i++) {
				// The message names the scene and container, so a failing row is easy to find.
				assertEquals("scene " + row[0] + ", container " + i, row[i + 1], adLayer.getChildAt(i).getVisibility());
			}
		}
		// Scene 2 also shows the Nyoki ad on the window, and scene 1 hides it again.
		TapBaseBall.onSceneEnter(2);
		// The tag is NyokiAdHelper's TAG, under which showGenuineAd keeps its single view.
		View genuineAd = activity.getWindow().getDecorView().findViewWithTag("NyokiAdHelper");
		assertEquals(View.VISIBLE, genuineAd.getVisibility());
		TapBaseBall.onSceneEnter(1);
		assertEquals(View.GONE, genuineAd.getVisibility());
	}

	@Test
	public void optionalAdsShowTheNetworkOfTheSettingsAndCloseToTheListener() throws Exception {
		// Frequency 3 with splash type IF and rank type N. The keys are unquoted, which org.json's
		// lenient parser accepts.
		CheckSplSpfJson.settings = new JSONObject("{adSplashFrequency: '3', splashType: 'IF', splashTypeRank: 'N'}");
		Locale.setDefault(Locale.JAPAN);
		// Under the Japan locale, count 2 shows no ad and count 3 shows i-mobile's fullscreen ad.
		TapBaseBall.showOptionalAd(2);
		assertNull(ShadowDialog.getLatestDialog());
		TapBaseBall.showOptionalAd(3);
		assertEquals("i-mobile fullscreen", shownAdTitle());
		closeAd();
		// The rank ad follows splashTypeRank N and shows nend.
		TapBaseBall.showOptionalAdRank();
		assertEquals("nend", shownAdTitle());
		closeAd();
		// This call shows i-mobile's splash kind.
		TapBaseBall.showIMobileOptionalAd();
		assertEquals("i-mobile splash", shownAdTitle());
		closeAd();
		// Each close logs one line under TapBaseBall in call order, which shows that each ad's
		// listener was reached.
		List<String> closed = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TapBaseBall")) {
			closed.add(item.msg);
		}
		assertEquals(Arrays.asList("showOptionalAd ... onClose", "showOptionalAdRank ... onClose", "showIMobileOptionalAd ... onClose"), closed);

		// Outside the Japan locale, the same IF setting shows nend for count 6.
		Locale.setDefault(Locale.US);
		TapBaseBall.showOptionalAd(6);
		assertEquals("nend", shownAdTitle());
	}

	@Test
	public void frequencyZeroMeansEveryThirdAdAndNoRankAd() throws Exception {
		// Frequency 0: count 4 and the rank ad show nothing, while count 6 shows nend.
		CheckSplSpfJson.settings = new JSONObject("{adSplashFrequency: '0', splashType: 'N', splashTypeRank: 'N'}");
		TapBaseBall.showOptionalAd(4);
		TapBaseBall.showOptionalAdRank();
		assertNull(ShadowDialog.getLatestDialog());
		TapBaseBall.showOptionalAd(6);
		assertEquals("nend", shownAdTitle());
	}

	@Test
	public void dynamicIconIsOfTheNetworkSetForItsId() {
		// Asks for three icons with titles in red and orientation 1. The result is an i-mobile
		// view although N is passed, since the test name says the network comes from the entry for
		// the id title_icon.
		LinearLayout icons = (LinearLayout) SceneManager.getDynamicIcon(activity, "title_icon", "N", 3, true, Color.RED, 1);
		assertTrue(icons instanceof ImobileAdView);
		assertEquals(3, icons.getChildCount());
		assertEquals(LinearLayout.HORIZONTAL, icons.getOrientation());
		TextView icon = (TextView) icons.getChildAt(0);
		assertEquals("i-mobile", icon.getText().toString());
		assertEquals(Color.RED, icon.getCurrentTextColor());

		// The short overload for ending_icon gives a nend view with one vertical icon and empty
		// text.
		LinearLayout fallback = (LinearLayout) SceneManager.getDynamicIcon(activity, "ending_icon", "N");
		assertTrue(fallback instanceof NendAdView);
		assertEquals(1, fallback.getChildCount());
		assertEquals(LinearLayout.VERTICAL, fallback.getOrientation());
		assertEquals("", ((TextView) fallback.getChildAt(0)).getText().toString());
	}

	@Test
	public void settingsAreReadOnceAndMissingOrUnknownKeysFallBack() throws Exception {
		// Only rectangleType is set, and its value X is not a known type.
		JSONObject settings = new JSONObject("{rectangleType: 'X'}");
		CheckSplSpfJson.settings = settings;
		// doOnCreate keeps the settings already set, so the asset is not read.
		CheckSplSpfJson.doOnCreate(activity);
		assertSame(settings, CheckSplSpfJson.settings);
		// Both rectangles are nend: X is not a known type, and the missing end type falls back to
		// NEND.
		assertTrue(inner(SceneManager.getDynamicRectangleAd(activity, 80)) instanceof NendAdView);
		assertTrue(inner(SceneManager.getDynamicRectangleEndAd(activity, 10)) instanceof NendAdView);
		// With bannerType missing, so empty, the banner container stays empty.
		assertEquals(0, BannerManager.getView(activity).getChildCount());
		// With no adSplashFrequency or splashType, count 3 shows no dialog.
		TapBaseBall.showOptionalAd(3);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void flurryReportsReachFlurry() {
		// Flurry logs each event under its own tag as logEvent: plus the event name, which the
		// test collects.
		TapBaseBall.reportFlurryWithGameCount(7);
		TapBaseBall.reportFlurryWithEvent("STAGE_CLEAR");
		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			events.add(item.msg);
		}
		assertEquals(Arrays.asList("logEvent:GAME_COUNT:7", "logEvent:STAGE_CLEAR"), events);
	}
}
