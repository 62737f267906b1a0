/*
 * Native function that hides and releases the current fullscreen ad, if any, and clears any
 * pending show request.
 */
package com.torletra.revmob.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.torletra.revmob.Extension;

/**
 * Hides the currently displayed fullscreen ad
 */
public class HideFullscreen implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	Extension.context.hideFullscreen();
        return null;
    }
}
