/*
 * Holds the constant NO_VALUE, which is zero.
 */
package unnamed;

public abstract class ThreadDefaults {
	public static final int NO_VALUE = 0;

	static {
		new ThreadLocal<>();
	}
}
