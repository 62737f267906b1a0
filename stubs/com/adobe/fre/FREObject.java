package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREObject: an ActionScript value handed across, here an int or
 * a boolean.
 */
public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public int getAsInt() {
		if (!(value instanceof Integer)) {
			// AIR throws FRETypeMismatchException for a wrong type, while this stub throws
			// IllegalStateException.
			throw new IllegalStateException("not an int: " + value);
		}
		return (Integer) value;
	}

	public boolean getAsBool() {
		if (!(value instanceof Boolean)) {
			throw new IllegalStateException("not a boolean: " + value);
		}
		return (Boolean) value;
	}
}
