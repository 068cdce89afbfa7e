/*
 * Holds one shared CommonUtils instance, built with argument 8.
 */
package unnamed;

public abstract class Defaults4 {
	public static final CommonUtils DEFAULT_POOL = new CommonUtils(8);
}
