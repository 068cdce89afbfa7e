/*
 * Three constant arrays of attribute resource ids: one with five entries and two with one entry
 * each.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] STYLEABLE_ATTRS_A = {16842755, 2130968578, 2130968981, 2130968982, 2130969844};
    public static final int[] STYLEABLE_ATTRS_B = {2130969556};
    public static final int[] STYLEABLE_ATTRS_C = {2130969188};
}
