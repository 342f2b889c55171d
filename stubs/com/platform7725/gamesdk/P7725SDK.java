/*
 * Each method ignores its Context and only logs its name and any string arguments under one tag.
 */
package com.platform7725.gamesdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the 7725 platform SDK's entry class (the SDK's services are not rebuilt): logs each call.
 */
public class P7725SDK {
	private static final String TAG = "P7725SDK";

	public static void initThirdPartyPlugins(Context context) {
		Log.i(TAG, "initThirdPartyPlugins");
	}

	public static void onCreate(Context context) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Context context) {
		Log.i(TAG, "onStart");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onStop(Context context) {
		Log.i(TAG, "onStop");
	}

	public static void onBackPressed(Context context) {
		Log.i(TAG, "onBackPressed");
	}

	public static void onDestroy(Context context) {
		Log.i(TAG, "onDestroy");
	}

	public static void createRole(String roleName) {
		Log.i(TAG, "createRole " + roleName);
	}

	public static void showBindingView(Context context, String msg) {
		Log.i(TAG, "showBindingView " + msg);
	}

	public static void onPurchase(Context context, String currency, String money) {
		Log.i(TAG, "onPurchase " + currency + " " + money);
	}
}
