/*
 * Stateless singleton query with a fixed name. Any two AllDatasetDefinitions objects compare equal
 * and share one constant hash code, so a second instance acts just like INSTANCE.
 */
package unnamed;

public final class AllDatasetDefinitions extends KeyedQuery {
    public static final AllDatasetDefinitions INSTANCE = new AllDatasetDefinitions();

    @Override // unnamed.KeyedQuery
    public final String getName() {
        return "all_dataset_definitions";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllDatasetDefinitions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 919507478;
    }

    public final String toString() {
        return "AllDatasetDefinitions";
    }
}
