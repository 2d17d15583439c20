/*
 * Stand-in for Twitter sign-in and posting (not served here): the app starts its screen with the
 * text and the image to post; when that screen's result comes back OK the post is kept as made.
 * Nothing is sent anywhere.
 */
package com.twitter.sdk.android;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class TwitterPoster {

	public static final String ACTION_POST = "com.twitter.sdk.android.SIGN_IN_AND_POST";
	public static final String EXTRA_TEXT = "text";
	public static final String EXTRA_IMAGE = "image";

	public static final List<Intent> posted = new ArrayList<Intent>();

	private static Intent pending = null;

	/**
	 * The screen to start for result; imageFile may be null.
	 */
	public static Intent getPostIntent(String text, String imageFile) {
		pending = new Intent(ACTION_POST).putExtra(EXTRA_TEXT, text).putExtra(EXTRA_IMAGE, imageFile);
		return pending;
	}

	/**
	 * The screen's result: true when it came back OK and the post was made.
	 */
	public static boolean onPostResult(int resultCode) {
		boolean done = (resultCode == Activity.RESULT_OK && pending != null);
		if (done) {
			posted.add(pending);
		}
		pending = null;
		return done;
	}
}
