/*
 * Native function that takes no action on pause and returns null to ActionScript.
 */
package com.torletra.revmob.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OnPause implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        return null;
    }
}
