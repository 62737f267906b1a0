/*
 * Native function that opens a newly created ad link through the shared context and returns null.
 */
package com.torletra.revmob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Opens an ad link
 */
public class OpenAdLink implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	Extension.context.openAdLink();
        return null;
    }
}
