/*
 * Models a type built from a projection, a constructor and a nullability flag. It has no
 * arguments, parameters, member scope or unwrapped form of its own. Changing nullability yields a
 * new instance that shares the projection and the constructor. A request for the
 * definitely-not-null form is sent to Failures.illegalState with a message. Equality and hashing
 * cover all three fields.
 */
package unnamed;

import java.util.List;

public final class CapturedType extends TypeBase implements TypeAnnotationMarker {
    public final TypeProjection typeProjection;
    public final CapturedTypeConstructor typeConstructor;
    public final boolean nullable;

    public CapturedType(TypeProjection typeProjection, CapturedTypeConstructor typeConstructor, boolean nullable) {
        // Attributes always start empty, because no constructor parameter can set them.
        super(TypeAttributes.EMPTY);
        this.typeProjection = typeProjection;
        this.typeConstructor = typeConstructor;
        this.nullable = nullable;
    }

    @Override
    public final List getArgumentTypes() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeBase getOriginalType() {
        return null;
    }

    @Override
    public final TypeBase makeDefinitelyNotNullOrNotNull(boolean notNull) {
        // When false is passed, the type is returned unchanged.
        if (!notNull) {
            return this;
        }
        Failures.illegalState(this, "Definitely not null captured type is not supported yet: ");
        return null;
    }

    @Override
    public final TypeBase withNullability(boolean newNullability) {
        // If the flag already matches, the same instance comes back rather than a copy.
        if (newNullability == nullable) {
            return this;
        }
        return new CapturedType(typeProjection, typeConstructor, newNullability);
    }

    @Override
    public final TypeBase getUnderlyingType() {
        return null;
    }

    @Override
    public final List getTypeParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeProjection getProjection() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CapturedType) {
            CapturedType other2 = (CapturedType) other;
            // The projection is compared with a null-aware check. The constructor and the flag
            // must also match.
            return Intrinsics.areEqual(typeProjection, other2.typeProjection) && Intrinsics.areEqual(typeConstructor, other2.typeConstructor) && nullable == other2.nullable;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null projection counts as 0. For example, projection hash 1, constructor hash 2 and
        // nullable true (Boolean.hashCode gives 1231) produce (1*31+2)*31+1231 = 2254.
        int i = ((((typeProjection != null ? typeProjection.hashCode() : 0) * 31) + typeConstructor.hashCode()) * 31) + Boolean.hashCode(nullable);
        return i;
    }

    @Override
    public final MemberScope getMemberScope() {
        return null;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isDefinitelyNotNullType() {
        return false;
    }

    @Override
    public final boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public final ResolvedType getUnwrapped() {
        return null;
    }

    @Override
    public final boolean isFlexible() {
        return false;
    }

    @Override
    public final String toString() {
        // Only the constructor is printed, so instances that differ in projection or nullability
        // look the same as text.
        return typeConstructor.toString();
    }

    @Override
    public final boolean isRaw() {
        return false;
    }
}
