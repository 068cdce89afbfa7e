/*
 * Lookup by name scans pairs from the end and ignores case, iteration builds all pairs into
 * ValuePair objects, newBuilder copies the flat array into a HeadersBuilder, and toString masks
 * sensitive header values.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * HTTP headers stored as alternating names and values.
 */
public final class HeaderList implements Iterable, IteratorMarker {
    /**
     * Shared instance with no pairs, so its size is 0.
     */
    public static final HeaderList EMPTY = new HeaderList(new String[0]);
    public final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public boolean equals(Object o) {
        return o instanceof HeaderList && Arrays.equals(this.namesAndValues, ((HeaderList) o).namesAndValues);
    }

    public final String get(String headerName) {
        String[] namesAndValues = this.namesAndValues;
        namesAndValues.getClass();
        // Scans the names from the last pair backwards
        int index = namesAndValues.length - 2;
        // The loop stops at last; when last exceeds index no name is compared and null is
        // returned.
        int last = Converter.progressionLastElement(index, 0, -2);
        if (last <= index) {
            // Because scanning runs backwards, a repeated name yields its last value: for a, 1, A,
            // 2, get("a") matches A at index 2 ignoring case and returns 2.
            for (; !headerName.equalsIgnoreCase(namesAndValues[index]); index -= 2) {
                if (index == last) {
                    return null;
                }
            }
            // The value sits right after its name.
            index++;
            return namesAndValues[index];
        }
        return null;
    }

    public int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    public Iterator iterator() {
        int count = this.size();
        // All pairs are built up front, before iteration starts.
        ValuePair[] pairs = new ValuePair[count];

        for (int index = 0; index < count; ++index) {
            pairs[index] = new ValuePair(this.name(index), this.value(index));
        }

        return new ArrayCursor(pairs);
    }

    public String name(int index) {
        // A null lookup result becomes an IndexOutOfBoundsException with a message such as
        // name[3].
        String result = (String) ArrayLookup.getOrNull(index * 2, this.namesAndValues);
        if (result != null) {
            return result;
        } else {
            StringBuilder message = new StringBuilder();
            message.append("name[");
            message.append(index);
            message.append(']');
            throw new IndexOutOfBoundsException(message.toString());
        }
    }

    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        Collection target = (Collection) builder.namesAndValues;
        target.getClass();
        String[] source = this.namesAndValues;
        source.getClass();
        List sourceList = Arrays.asList(source);
        sourceList.getClass();

        // Appends every name and value in order to the builder's own collection.
        target.addAll(sourceList);
        return builder;
    }

    public String value(int index) {
        String result = (String) ArrayLookup.getOrNull(index * 2 + 1, this.namesAndValues);
        if (result != null) {
            return result;
        } else {
            StringBuilder message = new StringBuilder();
            message.append("value[");
            message.append(index);
            message.append(']');
            throw new IndexOutOfBoundsException(message.toString());
        }
    }

    public final int size() {
        // Integer division means an odd-length array leaves its trailing name out of the count.
        return this.namesAndValues.length / 2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();

        for (int index = 0; index < this.size(); ++index) {
            String headerName = this.name(index);
            String headerValue = this.value(index);
            builder.append(headerName);
            builder.append(": ");
            // Values of headers that HeaderChecks reports as sensitive are replaced by a fixed
            // mask of two block characters; names are always shown.
            if (HeaderChecks.isSensitive(headerName)) {
                headerValue = "\u2588\u2588";
            }

            builder.append(headerValue);
            builder.append("\n");
        }

        String text = builder.toString();
        return text;
    }

}
