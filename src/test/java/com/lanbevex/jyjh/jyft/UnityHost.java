package com.lanbevex.jyjh.jyft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stands in for the Unity engine's calls (the start, not a test): makes each call in the -Dcalls file on
 * UnityPlayer.currentActivity by name on the UI thread, as AndroidJavaObject.Call does.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@BeforeClass
	public static void androidHandler() {
		// Stands for Android's default handler: prints the crash and ends the run.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
			ex.printStackTrace(System.out);
			System.exit(1);
		});
	}

	@Test
	public void run() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (String name : System.getProperty("installed", "").split(",")) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		Robolectric.buildActivity(MainActivity.class).setup();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			String[] call = line.split(" ", 2);
			Activity activity = UnityPlayer.currentActivity;
			System.out.println("Unity calls " + line);
			try {
				if (call.length == 1) {
					activity.getClass().getMethod(call[0]).invoke(activity);
				} else {
					activity.getClass().getMethod(call[0], String.class).invoke(activity, call[1]);
				}
			} catch (InvocationTargetException e) {
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e.getCause());
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
