/*
 * Holds the RevMob session, one fullscreen ad and one ad link, and reports SDK callbacks to
 * ActionScript as status events. Native functions such as ShowFullscreen reach this state through
 * the static Extension.context instance. A fullscreen ad moves through requested, loaded and shown
 * states kept in _fullscreen, _isFullscreenLoaded and _doShowFullscreen, so a show can be asked
 * for before loading ends. start must run before caching or showing, since those calls use revmob.
 */
package com.torletra.revmob;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.torletra.revmob.functions.CacheFullscreen;
import com.torletra.revmob.functions.CacheLink;
import com.torletra.revmob.functions.HasCachedLink;
import com.torletra.revmob.functions.HideFullscreen;
import com.torletra.revmob.functions.OnPause;
import com.torletra.revmob.functions.OnResume;
import com.torletra.revmob.functions.ShowFullscreen;
import com.torletra.revmob.functions.StartSession;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.RevMobTestingMode;
import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.revmob.ads.link.RevMobLink;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {

	public RevMob revmob;

	/**
	 * Kept after start so resume can apply the same mode to the new session.
	 */
	public RevMobTestingMode _testingMode;

	private RevMobLink _adLink;
	private RevMobFullscreen _fullscreen;

	/**
	 * Set when a show was asked for before the current ad loaded; onRevMobAdReceived then shows
	 * it.
	 */
	private Boolean _doShowFullscreen = false;
	/**
	 * True only between the current ad's load callback and its show, hide or replacement.
	 */
	private Boolean _isFullscreenLoaded = false;

	/**
	 * Builds a new ad link on every call; the link is returned, not stored, so openAdLink keeps
	 * the one it opens.
	 */
	public RevMobLink cacheAdLink() {
		RevMobAdsListener listener = new RevMobAdsListener() {
			@Override
			public void onRevMobAdClicked() {
			}

			@Override
			public void onRevMobAdDismiss() {
				// Drops the reference once the user closes the link.
				_adLink = null;
			}

			@Override
			public void onRevMobAdDisplayed() {
			}

			@Override
			public void onRevMobAdNotReceived(String message) {
				// The event name travels as the status level, while the code is always OK.
				dispatchStatusEventAsync("OK", "LINK_AD_ERROR");
			}

			@Override
			public void onRevMobAdReceived() {
				dispatchStatusEventAsync("OK", "LINK_AD_LOADED");
			}
		};
		return revmob.createAdLink(Extension.context.getActivity(), listener);
	}

	public void cacheFullscreen(Activity activity) {
		dispatchStatusEventAsync("OK", "java cacheFullscreen");
		// Cleared before requesting so hasCachedFullscreen reports false until the new ad loads; a
		// pending show request is kept and fires on that load.
		_isFullscreenLoaded = false;
		_fullscreen = getFullscreen(activity);
	}

	@Override
	public void dispose() {
	}

	public RevMobFullscreen getFullscreen(Activity activity) {
		// A final one-element array lets the listener, created before the ad exists, compare its
		// own ad with _fullscreen once the ad is assigned.
		final RevMobFullscreen[] ad = new RevMobFullscreen[1];
		RevMobAdsListener listener = new RevMobAdsListener() {
			@Override
			public void onRevMobAdClicked() {
				dispatchStatusEventAsync("OK", "FULLSCREEN_AD_CLICKED");
			}

			@Override
			public void onRevMobAdDismiss() {
				dispatchStatusEventAsync("OK", "FULLSCREEN_AD_CLOSED");
				// Dropping the reference makes the next showFullscreen request a new ad.
				// A replaced ad leaves its successor held.
				if (ad[0] == _fullscreen) {
					_fullscreen = null;
				}
			}

			@Override
			public void onRevMobAdDisplayed() {
				dispatchStatusEventAsync("OK", "FULLSCREEN_AD_DISPLAYED");
			}

			@Override
			public void onRevMobAdNotReceived(String message) {
				dispatchStatusEventAsync("OK", "FULLSCREEN_AD_ERROR");
			}

			@Override
			public void onRevMobAdReceived() {
				dispatchStatusEventAsync("OK", "FULLSCREEN_AD_LOADED");
				// An ad that was replaced or hidden before it loaded changes nothing.
				if (ad[0] != _fullscreen) {
					return;
				}
				_isFullscreenLoaded = true;
				// show now if a show was requested before the ad finished loading
				if (_doShowFullscreen) {
					showFullscreen();
				}
			}
		};
		ad[0] = revmob.createFullscreen(Extension.context.getActivity(),
				listener);
		return ad[0];
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Keys are the names the ActionScript side passes to call; a new map is built on each
		// call.
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		map.put("startSession", new StartSession());
		map.put("cacheFullscreen", new CacheFullscreen());
		map.put("showFullscreen", new ShowFullscreen());
		map.put("hideFullscreen", new HideFullscreen());
		map.put("hasCachedFullscreen", new HasCachedFullscreen());
		map.put("openAdLink", new OpenAdLink());
		map.put("cacheLink", new CacheLink());
		map.put("onResume", new OnResume());
		map.put("onPause", new OnPause());
		map.put("hasCachedLink", new HasCachedLink());
		return map;
	}

	public Boolean hasCachedFullscreen() {
		return _isFullscreenLoaded;
	}

	public void hideFullscreen() {
		// Does nothing when no ad is held; otherwise it also clears the pending show so a later
		// cached ad does not appear on load.
		if (_fullscreen != null) {
			_fullscreen.hide();
			_fullscreen = null;
			_isFullscreenLoaded = false;
			_doShowFullscreen = false;
		}
	}

	public void openAdLink() {
		dispatchStatusEventAsync("OK", "java openAdLink");
		// Replaces any earlier link with a freshly created one and opens it at once.
		_adLink = cacheAdLink();
		_adLink.open();
	}

	public void resume(Activity activity) {
		// Restarts the session on the given activity and reapplies the mode saved by start.
		revmob = RevMob.start(activity);
		revmob.setTestingMode(_testingMode);
		// A held ad is swapped for one requested from the new session; the old ad's load callback
		// is then ignored because it no longer matches _fullscreen.
		if(_fullscreen != null) {
			_isFullscreenLoaded = false;
			_fullscreen = getFullscreen(activity);
		}
		dispatchStatusEventAsync("OK", "java resume");
	}

	public void showFullscreen() {
		dispatchStatusEventAsync("OK", "java showFullscreen");
		if (_fullscreen == null) {
			_fullscreen = getFullscreen(Extension.context.getActivity());
		}
		// Example: a first call with no ad requests one and sets _doShowFullscreen; when it loads,
		// onRevMobAdReceived calls back here, finds it loaded, clears both flags and shows it.
		if (_isFullscreenLoaded) {
			_doShowFullscreen = false;
			_isFullscreenLoaded = false;
			_fullscreen.show();
		} else {
			_doShowFullscreen = true;
		}
	}

	public void start(Activity activity, int testingMode) {
		revmob = RevMob.start(activity);
		// 1 maps to WITH_ADS, 2 to WITHOUT_ADS, and any other value, such as 0 or 7, disables
		// testing mode.
		if (testingMode == 1) {
			_testingMode = RevMobTestingMode.WITH_ADS;
		} else if (testingMode == 2) {
			_testingMode = RevMobTestingMode.WITHOUT_ADS;
		} else {
			_testingMode = RevMobTestingMode.DISABLED;
		}
		revmob.setTestingMode(_testingMode);
	}

}
