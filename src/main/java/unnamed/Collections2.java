package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * List helpers: joining to text, first/last/single element, sorting, copying and zipping.
 */
public final class Collections2 {
    private Collections2() {
    }

    /**
     * prefix, then the elements (each through transform, or its text when transform is null)
     * separated by separator, then postfix. A null prefix or postfix counts as empty; truncated is
     * used only with a limit, which these calls never give. mask tells which arguments were left
     * out (the nulls) and is not needed beyond that.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        return join(items, separator, prefix, postfix, truncated, mask);
    }

    /** Same as {@link #joinToString}. */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        return joinToString(items, separator, prefix, postfix, (Function1) null);
    }

    /** Joins the items, each through transform (its text when transform is null). */
    static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform) {
        StringBuilder builder = new StringBuilder();
        if (prefix != null) {
            builder.append(prefix);
        }
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator == null ? ", " : separator);
            }
            first = false;
            builder.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        if (postfix != null) {
            builder.append(postfix);
        }
        return builder.toString();
    }

    /** The first element; NoSuchElementException when the list is empty. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The last element; NoSuchElementException when the list is empty. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** The only element; NoSuchElementException when empty, IllegalArgumentException when more. */
    public static Object single(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        Object single = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("Collection has more than one element.");
        }
        return single;
    }

    /** The only element, or null when there are none or more than one. */
    public static Object singleOrNull(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object single = iterator.next();
        return iterator.hasNext() ? null : single;
    }

    /** A new list of the elements in natural order. */
    public static List sorted(Iterable items) {
        List list = toList(items);
        list.sort(null);
        return list;
    }

    /** A new list of the elements in the comparator's order (stable). */
    public static List sortedWith(Iterable items, Comparator comparator) {
        List list = toList(items);
        list.sort(comparator);
        return list;
    }

    /** A new list of the elements in iteration order. */
    public static List toList(Iterable items) {
        ArrayList list = items instanceof Collection ? new ArrayList(((Collection) items).size()) : new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** A new set of the elements, keeping iteration order. */
    public static Set toSet(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    /** Pairs of elements at the same position, as long as the shorter one. */
    public static List<Pair> zip(Iterable first, Iterable second) {
        ArrayList<Pair> pairs = new ArrayList<>();
        Iterator a = first.iterator();
        Iterator b = second.iterator();
        while (a.hasNext() && b.hasNext()) {
            pairs.add(new Pair(a.next(), b.next()));
        }
        return pairs;
    }
}
