/*
 * Descriptor contract that adds bulk-setting of overridden descriptors, substituted copies, an
 * original and a size.
 */
package unnamed;

import java.util.Collection;

public interface ItemSet extends ClassDescriptor, OverridableMember {
    void addAll(Collection overriddenDescriptors);

    @Override
    Collection getOverriddenDescriptors();

    ItemSet copyWith(TypeParameterMarker substitutor, Annotations ownerDescriptor, Serializer kind);

    ItemSet getOriginal();

    int size();
}
