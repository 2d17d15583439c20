/*
 * Connects a Play Games client as the activity starts and disconnects it as it stops, and sends
 * leaderboard scores through a locally stored DefaultOutbox. A new score is saved to the outbox
 * first and sent only when signed in and the outbox is not empty; a sent outbox is then reset.
 * Pending scores are retried on start and after a successful sign-in result. The methods that use
 * the client or outbox need doOnCreate to have run first.
 */
package jp.rensaro.Social.GooglePlayServices;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.PlayGamesClient;

import jp.rensaro.TapBaseBall.R;

/* Google Play Games: ランキング。送れなかったスコアはDefaultOutboxに残し、サインイン後に送る */
public class GooglePlayServicesManager {

	private static final String TAG = "GooglePlayServices";
	private static final int REQUEST_SIGN_IN = 9001;
	private static final int REQUEST_LEADERBOARD = 9002;

	/**
	 * Kept from doOnCreate so pushOutbox can read the leaderboard id without an activity argument.
	 */
	private static Activity activity = null;
	static PlayGamesClient client = null;
	private static DefaultOutbox outbox = null;

	public static void doOnCreate(Activity act){
		activity = act;
		client = new PlayGamesClient();
		outbox = new DefaultOutbox();
		outbox.loadLocal(activity);
	}

	public static void doOnStart(Activity act){
		client.connect();
		pushOutbox();
	}

	public static void doOnStop(Activity act){
		client.disconnect();
	}

	public static void doOnDestroy(Activity act){
		Log.v(TAG, "doOnDestroy()");
	}

	public static void doOnActivityResult(int request, int response, Intent data){
		if (request == REQUEST_SIGN_IN && client.onSignInResult(response)) {
			pushOutbox();
		}
	}

	public static void showWorldLeaderboard(Activity act){
		// When signed out, the sign-in screen opens instead. The leaderboard is not opened after
		// sign-in; that result only flushes the outbox.
		if (client.isSignedIn()) {
			act.startActivityForResult(client.getLeaderboardIntent(act.getString(R.string.leaderboard_world_ranking)), REQUEST_LEADERBOARD);
		} else {
			act.startActivityForResult(client.getSignInIntent(), REQUEST_SIGN_IN);
		}
	}

	public static void pushAcomplishements(Activity act, long score, int leaderboard){
		Log.d(TAG, "pushAcomplishements:" + score);
		outbox.saveLocal(act, score);
		pushOutbox();
	}

	/* サインイン中ならOutboxのスコアを送って空にする */
	private static void pushOutbox(){
		if (client.isSignedIn() && !outbox.isEmpty()) {
			// Only the outbox's world-ranking value is submitted.
			client.submitScore(activity.getString(R.string.leaderboard_world_ranking), outbox.getLeaderboard_world_ranking());
			outbox.saveLocal(activity, DefaultOutbox.RESET);
		}
	}
}
