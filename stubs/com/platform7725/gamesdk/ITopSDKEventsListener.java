package com.platform7725.gamesdk;

import android.content.Intent;

/**
 * Stand-in for the 7725 platform SDK's sign-in listener.
 */
public interface ITopSDKEventsListener {
	void onEventDispatch(int requestCode, Intent data);
}
