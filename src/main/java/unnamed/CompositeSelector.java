/*
 * Combines several SchemaNode selectors into one, sending each query to every selector in array
 * order and joining their answers. A single-result lookup returns the first answer that is not a
 * stub, and keeps the first stub only as a fallback. Collection queries short-circuit when there
 * are zero or one selectors, and otherwise fold the results through NameSets.mergeCollections. Key
 * and value sets are unions that keep the order in which entries were first seen. The pattern
 * string is used only as the text form.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CompositeSelector implements SchemaNode {
    public final String pattern;
    public final SchemaNode[] selectors;

    public CompositeSelector(String pattern, SchemaNode[] selectors) {
        this.pattern = pattern;
        this.selectors = selectors;
    }

    @Override
    public ClassifierRef resolveFirst(MemberName context, LookupContext options) {
        // Holds the first stub seen and ignores later stubs, so with selectors [stub A, stub B]
        // the result is A.
        ClassifierRef firstEmpty = null;
        for (SchemaNode selector : selectors) {
            ClassifierRef result = selector.resolveFirst(context, options);
            if (result == null) continue;

            // A result that is not a ClassDeclaration, or a declaration that is not a stub, wins
            // at once and later selectors are not queried.
            if (!(result instanceof ClassDeclaration) || !((MemberDeclaration) result).isStub()) {
                return result;
            }

            // Stubs are only a fallback when no other selector gives a result
            if (firstEmpty == null) {
                firstEmpty = result;
            }
        }
        return firstEmpty;
    }

    @Override
    public Collection collectResults(MemberName context, LookupContext options) {
        // No selectors yields EmptyItems rather than EmptyMatches, and a single selector's
        // collection is returned directly without merging.
        if (selectors.length == 0) return EmptyItems.INSTANCE;
        if (selectors.length == 1) {
            return selectors[0].collectResults(context, options);
        }

        // The first call to mergeCollections receives null as its accumulated side.
        Collection result = null;
        for (SchemaNode selector : selectors) {
            result = NameSets.mergeCollections(result, selector.collectResults(context, options));
        }

        // Falls back to EmptyMatches only if every merge returned null.
        return result != null ? result : EmptyMatches.INSTANCE;
    }

    @Override
    public Collection collectResultsFor(KindFilter focusNode, ActionCallback callback) {
        if (selectors.length == 0) return EmptyItems.INSTANCE;
        if (selectors.length == 1) {
            return selectors[0].collectResultsFor(focusNode, callback);
        }

        Collection result = null;
        for (SchemaNode selector : selectors) {
            Collection sub = selector.collectResultsFor(focusNode, callback);
            result = NameSets.mergeCollections(result, sub);
        }

        return result != null ? result : EmptyMatches.INSTANCE;
    }

    @Override
    public Collection collectMatches(MemberName context, LookupContext options) {
        if (selectors.length == 0) return EmptyItems.INSTANCE;
        if (selectors.length == 1) {
            return selectors[0].collectMatches(context, options);
        }

        Collection result = null;
        for (SchemaNode selector : selectors) {
            result = NameSets.mergeCollections(result, selector.collectMatches(context, options));
        }

        return result != null ? result : EmptyMatches.INSTANCE;
    }

    @Override
    public Set keySet() {
        // LinkedHashSet drops keys that several selectors report and keeps them in the order they
        // first appear.
        LinkedHashSet result = new LinkedHashSet();
        for (SchemaNode selector : selectors) {
            CollectionHelpers.addAll(result, selector.keySet());
        }
        return result;
    }

    @Override
    public Set valueSet() {
        LinkedHashSet result = new LinkedHashSet();
        for (SchemaNode selector : selectors) {
            CollectionHelpers.addAll(result, selector.valueSet());
        }
        return result;
    }

    @Override
    public Set flatten() {
        // Wraps the selector array in an ArrayView starting at index 0 for NameSetUtils.union, and
        // an empty array uses EmptyItems instead.
        Set result = NameSetUtils.union(selectors.length == 0
                ? EmptyItems.INSTANCE
                : new ArrayView(0, selectors));
        return result;
    }

    @Override
    public String toString() {
        return pattern;
    }
}
