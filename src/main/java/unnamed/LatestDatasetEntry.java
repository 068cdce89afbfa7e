/*
 * A query key for one dataset definition UUID. Two keys are equal exactly when their UUIDs are
 * equal, and all keys share the same fixed name.
 */
package unnamed;

import java.util.UUID;

public final class LatestDatasetEntry extends KeyedQuery {
    public final UUID definition;

    public LatestDatasetEntry(UUID definition) {
        super();
        this.definition = definition;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof LatestDatasetEntry) {
                final LatestDatasetEntry other = (LatestDatasetEntry)obj;
                // definition must be non-null, because both this comparison and hashCode()
                // dereference it without a check.
                if(!definition.equals(other.definition)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return definition.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat("LatestDatasetEntry(definition=", definition, ")");
    }

    @Override
    public final String getName() {
        return "latest_dataset_entry";
    }
}
