package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the AIR runtime's FREContext. The host playing the runtime (the example, the tests)
 * hands it the activity and hears its status events through attach.
 */
public abstract class FREContext {
	private Activity activity;
	private BiConsumer<String, String> host;

	public void attach(Activity activity, BiConsumer<String, String> host) {
		this.activity = activity;
		this.host = host;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Calls the host at once on the calling thread, while AIR delivers the event to ActionScript
	 * asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		host.accept(code, level);
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
