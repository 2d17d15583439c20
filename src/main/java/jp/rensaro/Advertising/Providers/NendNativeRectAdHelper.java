/*
 * Builds a new 300 by 250 nend rectangle view on each call.
 */
package jp.rensaro.Advertising.Providers;

import android.app.Activity;
import android.view.View;

import net.nend.android.NendAdView;

public class NendNativeRectAdHelper {

	public static View getNendRectangleView(Activity activity){
		return new NendAdView(activity, 300, 250);
	}
}
