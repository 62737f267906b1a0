package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREFunction: a function the ActionScript side calls by name.
 */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
