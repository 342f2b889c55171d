package com.platform7725.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.platform7725.gamesdk.entity.User;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Stand-in for the 7725 platform SDK's sign-in (not rebuilt): signs in the account in the properties file that the
 * system property p7725.account names; with no such file the sign-in is cancelled.
 */
public class LoginProActivity {
	public static void login(int requestCode, ITopSDKEventsListener listener, Activity activity) {
		Properties account = account();
		Intent data = new Intent();
		if (!account.isEmpty()) {
			data.putExtra("user", new User(account));
		}
		Log.i("Login", "login " + account);
		listener.onEventDispatch(requestCode, data);
	}

	/** The run's account: the User's fields, fbName and friends (id:name,id:name); empty when there is none. */
	static Properties account() {
		Properties account = new Properties();
		String file = System.getProperty("p7725.account", "");
		try (Reader reader = Files.newBufferedReader(Paths.get(file))) {
			account.load(reader);
		} catch (IOException e) {
			Log.i("Login", "no account: " + e);
		}
		return account;
	}
}
