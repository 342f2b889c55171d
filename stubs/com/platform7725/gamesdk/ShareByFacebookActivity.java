/*
 * Replies come at once from the account file, which LoginProActivity.account reads again on every
 * call; friends come from its friends entry, split at commas and then at the first colon into id
 * and name.
 */
package com.platform7725.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.platform7725.gamesdk.entity.FbInvitableUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 7725 platform SDK's Facebook sharing (Facebook is not reached): answers from the run's account.
 */
public class ShareByFacebookActivity {
	private static final String TAG = "ShareByFacebook";

	public interface IFacebookShareResultListener {
		void onClickListener(int requestCode, int resultCode);
	}

	public interface IFacebookInvitableFriendsResultListener {
		void onCompleted(int requestCode, List<FbInvitableUser> invitableFriends);
	}

	public interface IFacebookInviteFriendsResultListener {
		void onCompleted(int requestCode, String response);
	}

	/** Result 200 when the account has a Facebook name, 401 when it has none. */
	public static void show(Activity activity, int requestCode, ArrayList<String> list, IFacebookShareResultListener listener) {
		Log.i(TAG, "show " + list);
		String fbName = LoginProActivity.account().getProperty("fbName", "");
		listener.onClickListener(requestCode, fbName.isEmpty() ? 401 : 200);
	}

	public static void getInvitableFriends(Activity activity, int requestCode, IFacebookInvitableFriendsResultListener listener) {
		List<FbInvitableUser> friends = new ArrayList<FbInvitableUser>();
		for (String[] friend : friends()) {
			FbInvitableUser user = new FbInvitableUser();
			user.setId(friend[0]);
			user.setName(friend[1]);
			friends.add(user);
		}
		Log.i(TAG, "getInvitableFriends");
		listener.onCompleted(requestCode, friends);
	}

	public static void inviteFriends(Activity activity, int requestCode, String friendId, IFacebookInviteFriendsResultListener listener) {
		Log.i(TAG, "inviteFriends " + friendId);
		for (String[] friend : friends()) {
			if (friend[0].equals(friendId)) {
				listener.onCompleted(requestCode, "success");
				return;
			}
		}
		listener.onCompleted(requestCode, "error: not a friend");
	}

	private static List<String[]> friends() {
		List<String[]> friends = new ArrayList<String[]>();
		for (String friend : LoginProActivity.account().getProperty("friends", "").split(",")) {
			if (!friend.isEmpty()) {
				friends.add(friend.split(":", 2));
			}
		}
		return friends;
	}
}
