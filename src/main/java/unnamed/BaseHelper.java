/*
 * Abstract subclass of TypeFactory that declares no members of its own.
 */
package unnamed;

public abstract class BaseHelper extends TypeFactory {
}
