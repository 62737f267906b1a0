package com.revmob;

/**
 * Stand-in for the RevMob SDK's listener of an ad's life.
 */
public interface RevMobAdsListener {
	void onRevMobAdClicked();

	void onRevMobAdDismiss();

	void onRevMobAdDisplayed();

	void onRevMobAdNotReceived(String message);

	void onRevMobAdReceived();
}
