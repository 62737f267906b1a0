package com.torletra.revmob.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.torletra.revmob.Extension;

/**
 * Displays a fullscreen ad currently cached to memory
 */
public class ShowFullscreen implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	// Shows at once if loaded; otherwise the ad is shown when it finishes loading.
    	Extension.context.showFullscreen();
        return null;
    }
}
