package com.platform7725.gamesdk.floats;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the 7725 platform SDK's floating menu (not rebuilt): logs each call.
 */
public class FloatManager {
	private static final String TAG = "FloatManager";

	public static void init(Context context, int position) {
		Log.i(TAG, "init " + position);
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
