/*
 * Robolectric shadow for TapBaseBall's static native calls, so tests run without the native
 * library. Each call appends its argument to a static list in call order, and nothing in this
 * class clears those lists between tests.
 */
package jp.rensaro;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import jp.rensaro.TapBaseBall.TapBaseBall;

/**
 * Records what reaches the game through TapBaseBall's native methods.
 */
@Implements(TapBaseBall.class)
public class ShadowTapBaseBall extends ShadowActivity {

	public static final List<Boolean> continued = new ArrayList<>();
	public static final List<Boolean> permissionResults = new ArrayList<>();

	@Implementation
	protected static int continueToGame(boolean activate) {
		continued.add(activate);
		// Every call gets a fixed 0 as the game's answer.
		return 0;
	}

	@Implementation
	protected static void requestPermissionsResultExternalStorage(boolean result) {
		permissionResults.add(result);
	}
}
