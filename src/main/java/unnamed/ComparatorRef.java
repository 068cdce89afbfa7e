package unnamed;

import java.util.Comparator;
import java.util.UUID;

import kotlin.Pair;

import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * The orderings of the app's lists, told apart by kind. Kind 3 (schedules screen rows,
 * KeyedSchedules): by the schedule's info, rows without a known schedule last. Kind 2 (the rules
 * screen's pages, RulesPagesCallback: (definition id, rules) pairs): by the definition id, the
 * rules without a definition first. Kind 0 (a rules page's rows, RowModel, from MappingFunction):
 * by directory, then by pattern.
 */
public final class ComparatorRef implements Comparator {
    public final int kind;

    public ComparatorRef(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                RowModel first = (RowModel) a;
                RowModel second = (RowModel) b;
                int byDirectory = first.directory.compareTo(second.directory);
                return byDirectory != 0 ? byDirectory : first.pattern.compareTo(second.pattern);
            }
            case 2: {
                UUID first = (UUID) ((Pair) a).getFirst();
                UUID second = (UUID) ((Pair) b).getFirst();
                if (first == null || second == null) {
                    return Boolean.compare(second == null, first == null);
                }
                return first.compareTo(second);
            }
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
