/*
 * Answers whether a fullscreen ad is ready by reading the static Extension.context, ignoring the
 * context and arguments the runtime passes in.
 */
package com.torletra.revmob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Tells whether a fullscreen ad is loaded and can be shown now
 */
public class HasCachedFullscreen implements FREFunction {
    /**
     * Returns the loaded state as a boolean, or null if the runtime cannot make the object.
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	// Any exception, including a null Extension.context before createContext or after dispose,
    	// becomes a null return.
    	try {
    		return FREObject.newObject(Extension.context.hasCachedFullscreen());
    	} catch (Exception e) {
    		return null;
    	}
    }
}
