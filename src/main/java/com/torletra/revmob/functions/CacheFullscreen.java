/*
 * Native function that starts loading a fullscreen ad for the calling context's activity, without
 * showing it, and returns null.
 */
package com.torletra.revmob.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.torletra.revmob.Extension;

/**
 * Loads a fullscreen ad to memory
 */
public class CacheFullscreen implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	Extension.context.cacheFullscreen(context.getActivity());
        return null;
    }
}
