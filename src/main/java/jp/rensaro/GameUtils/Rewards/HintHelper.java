/*
 * Asks the player on the UI thread whether to spend the given cost on a hint. YES reaches
 * TapBaseBall.continueToGame as true and NO as false. Activity results are only logged.
 */
package jp.rensaro.GameUtils.Rewards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import java.util.Locale;

import jp.rensaro.TapBaseBall.TapBaseBall;

public class HintHelper {

	private static final String TAG = "HintHelper";

	/* ヒントを使うか確認し、答えをcontinueToGameでC++側に返す */
	public static void showHintAlert(final Activity activity, final String name, final int cost){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the exact Japan locale (ja_JP) picks the Japanese texts; Japanese without
				// that country gets the English ones.
				boolean japan = Locale.getDefault().equals(Locale.JAPAN);
				AlertDialog.Builder adb = new AlertDialog.Builder(activity);
				adb.setTitle(japan ? "ヒント" : "Hint");
				adb.setMessage(japan ? name + "\nコスト: " + cost : name + "\nCost: " + cost);
				// The back key and an outside touch cannot dismiss the dialog, so it is closed by
				// YES or NO and the game gets an answer.
				adb.setCancelable(false);
				adb.setPositiveButton(japan ? "はい" : "YES", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TapBaseBall.continueToGame(true);
					}
				});
				adb.setNegativeButton(japan ? "いいえ" : "NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TapBaseBall.continueToGame(false);
					}
				});
				adb.create().show();
			}
		});
	}

	/* ヒントは他の画面の結果を待たないので、どの結果もそのままにする */
	public static void onActivityResult(int request, int response, Intent data){
		Log.v(TAG, "onActivityResult:" + request);
	}
}
