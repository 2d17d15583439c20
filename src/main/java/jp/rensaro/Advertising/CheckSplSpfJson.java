/*
 * Loads the settings JSON from assets once into a static object. Each getter reads its key with an
 * opt lookup and a fallback, so a missing key never throws. doOnCreate must run before any getter;
 * until then settings is null and the getters throw NullPointerException.
 */
package jp.rensaro.Advertising;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The ad settings, read once from assets/spl_spf.json; the values are FlagsManager's codes.
 */
public class CheckSplSpfJson {

	private static final String TAG = "CheckSplSpfJson";
	private static final String FILE_NAME = "spl_spf.json";

	static JSONObject settings = null;

	public static void doOnCreate(Activity activity){
		// A second call keeps the object already loaded, and so does an object a test set
		// beforehand.
		if (settings != null) {
			return;
		}
		try {
			InputStream in = activity.getAssets().open(FILE_NAME);
			// The \A delimiter makes next() return the whole stream as one token.
			settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
		} catch (IOException | JSONException e) {
			Log.e(TAG, "cannot read " + FILE_NAME, e);
			// On a missing or malformed file an empty object is kept, so every getter returns its
			// fallback.
			settings = new JSONObject();
		}
	}

	public static String getBannerType(){
		return settings.optString("bannerType", "");
	}

	/* idごとの設定、無い場合は"0" */
	public static String getValueSpl(String id){
		JSONObject spl = settings.optJSONObject("spl");
		return (spl == null) ? "0" : spl.optString(id, "0");
	}

	public static String getRectangleType(){
		return settings.optString("rectangleType", FlagsManager.NEND);
	}

	public static String getRectangleEndType(){
		return settings.optString("rectangleEndType", FlagsManager.NEND);
	}

	public static String getAdSplashFrequency(){
		return settings.optString("adSplashFrequency", "0");
	}

	public static String getSplashType(){
		// Unlike the other getters, this one and getSplashTypeRank fall back to null, so callers
		// must handle a missing key.
		return settings.optString("splashType", null);
	}

	public static String getSplashTypeRank(){
		return settings.optString("splashTypeRank", null);
	}
}
