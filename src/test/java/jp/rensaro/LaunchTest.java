/*
 * Checks the launch. The content frame holds the splash beside the ad layer until the first scene.
 * Entering a scene removes the splash once, even when two scene changes come from another thread
 * before the UI thread runs. Destroying the activity ends the process.
 */
package jp.rensaro;

import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import jp.rensaro.TapBaseBall.TapBaseBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsSplashUnderAdLayerUntilFirstScene() {
		ActivityController<TapBaseBall> controller = Robolectric.buildActivity(TapBaseBall.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		ViewGroup frame = (ViewGroup) content.getChildAt(0);
		// Before any scene the frame has two children, and the ad layer, with content description
		// advertisingLayout, is at index 1.
		assertEquals(2, frame.getChildCount());
		assertEquals("advertisingLayout", frame.getChildAt(1).getContentDescription());

		TapBaseBall.setWindowSize(640, 960);
		TapBaseBall.onSceneEnter(1);
		// Entering a scene removes the other child, so the ad layer moves to index 0.
		assertEquals(1, frame.getChildCount());
		assertEquals("advertisingLayout", frame.getChildAt(0).getContentDescription());

		// Destroying the activity kills the app's own process, which ShadowProcess records instead
		// of ending the test JVM.
		controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void twoSceneChangesBeforeTheUiThreadRunsRemoveTheSplashOnce() throws Exception {
		ViewGroup content = Robolectric.buildActivity(TapBaseBall.class).setup().get().findViewById(android.R.id.content);
		ViewGroup frame = (ViewGroup) content.getChildAt(0);
		TapBaseBall.setWindowSize(640, 960);
		// Both scene changes come from a thread other than the main one.
		Thread engine = new Thread(() -> {
			TapBaseBall.onSceneEnter(1);
			TapBaseBall.onSceneEnter(0);
		});
		engine.start();
		engine.join();
		// Idling runs the work both calls posted to the main looper. One remaining child shows the
		// splash was removed only once and the ad layer stayed.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, frame.getChildCount());
	}
}
