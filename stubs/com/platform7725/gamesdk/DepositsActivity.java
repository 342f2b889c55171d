package com.platform7725.gamesdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the 7725 platform SDK's billing (not rebuilt): logs the order, which stays unpaid.
 */
public class DepositsActivity {
	public static void pay(Context context, String customInfo, String extra) {
		Log.i("Deposits", "pay customInfo=" + customInfo + " extra=" + extra + ": unpaid");
	}
}
