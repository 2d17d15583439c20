/*
 * Opens the TwitterPoster post screen for a result. When a result with this request code comes
 * back, it reports to TapBaseBall.continueToGame whether the post went through.
 */
package jp.rensaro.GameUtils.Rewards;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.TwitterPoster;

import jp.rensaro.TapBaseBall.TapBaseBall;

/* Twitterに投稿したらごほうび: 投稿できたかをcontinueToGameでC++側に返す */
public class TwitterRewardHelper {

	private static final int REQUEST_TWEET = 7001;

	public static void launchTwitter(Activity activity, String message){
		// Passes a null file so the post carries text only.
		launchTwitter(activity, message, null);
	}

	public static void launchTwitter(Activity activity, String message, String file){
		activity.startActivityForResult(TwitterPoster.getPostIntent(message, file), REQUEST_TWEET);
	}

	public static void onActivityResult(int request, int response, Intent data){
		// Results of other requests are ignored and give the game no answer.
		if (request == REQUEST_TWEET) {
			TapBaseBall.continueToGame(TwitterPoster.onPostResult(response));
		}
	}
}
