/*
 * A single Comparator class that holds many unrelated orderings, chosen by the kind value fixed at
 * construction; DEFAULT uses kind 0. Each branch casts both arguments to the type that its kind
 * expects, so passing other objects throws ClassCastException. Most branches use
 * ComparisonsKt.compareValues, which puts null before any non-null value and otherwise uses
 * natural order. Any kind outside 0 to 28, negative ones included, falls to the default branch,
 * which orders by index.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Method;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import stasis.client_android.lib.model.server.schedules.Schedule;
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry;

public final class MultiComparator implements Comparator {
    /**
     * The field is final, so one instance always applies the same ordering.
     */
    public final int kind;

    public static final MultiComparator DEFAULT = new MultiComparator(0);

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Higher-ranked declarations first, then by name.
                DeclarationDescriptor declaration = (DeclarationDescriptor) first;
                DeclarationDescriptor otherDeclaration = (DeclarationDescriptor) second;
                // Subtracting in reverse order sorts higher ranks first: an enum entry (8) against
                // a constructor (7) gives 7 - 8 = -1.
                int diff = rank(otherDeclaration) - rank(declaration);
                Integer result;
                if (diff != 0) {
                    result = Integer.valueOf(diff);
                } else if (DescriptorUtils.isEnumEntry(declaration)
                        && DescriptorUtils.isEnumEntry(otherDeclaration)) {
                    result = Integer.valueOf(0);
                } else {
                    // Equal ranks that are not both enum entries fall to name order; for example,
                    // two functions without receivers (both rank 4) compare by Name.
                    Name name = declaration.getName();
                    Name otherName = otherDeclaration.getName();
                    int byName = name.compareTo(otherName);
                    if (byName != 0) {
                        result = Integer.valueOf(byName);
                    } else {
                        // A null result marks equal names and becomes 0 below.
                        result = null;
                    }
                }

                if (result != null) {
                    return result.intValue();
                } else {
                    return 0;
                }
            }

            case 1: {
                // Cases 1 and 2 apply the same ordering, by id.
                AssignmentItem item = (AssignmentItem) first;
                AssignmentItem otherItem = (AssignmentItem) second;
                return ComparisonsKt.compareValues(item.id, otherItem.id);
            }

            case 2: {
                AssignmentItem item = (AssignmentItem) first;
                AssignmentItem otherItem = (AssignmentItem) second;
                return ComparisonsKt.compareValues(item.id, otherItem.id);
            }

            case 3: {
                AnalyticsEntry.Event event = (AnalyticsEntry.Event) first;
                AnalyticsEntry.Event otherEvent = (AnalyticsEntry.Event) second;
                return ComparisonsKt.compareValues(event.getId(), otherEvent.getId());
            }

            case 4: {
                AnalyticsEntry.Failure failure = (AnalyticsEntry.Failure) first;
                AnalyticsEntry.Failure otherFailure = (AnalyticsEntry.Failure) second;
                return ComparisonsKt.compareValues(failure.getTimestamp(), otherFailure.getTimestamp());
            }

            case 5: {
                int[] array = (int[]) first;
                int[] otherArray = (int[]) second;
                // Only the first element of each array counts: [3, 9] against [5, 1] gives 3 - 5 =
                // -2. Each array must hold at least one element.
                int firstValue = array[0];
                int secondValue = otherArray[0];
                return (firstValue - secondValue);
            }

            case 6: {
                Command command = (Command) first;
                Command otherCommand = (Command) second;
                return ComparisonsKt.compareValues(command.sequenceId, otherCommand.sequenceId);
            }

            case 7: {
                Pair pair = (Pair) first;
                Pair otherPair = (Pair) second;
                // Cases 7, 8 and 28 all order pairs by their first component read as a String.
                return ComparisonsKt.compareValues((String) pair.getFirst(), (String) otherPair.getFirst());
            }

            case 8: {
                Pair pair = (Pair) first;
                Pair otherPair = (Pair) second;
                return ComparisonsKt.compareValues((String) pair.getFirst(), (String) otherPair.getFirst());
            }

            case 9: {
                DatasetDefinition definition = (DatasetDefinition) first;
                DatasetDefinition otherDefinition = (DatasetDefinition) second;
                // Same ordering as case 14, by the info field.
                return ComparisonsKt.compareValues(definition.info, otherDefinition.info);
            }

            case 10: {
                String name = (String) first;
                String otherName = (String) second;
                // A null name throws NullPointerException here, before any character is read.
                name.getClass();
                otherName.getClass();
                // The first four characters are skipped when comparing.
                int len = Math.min(name.length(), otherName.length());
                // Strings of four characters or fewer skip the loop entirely and are ordered by
                // length alone.
                for (int i = 4; i < len; ++i) {
                    char curr = name.charAt(i);
                    char otherCurr = otherName.charAt(i);
                    if (curr != otherCurr) {
                        // The first differing character decides, reduced to -1 or 1 by the sign of
                        // Objects2.compare.
                        return Objects2.compare(curr, otherCurr) < 0 ? -1 : 1;
                    }
                }

                len = name.length();
                int otherLen = otherName.length();
                // When all compared characters are equal, the shorter string comes first: "abcdXY"
                // against "wxyzX" matches at index 4 and then returns 1, because 6 > 5.
                if (len == otherLen) {
                    return 0;
                } else {
                    return len < otherLen ? -1 : 1;
                }
            }

            case 11: {
                TypeParameterDescriptor typeParameterDescriptor = (TypeParameterDescriptor) first;
                TypeParameterDescriptor otherTypeParameterDescriptor = (TypeParameterDescriptor) second;
                // Type parameters compare by their fully qualified name rendered as a string.
                return ComparisonsKt.compareValues(
                        DescriptorUtils.getFqName(typeParameterDescriptor).asString(),
                        DescriptorUtils.getFqName(otherTypeParameterDescriptor).asString());
            }

            case 12: {
                View view = (View) first;
                View otherView = (View) second;
                // Higher Z sorts first: Z 4 against Z 2 gives -1.
                float elevation = ViewCompat.getZ(view);
                float otherElevation = ViewCompat.getZ(otherView);
                int order = 1;
                if (elevation > otherElevation) {
                    order = -1;
                } else if (!(elevation < otherElevation))
                    order = 0;
                return order;
            }

            case 13: {
                DatasetDefinition dataset = (DatasetDefinition) first;
                DatasetDefinition otherDataset = (DatasetDefinition) second;
                return ComparisonsKt.compareValues(dataset.created, otherDataset.created);
            }

            case 14: {
                DatasetDefinition dataset = (DatasetDefinition) first;
                DatasetDefinition otherDataset = (DatasetDefinition) second;
                return ComparisonsKt.compareValues(dataset.info, otherDataset.info);
            }

            case 15: {
                DatasetEntry entry = (DatasetEntry) first;
                DatasetEntry otherEntry = (DatasetEntry) second;
                // The arguments are swapped, so later created values come first, unlike the
                // ascending order of case 13.
                return ComparisonsKt.compareValues(otherEntry.created, entry.created);
            }

            case 16: {
                FormEntry entry = (FormEntry) first;
                FormEntry otherEntry = (FormEntry) second;
                return ComparisonsKt.compareValues(entry.getName(), otherEntry.getName());
            }

            case 17: {
                Pair pair = (Pair) first;
                Pair otherPair = (Pair) second;
                return ComparisonsKt.compareValues(((RowModel) pair.getFirst()).id, ((RowModel) otherPair.getFirst()).id);
            }

            case 18: {
                PrefetchTask task = (PrefetchTask) first;
                PrefetchTask otherTask = (PrefetchTask) second;
                // Tasks that have a view sort before tasks whose view is null.
                int tag1 = task.view == null ? 1 : 0;
                int tag2 = otherTask.view == null ? 1 : 0;
                if (tag1 != tag2) {
                    // Exactly one view is null here. A null view on the first task gives 1, so
                    // that task goes after the other.
                    return tag1 != 0 ? 1 : -1;
                } else {
                    boolean immediate = task.immediate;
                    boolean otherImmediate = otherTask.immediate;
                    // When both tasks have the same view state, immediate tasks come first. After
                    // that come higher velocity, then smaller distance.
                    if (immediate == otherImmediate) {
                        // The reversed subtraction puts faster tasks first: velocity 10 against 4
                        // gives 4 - 10 = -6.
                        int result = otherTask.velocity - task.velocity;
                        if (result == 0) {
                            // Ascending by distance: 3 against 7 gives -4, so the nearer task
                            // comes first.
                            result = task.distance - otherTask.distance;
                            if (result == 0) {
                                return 0;
                            } else {
                                return result;
                            }
                        } else {
                            return result;
                        }
                    } else {
                        // Only one of the two tasks is immediate here, and that task sorts first.
                        return immediate ? -1 : 1;
                    }
                }
            }

            case 19: {
                Method method = (Method) first;
                Method otherMethod = (Method) second;
                // Methods compare by name only, so overloads with the same name tie.
                return ComparisonsKt.compareValues(method.getName(), otherMethod.getName());
            }

            case 20: {
                DescriptorVisibility visibility = (DescriptorVisibility) first;
                DescriptorVisibility otherVisibility = (DescriptorVisibility) second;
                // A null result from DescriptorVisibilities.compare counts as equal.
                Integer comparison = DescriptorVisibilities.compare(visibility, otherVisibility);
                return comparison != null ? comparison.intValue() : 0;
            }

            case 21: {
                Comparable comparable = (Comparable) first;
                Comparable otherComparable = (Comparable) second;
                // Cases 21 and 22 both use the arguments' natural order.
                return comparable.compareTo(otherComparable);
            }

            case 22: {
                Comparable comparable = (Comparable) first;
                Comparable otherComparable = (Comparable) second;
                return comparable.compareTo(otherComparable);
            }

            case 23: {
                Schedule schedule = (Schedule) first;
                Schedule otherSchedule = (Schedule) second;
                // Schedules compare by start here and by info in case 24.
                return ComparisonsKt.compareValues(schedule.start, otherSchedule.start);
            }

            case 24: {
                Schedule schedule = (Schedule) first;
                Schedule otherSchedule = (Schedule) second;
                return ComparisonsKt.compareValues(schedule.info, otherSchedule.info);
            }

            case 25: {
                NumberedEntry entry = (NumberedEntry) first;
                NumberedEntry otherEntry = (NumberedEntry) second;
                // Both number fields are cast to Integer, so each must hold an Integer or null.
                return ComparisonsKt.compareValues((Integer) entry.number, (Integer) otherEntry.number);
            }

            case 26: {
                Pair pair = (Pair) first;
                Pair otherPair = (Pair) second;
                // Each argument must be a Pair whose second component is itself a Pair with a
                // Timestamped first value.
                Timestamped otherTimestamped = (Timestamped) ((Pair) otherPair.getSecond()).getFirst();
                Timestamped timestamped = (Timestamped) ((Pair) pair.getSecond()).getFirst();
                // Arguments are swapped, so the nested first values order by start time in reverse;
                // case 27 does the same with completion time.
                return ComparisonsKt.compareValues(otherTimestamped.getStarted(), timestamped.getStarted());
            }

            case 27: {
                Pair pair = (Pair) first;
                Pair otherPair = (Pair) second;
                Timestamped otherTimestamped = (Timestamped) ((Pair) otherPair.getSecond()).getFirst();
                Timestamped timestamped = (Timestamped) ((Pair) pair.getSecond()).getFirst();
                return ComparisonsKt.compareValues(otherTimestamped.getCompleted(), timestamped.getCompleted());
            }

            case 28: {
                Pair pair = (Pair) first;
                Pair otherPair = (Pair) second;
                return ComparisonsKt.compareValues((String) pair.getFirst(), (String) otherPair.getFirst());
            }

            default: {
                TypeArgumentArray argument = (TypeArgumentArray) first;
                TypeArgumentArray otherArgument = (TypeArgumentArray) second;
                // Ascending by index: index 2 against 5 gives -3.
                return argument.index - otherArgument.index;
            }
        }
    }

    /**
     * Ranks a declaration for case 0. An enum entry gets 8 and a constructor 7. A property gets 6,
     * or 5 with an extension receiver, and a function gets 4, or 3 with one. A type parameter gets
     * 2, a type alias 1 and anything else 0.
     */
    public static int rank(DeclarationDescriptor declaration) {
        if (declaration == null) {
            // A null declaration ends in NullPointerException, since throw null raises one.
            throw null;
        }
        // The enum entry test runs first, so it wins over every type-based rank below.
        if (DescriptorUtils.isEnumEntry(declaration)) {
            return 8;
        }

        if (declaration instanceof ConstructorDescriptor) {
            return 7;
        }

        if (declaration instanceof PropertyDescriptor) {
            return ((PropertyDescriptor) declaration).getExtensionReceiverParameter() == null ? 6 : 5;
        }

        if (declaration instanceof FunctionDescriptor) {
            return ((FunctionDescriptor) declaration).getExtensionReceiverParameter() == null ? 4 : 3;
        }

        if (declaration instanceof TypeParameterDescriptor) {
            return 2;
        }

        if (declaration instanceof TypeAliasDescriptor) {
            return 1;
        }

        return 0;
    }
}
