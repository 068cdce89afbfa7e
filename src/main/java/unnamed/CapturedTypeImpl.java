/*
 * Represents a captured type as a type constructor that has no parameters and no declaration, is
 * never marked nullable, and carries the projection it was captured from. getSupertypes reads its
 * supertypes from a lazy value built in the constructor. getBuiltIns takes its built-ins from the
 * projection's type. equals and hashCode both resolve to the parent when one is set, so a child
 * and its parent compare equal and hash alike, and so do two children of the same parent.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeImpl
implements TypeConstructor
{
  public final TypeProjectionRef typeProjection;

  public final CapturedTypeImpl parent;

  public final LazyValue lazySupertypes;

  public final TypeParameterDescriptor typeParameter;

  public Task constructorProjection;

  public CapturedTypeImpl(TypeProjectionRef typeProjection, Task constructorProjection, CapturedTypeImpl parent, TypeParameterDescriptor typeParameter)
  {
    this.typeProjection = typeProjection;
    this.constructorProjection = constructorProjection;
    this.parent = parent;
    this.typeParameter = typeParameter;
    this.lazySupertypes = CallbackBase.lazy(LazyMode.PUBLICATION, new FunctionWrapper(1, this));
  }

  public CapturedTypeImpl(TypeProjectionRef typeProjection, SupertypeSupplier supertypeSupplier, TypeParameterDescriptor typeParameter, int mask)
  {
    // Bit 2 of mask drops the supertype supplier and bit 8 drops the type parameter, while the
    // parent is always null; for mask 10 both are dropped.
    this(typeProjection, (mask & 2) != 0 ? null : supertypeSupplier, null, (mask & 8) != 0 ? null : typeParameter);
  }

  @Override
  public final Collection getSupertypes()
  {
    List supertypes = (List)this.lazySupertypes.getValue();
    // A null lazy value is reported as the shared empty list, so callers never receive null.
    return supertypes == null ? EmptyListSingleton.INSTANCE : supertypes;
  }

  @Override
  public final List getParameters()
  {
    return EmptyListSingleton.INSTANCE;
  }

  @Override
  public final BuiltInTypes getBuiltIns()
  {
    ResolvedType type = this.typeProjection.getType();
    return TypeUtilities.builtInsOf(type);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }

    Class otherClass = other != null ? other.getClass() : null;
    if (!CapturedTypeImpl.class.equals(otherClass)) {
      return false;
    }

    /* captured types are compared by the constructor they were derived from */
    CapturedTypeImpl that = (CapturedTypeImpl)other;
    // Example: if B and C both have parent A, then B.equals(C) resolves both sides to A and
    // returns true, and A.equals(B) is true as well.
    CapturedTypeImpl original = this.parent != null ? this.parent : this;
    CapturedTypeImpl otherParent = that.parent;
    return original == (otherParent != null ? otherParent : other);
  }

  @Override
  public final int hashCode()
  {
    // A child hashes like its parent, which keeps hashing consistent with equals. A root uses
    // Object's identity hash.
    CapturedTypeImpl parent = this.parent;
    if (parent != null) {
      return parent.hashCode();
    }
    return super.hashCode();
  }

  @Override
  public final boolean isMarkedNullable()
  {
    return false;
  }

  @Override
  public final TypeProjectionRef getProjection()
  {
    return this.typeProjection;
  }

  @Override
  public final DeclarationDescriptor getDeclaration()
  {
    return null;
  }

  @Override
  public final String toString()
  {
    return "CapturedType(" + this.typeProjection + ")";
  }
}
