package com.platform7725.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the 7725 platform SDK's LINE sharing: asks Android for LINE and sends it the text.
 */
public class ShareByLINEActivity {
	private static final String LINE = "jp.naver.line.android";

	public static boolean checkLineInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(LINE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void shareText(Activity activity, String text) {
		Log.i("ShareByLINE", "shareText " + text);
		activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(LINE).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, text));
	}
}
