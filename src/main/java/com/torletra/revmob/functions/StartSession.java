/*
 * Reads the testing mode from the first argument and starts the shared ExtensionContext with the
 * caller's activity.
 */
package com.torletra.revmob.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.torletra.revmob.Extension;

/**
 * Starts a RevMob session
 */
public class StartSession implements FREFunction {
    /**
     * Starts with the testing mode given as the first argument; a missing or non-int argument
     * gives 0, which start maps to DISABLED.
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	int testingMode = 0;
    	try {
    		testingMode = args[0].getAsInt();
    	} catch (Exception e) {
    	}
    	// The activity comes from the context passed in, but the session starts on the static
    	// Extension.context; in the tests these are the same object.
    	Extension.context.start(context.getActivity(), testingMode);
        return null;
    }
}
