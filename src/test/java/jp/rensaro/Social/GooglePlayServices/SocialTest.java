package jp.rensaro.Social.GooglePlayServices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.games.PlayGamesClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import jp.rensaro.TapBaseBall.TapBaseBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

	private ActivityController<TapBaseBall> controller;

	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume, so the static calls meet a
		// resumed activity.
		controller = Robolectric.buildActivity(TapBaseBall.class).setup();
	}

	/** Opens the leaderboard as the game does and answers the sign-in screen with resultCode. */
	private static void signIn(Activity activity, int resultCode) {
		TapBaseBall.rankingShowLeaderBoard(0);
		// This takes the oldest intent still queued, so each signIn call uses up one started
		// screen.
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(PlayGamesClient.ACTION_SIGN_IN, signIn.intent.getAction());
		// Hands the intent and resultCode back to the activity's onActivityResult with no result
		// data, the way the real sign-in screen would answer.
		shadowOf(activity).receiveResult(signIn.intent, resultCode, null);
	}

	@Test
	public void scoreWaitsForSignInThenIsSubmittedAndTheLeaderboardOpens() {
		Activity activity = controller.get();
		TapBaseBall.rankingReportScore(1234, 0);
		signIn(activity, Activity.RESULT_CANCELED);
		assertEquals(Collections.emptyList(), GooglePlayServicesManager.client.getSubmitted());

		signIn(activity, Activity.RESULT_OK);
		assertEquals(Arrays.asList("world_ranking:1234"), GooglePlayServicesManager.client.getSubmitted());
		DefaultOutbox outbox = new DefaultOutbox();
		// Once the score has been submitted, the outbox reloaded from local storage must hold
		// nothing, so a delivered score is not sent again later.
		outbox.loadLocal(activity);
		assertTrue(outbox.isEmpty());

		// Now signed in, the same call opens the leaderboard itself, for the "world_ranking"
		// board.
		TapBaseBall.rankingShowLeaderBoard(0);
		Intent leaderboard = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PlayGamesClient.ACTION_LEADERBOARD, leaderboard.getAction());
		assertEquals("world_ranking", leaderboard.getStringExtra(PlayGamesClient.EXTRA_LEADERBOARD_ID));
		// While signed in, a score goes out at once, after the earlier one.
		TapBaseBall.rankingReportScore(2000, 0);
		assertEquals(Arrays.asList("world_ranking:1234", "world_ranking:2000"), GooglePlayServicesManager.client.getSubmitted());
	}

	@Test
	public void keptScoreSurvivesRestartButNodataAndBelowResetAreNeverKept() {
		TapBaseBall.rankingReportScore(500, 0);
		// As the test's name says, -998 and -1000 must never be kept, so after the restart only
		// 500 may be submitted.
		TapBaseBall.rankingReportScore(-998, 0);
		TapBaseBall.rankingReportScore(-1000, 0);
		// Destroying the activity means only what was saved locally carries over to the new one.
		controller.pause().stop().destroy();

		Activity restarted = Robolectric.buildActivity(TapBaseBall.class).setup().get();
		signIn(restarted, Activity.RESULT_OK);
		assertEquals(Arrays.asList("world_ranking:500"), GooglePlayServicesManager.client.getSubmitted());

		DefaultOutbox outbox = new DefaultOutbox();
		// Setting the score, saving it and loading it into a new outbox must give back 700.
		outbox.setLeaderboard_world_ranking(700);
		outbox.saveLocal(restarted);
		DefaultOutbox reloaded = new DefaultOutbox();
		reloaded.loadLocal(restarted);
		assertEquals(700, reloaded.getLeaderboard_world_ranking());
	}

	@Test
	public void stopDisconnectsAndStartSubmitsWhatWaited() {
		signIn(controller.get(), Activity.RESULT_OK);
		controller.pause().stop();
		TapBaseBall.rankingReportScore(77, 0);
		assertEquals(Collections.emptyList(), GooglePlayServicesManager.client.getSubmitted());
		// restart runs onRestart and then onStart, which must reconnect and submit the waiting 77.
		controller.restart();
		assertEquals(Arrays.asList("world_ranking:77"), GooglePlayServicesManager.client.getSubmitted());
	}

	@Test
	public void reviewPopupAndReviewOpenTheStorePage() {
		TapBaseBall.showReviewPopup();
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the click handling queued on the main looper, so the popup's store intent is
		// started before the loop checks.
		shadowOf(Looper.getMainLooper()).idle();
		TapBaseBall.showReview();
		// Two store intents are expected: first the one from the popup's positive button, then the
		// one from showReview.
		for (int i = 0; i < 2; i++) {
			Intent store = shadowOf(controller.get()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=jp.rensaro.TapBaseBall", store.getDataString());
		}
	}

	@Test
	public void webPageAndTweetsAreStarted() {
		ShadowActivity shadow = shadowOf(controller.get());
		TapBaseBall.launchWebView("https://example.com/news");
		Intent web = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://example.com/news", web.getDataString());

		TapBaseBall.launchTwitterWithMessage("Score 10");
		Intent message = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, message.getAction());
		assertEquals("Score 10", message.getStringExtra(Intent.EXTRA_TEXT));

		// The image path must reach the intent as a file Uri in EXTRA_STREAM.
		TapBaseBall.launchTwitterWithImage("Score 20", "/sdcard/shot.png");
		Intent image = shadow.getNextStartedActivity();
		assertEquals("Score 20", image.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), image.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
