/*
 * Extends Resettable and adds no members of its own.
 */
package unnamed;

public interface ResettableHolder extends Resettable
{
}
