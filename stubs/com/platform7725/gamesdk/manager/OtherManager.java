package com.platform7725.gamesdk.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the 7725 platform SDK's log out (not rebuilt): logs the call.
 */
public class OtherManager {
	public static void exitGameNormal(Context context) {
		Log.i("OtherManager", "exitGameNormal");
	}
}
