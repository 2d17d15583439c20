/*
 * Stand-in for Google Play Games sign-in and leaderboards (not served here): signed out until the
 * result of its sign-in screen comes back OK, it hands the app the intents to start and keeps the
 * scores submitted while signed in and connected. Nothing is sent anywhere.
 */
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PlayGamesClient {

	public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";
	public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

	private final List<String> submitted = new ArrayList<String>();
	private boolean connected = false;
	private boolean signedIn = false;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isSignedIn() {
		return connected && signedIn;
	}

	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN);
	}

	/**
	 * The sign-in screen's result: OK signs in, anything else leaves it signed out.
	 */
	public boolean onSignInResult(int resultCode) {
		signedIn = (resultCode == Activity.RESULT_OK);
		return isSignedIn();
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	public void submitScore(String leaderboardId, long score) {
		if (isSignedIn()) {
			submitted.add(leaderboardId + ":" + score);
		}
	}

	/**
	 * What was submitted, as "leaderboardId:score".
	 */
	public List<String> getSubmitted() {
		return submitted;
	}
}
