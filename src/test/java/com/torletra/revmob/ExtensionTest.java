/*
 * Drives the extension with Robolectric and the stub FRE and RevMob classes. Each test loads a
 * fresh context, calls functions by name and checks the status events the context dispatches. Ad
 * loads are posted to the main looper, so call idles the looper after each function, while callNow
 * leaves loads pending so that ordering can be tested. Tests also read ExtensionContext fields
 * such as _testingMode and revmob directly.
 */
package com.torletra.revmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.revmob.RevMob;
import com.revmob.RevMobTestingMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the extension as the AIR runtime does and calls its functions by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
	/**
	 * Every status event in arrival order, each stored as "code level".
	 */
	private final List<String> events = new ArrayList<>();
	private Activity activity;
	private Map<String, FREFunction> functions;

	/**
	 * Follows the runtime's order: initialize, createContext, then attach. attach must come first
	 * because the stub context needs the activity and host before any function reads them or
	 * dispatches an event.
	 */
	@Before
	public void load() {
		Extension extension = new Extension();
		extension.initialize();
		FREContext context = extension.createContext("");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.attach(activity, (code, level) -> events.add(code + " " + level));
		functions = context.getFunctions();
	}

	/** Calls a function by name; ad results wait on the main looper. */
	private FREObject callNow(String name, FREObject... args) {
		return functions.get(name).call(Extension.context, args);
	}

	/** Calls a function by name, then runs the main looper so that ad results arrive. */
	private FREObject call(String name, FREObject... args) {
		FREObject result = callNow(name, args);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/**
	 * Clears events after starting, so counts in a test that starts twice cover only the second
	 * session.
	 */
	private void start(int testingMode) {
		call("startSession", FREObject.newObject(testingMode));
		events.clear();
	}

	/**
	 * The context dispatches code OK with the event name as level, so a load is recorded as "OK
	 * FULLSCREEN_AD_LOADED".
	 */
	private int count(String level) {
		return Collections.frequency(events, "OK " + level);
	}

	private boolean hasCachedFullscreen() {
		return call("hasCachedFullscreen").getAsBool();
	}

	@Test
	public void loadingRegistersEveryFunction() {
		// Exactly these ten names; adding or renaming a function fails this test.
		assertEquals(Set.of("startSession", "cacheFullscreen", "showFullscreen", "hideFullscreen",
				"hasCachedFullscreen", "openAdLink", "cacheLink", "onResume", "onPause", "hasCachedLink"),
				functions.keySet());
	}

	@Test
	public void startSessionMapsTestingModes() {
		start(1);
		assertEquals(RevMobTestingMode.WITH_ADS, Extension.context._testingMode);
		start(2);
		assertEquals(RevMobTestingMode.WITHOUT_ADS, Extension.context._testingMode);
		start(3);
		assertEquals(RevMobTestingMode.DISABLED, Extension.context._testingMode);
		// A call with no argument after start(1) falls back to DISABLED rather than keeping
		// WITH_ADS.
		start(1);
		call("startSession");
		assertEquals(RevMobTestingMode.DISABLED, Extension.context._testingMode);
	}

	@Test
	public void cacheFullscreenReportsLoadedOrError() {
		start(1);
		call("cacheFullscreen");
		assertEquals(1, count("FULLSCREEN_AD_LOADED"));
		// In WITHOUT_ADS the stub reports the ad as not received, which the context turns into
		// FULLSCREEN_AD_ERROR and no LOADED.
		start(2);
		call("cacheFullscreen");
		assertEquals(1, count("FULLSCREEN_AD_ERROR"));
		assertEquals(0, count("FULLSCREEN_AD_LOADED"));
	}

	@Test
	public void hasCachedFullscreenOnlyWhileLoadedAndNotShown() {
		start(1);
		assertFalse(hasCachedFullscreen());
		call("cacheFullscreen");
		assertTrue(hasCachedFullscreen());
		call("showFullscreen");
		assertFalse(hasCachedFullscreen());
		// Two requests are made before the looper runs, and runOneTask delivers only the first
		// load. The context is read directly because hasCachedFullscreen() would idle the looper
		// and deliver the second load too. The false result shows that only the latest request
		// counts.
		callNow("cacheFullscreen");
		callNow("cacheFullscreen");
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertFalse(Extension.context.hasCachedFullscreen());
	}

	@Test
	public void showFullscreenShowsLoadedAdAtOnce() {
		start(1);
		call("cacheFullscreen");
		// callNow shows that DISPLAYED is dispatched at once when an ad is already loaded.
		callNow("showFullscreen");
		assertEquals(1, count("FULLSCREEN_AD_DISPLAYED"));
	}

	@Test
	public void showFullscreenBeforeLoadShowsOnceItLoads() {
		start(1);
		// Showing before any load requests an ad and waits for LOADED, then shows it. A "java
		// showFullscreen" event comes before each attempt.
		call("showFullscreen");
		assertEquals(List.of("OK java showFullscreen", "OK FULLSCREEN_AD_LOADED",
				"OK java showFullscreen", "OK FULLSCREEN_AD_DISPLAYED"), events);
	}

	@Test
	public void hideFullscreenHidesHeldAdAndIgnoresNone() {
		start(1);
		// With no ad held, hide dispatches nothing.
		call("hideFullscreen");
		assertTrue(events.isEmpty());
		call("cacheFullscreen");
		call("hideFullscreen");
		assertEquals(1, count("FULLSCREEN_AD_CLOSED"));
		assertFalse(hasCachedFullscreen());
		// No second CLOSED appears, so hiding drops the held ad.
		call("hideFullscreen");
		assertEquals(1, count("FULLSCREEN_AD_CLOSED"));
		// A show still waiting on its load is cancelled by hide, so neither that load nor a later
		// cacheFullscreen displays the ad.
		callNow("showFullscreen");
		call("hideFullscreen");
		call("cacheFullscreen");
		assertEquals(0, count("FULLSCREEN_AD_DISPLAYED"));
	}

	@Test
	public void cacheLinkReportsLoadedOrError() {
		start(1);
		call("cacheLink");
		assertEquals(List.of("OK LINK_AD_LOADED"), events);
		start(2);
		call("cacheLink");
		assertEquals(List.of("OK LINK_AD_ERROR"), events);
	}

	@Test
	public void openAdLinkRequestsAndOpensNewLink() {
		start(1);
		// openAdLink both reports a newly loaded link and opens it, which the stub link does with
		// an ACTION_VIEW intent.
		call("openAdLink");
		assertEquals(1, count("LINK_AD_LOADED"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void onResumeRestartsWithSameModeAndRequestsHeldAdAnew() {
		start(2);
		// With no fullscreen ad requested yet, onResume requests none, so no ERROR is dispatched.
		call("onResume");
		assertEquals(0, count("FULLSCREEN_AD_ERROR"));
		RevMob before = Extension.context.revmob;
		call("cacheFullscreen");
		// Once an ad has been requested, onResume builds a new RevMob session with the same mode
		// and requests the ad again, which gives a second ERROR.
		call("onResume");
		assertNotSame(before, Extension.context.revmob);
		assertEquals(RevMobTestingMode.WITHOUT_ADS, Extension.context._testingMode);
		assertEquals(2, count("FULLSCREEN_AD_ERROR"));
	}

	@Test
	public void onPauseAndHasCachedLinkReturnNull() {
		start(1);
		assertNull(call("onPause"));
		assertNull(call("hasCachedLink"));
		assertTrue(events.isEmpty());
	}
}
