/*
 * Native function that requests a new ad link; the link object is discarded, and only its load or
 * error events reach ActionScript.
 */
package com.torletra.revmob.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.torletra.revmob.Extension;

/**
 * Loads an ad link from server
 */
public class CacheLink implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	Extension.context.cacheAdLink();
        return null;
    }
}
