/*
 * Keeps its own LinkedHashMap copy of the given entries in their insertion order, so later changes
 * to the source map do not reach it.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntriesHolder {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public EntriesHolder(LinkedHashMap entries) {
        this.entries.putAll(entries);
    }
}
