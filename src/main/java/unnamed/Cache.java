/*
 * Adds nothing to BaseCache and only narrows the type.
 */
package unnamed;

public interface Cache extends BaseCache {
}
