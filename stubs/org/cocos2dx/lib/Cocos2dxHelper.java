/*
 * Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt here): only the call that
 * the game's activity makes.
 */
package org.cocos2dx.lib;

import android.os.Process;

public class Cocos2dxHelper {

	public static void terminateProcess() {
		Process.killProcess(Process.myPid());
	}
}
