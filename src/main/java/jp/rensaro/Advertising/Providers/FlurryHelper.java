/*
 * Sends game events to Flurry. A game count is sent as "GAME_COUNT:" plus the number, so 7 gives
 * GAME_COUNT:7.
 */
package jp.rensaro.Advertising.Providers;

import com.flurry.android.FlurryAgent;

public class FlurryHelper {

	public static void reportFlurryWithGameCount(int count){
		FlurryAgent.logEvent("GAME_COUNT:" + count);
	}

	public static void reportFlurryWithEvent(String message){
		FlurryAgent.logEvent(message);
	}
}
