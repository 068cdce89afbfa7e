/*
 * A property reference whose type lookups are handed on: getKotlinType passes itself to the
 * reflection factory, getOwnerType asks the reflected property, and getTypeName uses the
 * receiver's simple class name.
 */
package unnamed;

public final class ReflectiveMemberAdapter extends PropertyReferenceBase implements ReflectedProperty {
    @Override
    public final ReflectedCallable getKotlinType() {
        return ReflectionSupport.factory.property(this);
    }

    @Override
    public final TypeOwner getOwnerType() {
        return ((ReflectedProperty) getReflected()).getOwnerType();
    }

    @Override
    public final Object getTypeName() {
        return this.receiver.getClass().getSimpleName();
    }

    public ReflectiveMemberAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
