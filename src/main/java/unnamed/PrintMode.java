/*
 * Three print modes, whose ordinals follow declaration order.
 */
package unnamed;

public enum PrintMode {
	PRETTY,
	DEBUG,
	NONE
}
