/*
 * Wraps a single type projection as a type constructor. Its class descriptor is taken from the
 * projected type's constructor. It reports one supertype that depends on the projection kind, has
 * no parameters and no declaration descriptor, and is never denotable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements TypeConstructor {
    public final TypeProjection projection;
    public TypeRef cachedSupertype;

    public CapturedTypeConstructor(TypeProjection projection) {
        this.projection = projection;
        projection.getProjectionKind();
    }

    @Override
    public final ClassDescriptor getClassDescriptor() {
        ClassDescriptor descriptor = this.projection.getType().getConstructor().getClassDescriptor();
        return descriptor;
    }

    @Override
    public final Collection getSupertypes() {
        // An out projection's own type is the sole supertype. Any other kind uses the default type
        // of the class descriptor.
        KotlinType supertype = this.projection.getProjectionKind() == Variance.OUT_VARIANCE ? this.projection.getType() : getClassDescriptor().getDefaultType();
        return (Collection)EmptyState.listOf(supertype);
    }

    @Override
    public final List getParameters() {
        // Always empty, because this constructor takes no type parameters.
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public final DeclarationDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.projection + ")";
    }

}
