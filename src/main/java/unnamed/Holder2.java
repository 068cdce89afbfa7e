/*
 * Wraps one ComponentHolder reference, not checked for null, in a final field.
 */
package unnamed;

public final class Holder2 {
    public final ComponentHolder value;

    public Holder2(ComponentHolder holder) {
        super();
        this.value = holder;
    }
}
