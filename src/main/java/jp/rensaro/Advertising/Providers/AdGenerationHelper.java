/*
 * Builds AdGeneration 300 by 250 views, a new one on each call; the two methods build identical
 * views.
 */
package jp.rensaro.Advertising.Providers;

import android.app.Activity;
import android.view.View;

import com.socdm.d.adgeneration.ADGView;

public class AdGenerationHelper {

	public static View getAdRectangleView(Activity activity){
		return new ADGView(activity, 300, 250);
	}

	public static View getAdRectangleEndView(Activity activity){
		return new ADGView(activity, 300, 250);
	}
}
