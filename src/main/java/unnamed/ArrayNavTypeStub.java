/*
 * An empty final subclass of Resource that adds no members or behavior.
 */
package unnamed;

public final class ArrayNavTypeStub extends Resource {
}
