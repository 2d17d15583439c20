/*
 * Stand-in for the AdStir SDK's banner view (not served): a 320x50 dp block in AdStir's orange with
 * its name, at the bottom of the space it is given. Nothing is fetched; pause and destroy only
 * change its state.
 */
package com.ad_stir;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdstirView extends LinearLayout {

	public static final String RUNNING = "running";
	public static final String PAUSED = "paused";
	public static final String DESTROYED = "destroyed";

	private String state = RUNNING;

	public AdstirView(Context context) {
		super(context);
		setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		TextView block = new TextView(context);
		block.setText("AdStir");
		block.setTextColor(Color.BLACK);
		block.setGravity(Gravity.CENTER);
		block.setBackgroundColor(0xFFFF9800);
		float dp = getResources().getDisplayMetrics().density;
		addView(block, (int) (320 * dp), (int) (50 * dp));
	}

	public void pause() {
		state = PAUSED;
	}

	public void destroy() {
		state = DESTROYED;
	}

	public String getState() {
		return state;
	}
}
