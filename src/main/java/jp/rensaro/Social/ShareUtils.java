/*
 * Hands a URL, a text or a text with an image file to other apps through view and send intents.
 * The send intents name no target, so Android chooses or asks for the receiving app, even though
 * the methods are named for Twitter.
 */
package jp.rensaro.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareUtils {

	public static void launchUrl(Activity activity, String url){
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void launchTwitterWithMessage(Activity activity, String message){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		activity.startActivity(intent);
	}

	/* fileの画像を添付する */
	public static void launchTwitterWithImage(Activity activity, String message, String file){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(file)));
		activity.startActivity(intent);
	}
}
