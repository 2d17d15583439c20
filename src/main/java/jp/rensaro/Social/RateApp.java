/*
 * Opens the app's store page through a market: URI built from the package name. It does so either
 * directly or after a localized request dialog shown on the UI thread.
 */
package jp.rensaro.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class RateApp {

	/* レビューをお願いするダイアログ、「レビューする」でrateと同じくストアを開く */
	public static void showRateDialog(final Activity activity){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the exact ja_JP locale gets the Japanese texts.
				boolean japan = Locale.getDefault().equals(Locale.JAPAN);
				AlertDialog.Builder adb = new AlertDialog.Builder(activity);
				adb.setTitle(japan ? "レビューのお願い" : "Rate this game");
				adb.setMessage(japan ? "よろしければレビューをお願いします。" : "If you enjoy this game, please rate it.");
				adb.setPositiveButton(japan ? "レビューする" : "RATE", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						rate(activity);
					}
				});
				// With a null listener, LATER only dismisses the dialog.
				adb.setNegativeButton(japan ? "あとで" : "LATER", null);
				adb.create().show();
			}
		});
	}

	/* ストアのアプリページを開く */
	public static void rate(Activity activity){
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		// If no app handles market: URIs, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
