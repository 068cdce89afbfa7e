/*
 * Carries two separate roles in shared Object fields. Built with no arguments, it tracks chip
 * selection: a map from id to chip, a set of checked ids, single-selection support and
 * notification of a group listener. Built with the second constructor, the same fields hold a type
 * source, a StateHolder and a container kind, and the class derives nullability for type
 * parameters and flattens a type's annotation tree. Methods cast the fields to the types their
 * role needs, so chip methods and type methods each expect an instance built for that role.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TypeContext {
    /**
     * Holds a HashMap of chips by id after the no-argument constructor, or the TypeSource after
     * the other one.
     */
    public final Object chipsById;
    /**
     * Holds a HashSet of checked chip ids, or the StateHolder used by collectAnnotations.
     */
    public final Object checkedIds;
    /**
     * In chip use, this flag turns on the single-selection path in getFirstCheckedId.
     */
    public boolean singleSelection;
    public Object chipGroupHolder;
    public boolean strict;

    public TypeContext() {
        super();
        this.chipsById = new HashMap<>();
        this.checkedIds = new HashSet<>();
    }

    /**
     * Pre-order depth-first walk that adds each node before its children. For example, root A with
     * children B and C, where B has child D, yields A, B, D, C. A null child list ends that
     * branch.
     */
    public static void collectTree(Object root, ArrayList out, SwitchFunction childrenProvider) {
        out.add(root);
        Iterable children = (Iterable) childrenProvider.invoke(root);
        if (children != null) {
            for (Object child : children) {
                collectTree(child, out, childrenProvider);
            }
        }
    }

    /**
     * First checks the lower bound, or the type itself when it is not flexible or has no lower
     * bound: if it is marked nullable, the result is NULLABLE. Then the upper bound, found the
     * same way, gives NOT_NULL if it is not marked nullable. A flexible type with a non-nullable
     * lower bound and a nullable upper bound returns null.
     */
    public static Nullability resolveNullability(KotlinTypeMarker arg) {
        FlexibleType flexible = Converter.asFlexibleType(arg);
        SimpleType flexibleLower;
        if (flexible == null || (flexibleLower = Converter.lowerBound(flexible)) == null) {
            flexibleLower = Converter.asSimpleType(arg);
        }
        if (Converter.isMarkedNullable(flexibleLower)) {
            return Nullability.NULLABLE;
        }
        FlexibleType flexibleAgain = Converter.asFlexibleType(arg);
        SimpleType flexibleUpper;
        if (flexibleAgain == null || (flexibleUpper = Converter.upperBound(flexibleAgain)) == null) {
            flexibleUpper = Converter.asSimpleType(arg);
        }
        if (!Converter.isMarkedNullable(flexibleUpper)) {
            return Nullability.NOT_NULL;
        }
        return null;
    }

    public final boolean selectChip(Chip chip) {
        int id = chip.getId();
        HashSet checked = (HashSet) this.checkedIds;
        // Selecting a chip that is already checked does nothing and returns false.
        if (checked.contains(id)) {
            return false;
        }
        // In single-selection mode the earlier chip is unchecked first, with false so the unselect
        // is not suppressed. Outside that mode getFirstCheckedId gives -1, which finds no chip
        // unless one is stored under that id.
        Chip oldSelection = (Chip) ((HashMap) this.chipsById).get(this.getFirstCheckedId());
        if (oldSelection != null) {
            this.unselectChip(oldSelection, false);
        }
        boolean changed = checked.add(id);
        // setChecked runs only when needed, so a chip that is already checked is not set again.
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return changed;
    }

    public NullabilityInfo flexibilityOf(TypeParameterRef typeParameter) {
        // Only Java type parameters with at least one non-error upper bound get a result. Other
        // parameters, empty bound lists and lists made only of error types return null.
        if (typeParameter instanceof JavaTypeParameter) {
            List bounds = ((TypeParameterDescriptor) typeParameter).getUpperBounds();
            if (!bounds.isEmpty()) {
                Iterator boundIterator = bounds.iterator();
                // The loop returns on the first non-error bound, so the work below runs at most
                // once and always over the full bounds list.
                while (boundIterator.hasNext()) {
                    if (!Converter.isErrorType((KotlinTypeMarker) boundIterator.next())) {
                        // Bounds for which resolveNullability gives a non-null answer count as
                        // top-level hints.
                        ArrayList topLevelHints = new ArrayList();
                        Iterator hintIterator = bounds.iterator();
                        while (hintIterator.hasNext()) {
                            Object bound = hintIterator.next();
                            if (resolveNullability((KotlinTypeMarker) bound) != null) {
                                topLevelHints.add(bound);
                            }
                        }

                        // The hints are computed on the first getValue, which happens only when
                        // there are no top-level hints, and later calls reuse that value.
                        LazyValue effectiveHints = CallbackBase.lazy(
                                LazyMode.NONE, new BoundHintsInitializer(bounds, this)
                        );

                        List nullabilityList;
                        // With top-level hints, the declared bounds decide the result. Otherwise
                        // the lazily built hints decide it, and an empty hint list gives null.
                        if (!topLevelHints.isEmpty()) {
                            Iterator firstHint;
                            if (topLevelHints.isEmpty() || !(firstHint = topLevelHints.iterator()).hasNext()) {
                                return new NullabilityInfo(Nullability.FORCE_FLEXIBILITY, false);
                            }
                            firstHint.next();
                            nullabilityList = bounds;
                        } else {
                            if (((List) effectiveHints.getValue()).isEmpty()) {
                                return null;
                            }
                            List hints = (List) effectiveHints.getValue();
                            Iterator firstHint;
                            if (hints != null && hints.isEmpty() || !(firstHint = hints.iterator()).hasNext()) {
                                return new NullabilityInfo(Nullability.FORCE_FLEXIBILITY, true);
                            }
                            firstHint.next();
                            nullabilityList = (List) effectiveHints.getValue();
                        }

                        // NULLABLE unless some bound is not a nullable type
                        Nullability nullability = Nullability.NULLABLE;
                        for (Object bound : nullabilityList) {
                            if (!Converter.isNullableType((KotlinTypeMarker) bound)) {
                                nullability = Nullability.NOT_NULL;
                                break;
                            }
                        }
                        // The second flag is a reference comparison: it is false when the declared
                        // bounds were used, and true when the lazy list was used unless that list
                        // is the same object.
                        return new NullabilityInfo(nullability, nullabilityList != bounds);
                    }
                }
            }
        }
        return null;
    }

    public final ArrayList getCheckedChipIds(ViewGroup group) {
        // Works on a copy of the checked set and walks children in layout order, so the result
        // follows child order rather than set order. For example, children with ids 5, 9, 7 and
        // checked set {7, 5} give [5, 7]; children that are not chips are skipped.
        HashSet out = new HashSet<Integer>((HashSet) this.checkedIds);
        ArrayList resultList = new ArrayList();
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = group.getChildAt(i);
            if (child instanceof Chip && out.contains(child.getId())) {
                resultList.add(child.getId());
            }
        }
        return resultList;
    }

    public final int getFirstCheckedId() {
        HashSet checked = (HashSet) this.checkedIds;
        // Returns -1 when single selection is off or nothing is checked. Otherwise it returns an
        // element of the set, which selectChip keeps to one element in that mode.
        return this.singleSelection && !checked.isEmpty()
                ? (Integer) checked.iterator().next()
                : -1;
    }

    public void dispatchCheckedChanged() {
        // chipGroupHolder must hold a ChipGroupCheckedListener here. Nothing is dispatched when it
        // is null or when the group has no listener.
        ChipGroupCheckedListener listener = (ChipGroupCheckedListener) this.chipGroupHolder;
        if (listener != null) {
            new HashSet<>((HashSet) this.checkedIds);
            ChipGroup group = listener.chipGroup;
            CheckedStateListener groupListener = group.l;
            if (groupListener != null) {
                // The group's listener is told the checked ids, in child order.
                List checkedChipIds = group.m.getCheckedChipIds(group);
                groupListener.onCheckedChanged(group, checkedChipIds);
            }
        }
    }

    public final ArrayList collectAnnotations(KotlinTypeMarker type) {
        StateHolder stateHolder = (StateHolder) this.checkedIds;
        // Requires checkedIds to be a StateHolder: its tertiary lazy value gives the default
        // qualifiers and its primary gives the annotation resolver, which combines them with the
        // type's annotations.
        DefaultQualifiers typeContext = (DefaultQualifiers) ((LazyValue) stateHolder.tertiary).getValue();
        AnnotationResolver resolver = ((ResolverComponents) stateHolder.primary).annotationResolver;
        DefaultQualifiers qualifiers = AnnotationResolver.resolveQualifiers(
                resolver, typeContext, ((KotlinType) type).getAnnotations()
        );
        TypeNode root = new TypeNode(type, qualifiers, null);
        // The root node carries the resolved qualifiers, a SwitchFunction bound to this supplies
        // each node's children, and the flattened list starts with the root.
        SwitchFunction childrenProvider = new SwitchFunction(3, this);

        ArrayList collected = new ArrayList(1);
        collectTree(root, collected, childrenProvider);

        return collected;
    }

    public final boolean unselectChip(Chip chip, boolean suppressIfOnlySelected) {
        int id = chip.getId();
        HashSet checked = (HashSet) this.checkedIds;
        if (!checked.contains(id)) {
            return false;
        }
        // When suppressIfOnlySelected is true and this is the only checked id, the chip is forced
        // back to checked and false is returned, so one chip stays selected. For example, {4}
        // keeps 4, while {4, 6} drops 4 and returns true.
        if (!suppressIfOnlySelected || checked.size() != 1 || !checked.contains(id)) {
            boolean removed = checked.remove(id);
            if (chip.isChecked()) {
                chip.setChecked(false);
            }

            return removed;
        }

        chip.setChecked(true);
        return false;
    }

    /**
     * Maps the arguments onto the shared fields: source into chipsById, covariant into
     * singleSelection, stateHolder into checkedIds and containerKind into chipGroupHolder.
     */
    public TypeContext(TypeSource source, boolean covariant, StateHolder stateHolder, ContainerKind containerKind,
            boolean strict) {
        this.chipsById = source;
        this.singleSelection = covariant;
        this.checkedIds = stateHolder;
        this.chipGroupHolder = containerKind;
        this.strict = strict;
    }
}
