/*
 * Callback that takes an int together with a float and returns nothing.
 */
package unnamed;

public interface FloatConsumer {
    void accept(int i, float f);
}
