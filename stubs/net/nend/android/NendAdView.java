/*
 * Stand-in for the nend SDK (not served): its ads are blocks in nend's blue with its name, at the
 * ad's size; its icons are squares with their titles under them; its interstitial is a plain
 * dialog with a close button. Nothing is fetched; pause and resume only change a view's state.
 */
package net.nend.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NendAdView extends LinearLayout {

	private static final int COLOR = 0xFF1565C0;

	private boolean paused = false;

	/**
	 * A banner or rectangle of width x height dp, at the top of the space it is given.
	 */
	public NendAdView(Context context, int width, int height) {
		super(context);
		setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		TextView block = new TextView(context);
		block.setText("nend");
		block.setTextColor(Color.WHITE);
		block.setGravity(Gravity.CENTER);
		block.setBackgroundColor(COLOR);
		addView(block, dp(width), dp(height));
	}

	/**
	 * count icons of 57 dp; orientation 0 puts them in a column, 1 in a row.
	 */
	public NendAdView(Context context, int count, boolean titleVisible, int titleColor, int orientation) {
		super(context);
		setOrientation(orientation == 0 ? VERTICAL : HORIZONTAL);
		for (int i = 0; i < count; i++) {
			ColorDrawable art = new ColorDrawable(COLOR);
			art.setBounds(0, 0, dp(57), dp(57));
			TextView icon = new TextView(context);
			icon.setCompoundDrawables(null, art, null, null);
			icon.setText(titleVisible ? "nend" : "");
			icon.setTextColor(titleColor);
			addView(icon);
		}
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	public static void showInterstitial(Activity activity, DialogInterface.OnClickListener onClose) {
		new AlertDialog.Builder(activity).setTitle("nend").setCancelable(false)
				.setNegativeButton("Close", onClose).show();
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}
}
