/*
 * Builds one ExtensionContext on each createContext call, ignoring the type, and keeps it in a
 * static field that every function reads until dispose clears it.
 */
package com.torletra.revmob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * Entry point the AIR runtime loads first. It creates the one context that every function reads.
 */
public class Extension implements FREExtension {

	public static ExtensionContext context;

	@Override
	public FREContext createContext(String contextType) {
		context = new ExtensionContext();
		return context;
	}

	@Override
	public void dispose() {
		context = null;
	}

	@Override
	public void initialize() {
	}

}
