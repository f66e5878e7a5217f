package me.quanebex.matrix;

public class RuntimeGuard {
	/**
	 * One shared object, the same instance on every call.
	 */
	private static final Object current = new Object();

	// non-null once loaded, so the guarded helpers run
	public static Object current() {
		return current;
	}
}
