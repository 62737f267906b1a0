/*
 * Native function that performs no work and always returns null to ActionScript.
 */
package com.torletra.revmob.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class HasCachedLink implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	return null;
    }
}
