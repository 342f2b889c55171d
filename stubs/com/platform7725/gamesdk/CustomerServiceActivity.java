package com.platform7725.gamesdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the 7725 platform SDK's customer service (not rebuilt): logs the call.
 */
public class CustomerServiceActivity {
	public static void customer(Context context) {
		Log.i("CustomerService", "customer");
	}
}
