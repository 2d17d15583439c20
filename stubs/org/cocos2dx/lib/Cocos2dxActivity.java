/*
 * Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): it only gives the
 * game's activity the FrameLayout that the engine's GL view would fill, as its content view.
 */
package org.cocos2dx.lib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends FragmentActivity {

	protected FrameLayout mFrameLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
	}
}
