package com.platform7725.gamesdk;

/**
 * Stand-in for the 7725 platform SDK's exit listener.
 */
public interface IExitEventsListener {
	void onExitEventDispatch();
}
