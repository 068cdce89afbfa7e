package unnamed;

import java.util.Comparator;

import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * The orderings of the app's lists, told apart by kind. Kind 3 (schedules screen rows,
 * KeyedSchedules): by the schedule's info, rows without a known schedule last. Kinds 0 and 2
 * (rules lists, MappingFunction and FragmentCallback) are still to be written by their users.
 */
public final class ComparatorRef implements Comparator {
    public final int kind;

    public ComparatorRef(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 3: {
                Schedule first = ((KeyedSchedules) a).schedule;
                Schedule second = ((KeyedSchedules) b).schedule;
                if (first == null || second == null) {
                    return Boolean.compare(first == null, second == null);
                }
                return first.info.compareTo(second.info);
            }
        }
        throw new IllegalArgumentException("No ordering of kind " + kind);
    }
}
