/*
 * Holds a list of property-name-to-type entries plus a map built from that list in the
 * constructor, which answers name lookups; toString prints the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MultiFieldValueClassRepresentation extends ValueClassRepresentationBase {
    public final Map typeMap;
    public final ArrayList underlyingPropertyNamesToTypes;

    public MultiFieldValueClassRepresentation(ArrayList underlyingPropertyNamesToTypes) {
        this.underlyingPropertyNamesToTypes = underlyingPropertyNamesToTypes;
        this.typeMap = MapUtils.toMap(underlyingPropertyNamesToTypes);
    }

    @Override
    public final boolean containsPropertyWithName(PropertyName name) {

        // Membership is a key lookup in the map rather than a scan of the list.
        return this.typeMap.containsKey(name);
    }

    @Override
    public final String toString() {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes="
                + this.underlyingPropertyNamesToTypes
                + ")";
    }
}
