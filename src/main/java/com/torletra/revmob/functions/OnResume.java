/*
 * Native function that restarts the session on the caller's activity and re-requests any held
 * fullscreen ad.
 */
package com.torletra.revmob.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.torletra.revmob.Extension;

public class OnResume implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	Extension.context.resume(context.getActivity());
        return null;
    }
}
