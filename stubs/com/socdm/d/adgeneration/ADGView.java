/*
 * Stand-in for the AdGeneration SDK's ad view (not served): a block in AdGeneration's purple with
 * its name, at the ad's size. Nothing is fetched.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class ADGView extends TextView {

	public ADGView(Context context, int width, int height) {
		super(context);
		setText("AdGeneration");
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFF6A1B9A);
		float dp = getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (width * dp), (int) (height * dp)));
	}
}
