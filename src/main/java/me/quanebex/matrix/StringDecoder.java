package me.quanebex.matrix;

public class StringDecoder {
	// the strings are not hidden in this source, so the argument comes back as it is
	public static String xorString(String text) {
		// A null argument comes back as null.
		return text;
	}
}
