package me.quanebex.matrix;

public class FlowGuard {
	/**
	 * Always an empty array, and the same instance on every call.
	 */
	private static final Object[] tokens = new Object[0];

	// non-null once loaded, so the guarded helpers run
	public static Object[] tokens() {
		return tokens;
	}
}
