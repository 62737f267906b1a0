package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.revmob.ads.link.RevMobLink;

/**
 * Stand-in for the RevMob SDK's session; it reaches no ad server. Each ad is returned at once and
 * its load is reported later on the main looper: not received in WITHOUT_ADS mode, else received.
 */
public class RevMob {
	private RevMobTestingMode testingMode;

	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public void setTestingMode(RevMobTestingMode testingMode) {
		this.testingMode = testingMode;
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		load(listener);
		return new RevMobFullscreen(listener);
	}

	public RevMobLink createAdLink(Activity activity, RevMobAdsListener listener) {
		load(listener);
		return new RevMobLink(activity);
	}

	private void load(RevMobAdsListener listener) {
		// The mode is captured at creation. DISABLED or an unset mode still reports received here,
		// whereas the SDK would request a real ad.
		RevMobTestingMode mode = testingMode;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (mode == RevMobTestingMode.WITHOUT_ADS) {
				listener.onRevMobAdNotReceived("no ads in testing mode WITHOUT_ADS");
			} else {
				listener.onRevMobAdReceived();
			}
		});
	}
}
