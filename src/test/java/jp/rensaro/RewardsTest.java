/*
 * Robolectric tests for the hint dialog, the Twitter post reward, the incentive hooks, the storage
 * permission, the progress indicator and the connectivity check. TapBaseBall's shadow collects
 * what reaches the game in its continued and permissionResults lists.
 */
package jp.rensaro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.twitter.sdk.android.TwitterPoster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.rensaro.TapBaseBall.TapBaseBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTapBaseBall.class)
public class RewardsTest {

	private final Locale locale = Locale.getDefault();
	private ActivityController<TapBaseBall> controller;
	private TapBaseBall activity;

	@Before
	public void launch() {
		// The shadow's lists are static, so they are cleared before each test to start empty.
		ShadowTapBaseBall.continued.clear();
		ShadowTapBaseBall.permissionResults.clear();
		controller = Robolectric.buildActivity(TapBaseBall.class).setup();
		activity = controller.get();
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	/**
	 * Clicks a button of the latest alert, then runs the main looper's pending work.
	 */
	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void hintAlertHandsTheAnswerToTheGame() {
		Locale.setDefault(Locale.JAPAN);
		// The hint name and cost appear in the message, and YES gives true.
		TapBaseBall.showHintAlert("ヒント1", 30);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ヒント", shadowOf(alert).getTitle().toString());
		assertTrue(shadowOf(alert).getMessage().toString().contains("ヒント1"));
		assertTrue(shadowOf(alert).getMessage().toString().contains("30"));
		click(DialogInterface.BUTTON_POSITIVE);

		Locale.setDefault(Locale.US);
		// Under the US locale the title is English, and NO gives false, so the game received true
		// and then false.
		TapBaseBall.showHintAlert("Hint 2", 50);
		assertEquals("Hint", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList(true, false), ShadowTapBaseBall.continued);
	}

	@Test
	public void tweetRewardHandsPostedOrCancelledToTheGame() {
		ShadowActivity shadow = shadowOf(activity);
		// The post intent carries the text and the image path as extras.
		TapBaseBall.oauthLaunchTwitterWithImage("I scored 10", "/sdcard/shot.png");
		ShadowActivity.IntentForResult post = shadow.getNextStartedActivityForResult();
		assertEquals("I scored 10", post.intent.getStringExtra(TwitterPoster.EXTRA_TEXT));
		assertEquals("/sdcard/shot.png", post.intent.getStringExtra(TwitterPoster.EXTRA_IMAGE));
		// RESULT_OK for the post request reaches the game as true.
		shadow.receiveResult(post.intent, Activity.RESULT_OK, null);

		TapBaseBall.oauthLaunchTwitterWithMessage("I scored 20");
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// A result with request code 1 is not the post request, so it adds no third answer.
		shadow.callOnActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList(true, false), ShadowTapBaseBall.continued);
	}

	@Test
	public void incentiveHooksFollowTheLifecycle() {
		// setup ran create and resume, and pause adds the third hook; the log must show all three
		// in that order.
		controller.pause();
		List<String> hooks = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IncentiveManager")) {
			hooks.add(item.msg);
		}
		assertEquals(Arrays.asList("doOnCreate()", "doOnResume()", "doOnPause()"), hooks);
	}

	@Test
	public void storagePermissionIsCheckedAskedAndAnswered() {
		// At first the permission is not granted, so the check is false and the request returns
		// true while a request is recorded.
		assertFalse(TapBaseBall.permissionCheckExternalStorage());
		assertTrue(TapBaseBall.requestPermissionExternalStorage());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
		// Granted gives true, denied gives false, and an empty result array, as Android sends for
		// an interrupted request, also gives false.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
		assertEquals(Arrays.asList(true, false, false), ShadowTapBaseBall.permissionResults);

		// Once the permission is granted, the check is true and the request returns false.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertTrue(TapBaseBall.permissionCheckExternalStorage());
		assertFalse(TapBaseBall.requestPermissionExternalStorage());
	}

	@Test
	public void indicatorShowsAndHides() {
		// showIndicator opens a ProgressDialog, and hideIndicator leaves it no longer showing.
		TapBaseBall.showIndicator();
		ProgressDialog indicator = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(indicator.isShowing());
		TapBaseBall.hideIndicator();
		assertFalse(indicator.isShowing());
	}

	@Test
	public void connectedOnlyOnWifiOrMobile() {
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Wi-Fi and mobile count as connected; Ethernet does not, even when connected.
		int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
		boolean[] connected = {true, true, false};
		for (int i = 0; i < types.length; i++) {
			network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(connected[i], TapBaseBall.getIsConnected());
		}
		// No active network at all also gives false.
		network.setActiveNetworkInfo(null);
		assertFalse(TapBaseBall.getIsConnected());
	}
}
