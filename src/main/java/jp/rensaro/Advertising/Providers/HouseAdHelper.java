/*
 * Builds a fresh image view of the bundled house ad on each call.
 */
package jp.rensaro.Advertising.Providers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jp.rensaro.TapBaseBall.R;

/* 自社広告: 与えられた枠いっぱいに表示する */
public class HouseAdHelper {

	public static View getView(Activity activity){
		ImageView view = new ImageView(activity);
		view.setImageResource(R.drawable.house_ad);
		// FIT_XY stretches the image to the view's bounds and ignores its aspect ratio, so it
		// fills a frame of any shape.
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}
}
