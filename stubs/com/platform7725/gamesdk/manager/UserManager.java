package com.platform7725.gamesdk.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the 7725 platform SDK's player info (not rebuilt): logs each call.
 */
public class UserManager {
	public static void setServer(Context context, String zoneId, String payCallbackUrl) {
		Log.i("UserManager", "setServer " + zoneId + " " + payCallbackUrl);
	}

	public static void setRole(Context context, String roleId, String roleName) {
		Log.i("UserManager", "setRole " + roleId + " " + roleName);
	}
}
