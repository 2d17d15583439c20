/*
 * Stand-in for the Nyoki SDK's genuine ad view (not served): a 300x100 dp block in Nyoki's yellow
 * with its name. Nothing is fetched.
 */
package jp.nyoki.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NyokiAdView extends TextView {

	public NyokiAdView(Context context) {
		super(context);
		setText("Nyoki");
		setTextColor(Color.BLACK);
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFFFDD835);
		float dp = getResources().getDisplayMetrics().density;
		setLayoutParams(new FrameLayout.LayoutParams((int) (300 * dp), (int) (100 * dp), Gravity.CENTER));
	}
}
