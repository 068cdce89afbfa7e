/*
 * Joins BaseCallback and Resettable into one type and adds no members.
 */
package unnamed;

public interface CombinedCallback extends BaseCallback, Resettable {
}
