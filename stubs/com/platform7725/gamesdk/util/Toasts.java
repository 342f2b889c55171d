package com.platform7725.gamesdk.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the 7725 platform SDK's toast helper: shows the text in a Toast.
 */
public class Toasts {
	public static void makeText(Context context, String text) {
		Log.i("Toasts", text);
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
