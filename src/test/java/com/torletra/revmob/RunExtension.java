/*
 * Runs as a JUnit test so that Robolectric supplies an activity and a main looper. It loads the
 * extension as ExtensionTest does, then calls each -Dcalls entry with an optional int argument. It
 * prints each result and the events heard, idling the looper so that ad loads print before the
 * next call.
 */
package com.torletra.revmob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Plays the AIR runtime's part, which cannot run here: loads the extension, then calls each
 * function in -Dcalls ("name" or "name:int", space-separated) and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExtension {
	@Test
	public void run() {
		Extension extension = new Extension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.attach(Robolectric.buildActivity(Activity.class).setup().get(),
				(code, level) -> System.out.println("  event " + code + " " + level));
		Map<String, FREFunction> functions = context.getFunctions();
		// With no -Dcalls the split yields one empty name, which is reported as not registered.
		for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
			String[] parts = call.split(":");
			FREFunction function = functions.get(parts[0]);
			System.out.println(call);
			if (function == null) {
				System.out.println("  no such function is registered");
				continue;
			}
			// For example, "startSession:1" passes int 1. Text after the colon that is not a
			// number makes parseInt throw, which ends the run.
			FREObject[] args = parts.length > 1
					? new FREObject[] { FREObject.newObject(Integer.parseInt(parts[1])) }
					: new FREObject[0];
			FREObject result = function.call(context, args);
			// Results are read as booleans, so a function that returns an int object throws here.
			System.out.println("  returned " + (result == null ? "null" : result.getAsBool()));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
