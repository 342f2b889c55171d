/*
 * Sets up the game SDK's third-party plugins, removes session cookies and installs a process-wide
 * crash handler. The static context and instance are set in onCreate, so getContext and
 * getInstance return null before then. On a crash, the handler logs the full stack trace. If
 * external storage is mounted, it also writes the trace to a timestamped file there and shows a
 * toast with the path. It then waits five seconds and passes the exception to the handler that was
 * installed before.
 */
package com.lanbevex.jyjh.jyft;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.platform7725.gamesdk.P7725SDK;
import com.platform7725.gamesdk.util.Toasts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @简述: sdk集成的Application
 */
public class P7725Application extends Application {
	private static Context mContext;
	private static P7725Application app;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
		app = this;
		P7725SDK.initThirdPartyPlugins(this);
		Log.d("lylx", "sdk初始化");
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		CookieSyncManager.createInstance(getContext());
		CookieManager.getInstance().removeSessionCookie();
		new ExceptionHandler().initExceptionHandler();
	}

	public static P7725Application getInstance() {
		return app;
	}

	public static Context getContext() {
		return mContext;
	}

	private final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
		private Thread.UncaughtExceptionHandler mExceptionHandler;

		public void initExceptionHandler() {
			// The previous default is saved before it is replaced, so uncaughtException can pass
			// each crash on to it.
			mExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			// A null throwable skips both the logging and the hand-off to the previous handler.
			if (ex != null) {
				// Any failure while logging is swallowed, so the previous handler still receives
				// the crash.
				try {
					dealError(ex);
				} catch (Exception e) {
				}
				mExceptionHandler.uncaughtException(thread, ex);
			}
		}

		@SuppressLint("SimpleDateFormat")
		private void dealError(Throwable ex) throws Exception {
			Writer writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			Throwable cause = ex.getCause();
			// The trace of each cause down the chain is added after the top-level trace.
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			String result = writer.toString();

			Log.e("com.platform7725.sdk.test", result);
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File logFileDir = new File(
						Environment.getExternalStorageDirectory()
								+ "/_7725Log/");
				if (!logFileDir.exists()) {
					logFileDir.mkdirs();
				}

				// The file name carries a yyyy-MM-dd_HH-mm-ss timestamp, so each crash in a
				// different second gets its own file.
				final String nameFile = logFileDir + "/error_"
						+ new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".txt";
				// The toast runs on a new thread that prepares its own Looper, and Looper.loop
				// keeps that thread alive to handle it.
				new Thread() {
					public void run() {
						Looper.prepare();
						Toasts.makeText(mContext, "出现异常,异常保存到了：" + nameFile);
						Looper.loop();
					}
				}.start();

				logFileDir.createNewFile();
				FileOutputStream outStream = new FileOutputStream(nameFile);
				outStream.write(result.getBytes());
				outStream.flush();
				outStream.close();
			}
			// This sleep runs whether or not storage is mounted, and it delays the hand-off to the
			// previous handler by five seconds.
			Thread.sleep(5000);
		}
	}
}
