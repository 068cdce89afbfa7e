/*
 * Compares Comparable values in ascending order when order is 0 and in descending order for any
 * other value. NATURAL and REVERSE are shared instances that reversed swaps between.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator NATURAL = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSE = new NaturalOrderComparator(1);
    public final int order;

    public NaturalOrderComparator(final int ordinal) {
        this.order = ordinal;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        int result;
        switch(order) {
        case 0:
            // Arguments that are not Comparable fail with ClassCastException.
            result = ((Comparable)a).compareTo((Object)((Comparable)b));
            break;
        default:
            // Swapping the operands flips the sign: compare(1, 2) is negative for NATURAL and
            // positive for REVERSE.
            result = ((Comparable)b).compareTo((Object)((Comparable)a));
        }

        return result;
    }

    @Override
    public final Comparator reversed() {
        Comparator result;
        switch(order) {
            case 0:
                // Returns the shared opposite instance, so reversing twice gives back NATURAL.
                result = (Comparator) REVERSE;
                break;
            default:
                result = (Comparator) NATURAL;
        }

        return result;
    }
}
