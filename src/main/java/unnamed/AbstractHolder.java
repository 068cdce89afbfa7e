/*
 * Abstract type that adds no members of its own to TypeFactory.
 */
package unnamed;

public abstract class AbstractHolder extends TypeFactory {
}
