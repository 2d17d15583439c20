/*
 * Stand-in for the i-mobile SDK (not served): its ads are blocks in i-mobile's red with its name,
 * at the ad's size; its icons are squares with their titles under them; its splash and full
 * screen ads are a plain dialog with a close button, one at a time. Nothing is fetched.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImobileAdView extends LinearLayout {

	private static final int COLOR = 0xFFC62828;

	private static AlertDialog shown = null;

	/**
	 * A rectangle of width x height dp.
	 */
	public ImobileAdView(Context context, int width, int height) {
		super(context);
		TextView block = new TextView(context);
		block.setText("i-mobile");
		block.setTextColor(Color.WHITE);
		block.setGravity(Gravity.CENTER);
		block.setBackgroundColor(COLOR);
		addView(block, dp(width), dp(height));
	}

	/**
	 * count icons of iconSize dp, titles in titleColor ("#RRGGBB"); orientation 0 is a column.
	 */
	public ImobileAdView(Context context, int count, int iconSize, boolean titleVisible, String titleColor, int orientation) {
		super(context);
		setOrientation(orientation == 0 ? VERTICAL : HORIZONTAL);
		for (int i = 0; i < count; i++) {
			ColorDrawable art = new ColorDrawable(COLOR);
			art.setBounds(0, 0, dp(iconSize), dp(iconSize));
			TextView icon = new TextView(context);
			icon.setCompoundDrawables(null, art, null, null);
			icon.setText(titleVisible ? "i-mobile" : "");
			icon.setTextColor(Color.parseColor(titleColor));
			addView(icon);
		}
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	/**
	 * Shows the ad of this kind ("splash", "fullscreen") unless one is showing already.
	 */
	public static void showAd(Activity activity, String kind, DialogInterface.OnClickListener onClose) {
		if (shown != null && shown.isShowing()) {
			return;
		}
		shown = new AlertDialog.Builder(activity).setTitle("i-mobile " + kind).setCancelable(false)
				.setNegativeButton("Close", onClose).show();
	}
}
