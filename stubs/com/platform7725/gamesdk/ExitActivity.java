package com.platform7725.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

/**
 * Stand-in for the 7725 platform SDK's exit confirmation: a dialog whose confirm button calls the listener.
 */
public class ExitActivity {
	public static void exit(Activity activity, IExitEventsListener listener) {
		Log.i("Exit", "exit");
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏?")
				.setPositiveButton("确定", (dialog, which) -> listener.onExitEventDispatch())
				.setNegativeButton("取消", null)
				.show();
	}
}
