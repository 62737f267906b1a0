package com.revmob.ads.fullscreen;

import com.revmob.RevMobAdsListener;

/**
 * Stand-in for the RevMob SDK's fullscreen ad: showing and hiding it report to its listener.
 */
public class RevMobFullscreen {
	private final RevMobAdsListener listener;

	public RevMobFullscreen(RevMobAdsListener listener) {
		this.listener = listener;
	}

	/**
	 * Draws nothing here, whereas the SDK displays the ad.
	 */
	public void show() {
		listener.onRevMobAdDisplayed();
	}

	public void hide() {
		listener.onRevMobAdDismiss();
	}
}
