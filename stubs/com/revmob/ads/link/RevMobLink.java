package com.revmob.ads.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the RevMob SDK's link ad: open() asks the activity to view the link.
 */
public class RevMobLink {
	private final Activity activity;

	public RevMobLink(Activity activity) {
		this.activity = activity;
	}

	public void open() {
		// Opens a fixed URI, whereas the SDK opens the ad's link.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("revmob://link")));
	}
}
