/*
 * Holds a map of definitions as a value: equality and hash code come from the map, and toString
 * labels it "Result".
 */
package unnamed;

import java.util.Map;

public final class ParsedDefinitions {
    public final Map definitions;

    public ParsedDefinitions(Map definitions) {
        this.definitions = definitions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedDefinitions)) {
            return false;
        }
        ParsedDefinitions self = (ParsedDefinitions) obj;
        // definitions must be non-null, or equals and hashCode throw NullPointerException.
        return definitions.equals(self.definitions);
    }

    @Override
    public final int hashCode() {
        return definitions.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(definitions=" + this.definitions + ")";
    }
}
