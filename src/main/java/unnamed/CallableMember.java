/*
 * Contract for a callable declaration: it exposes the signature (receivers, parameters, type
 * parameters, return type), visibility and overridden declarations, and accepts a TypeSubstitutor
 * through substitute.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableMember extends DeclarationDescriptor, Annotated, Owned {
    public TypeRef getDispatchReceiverParameter();

    public boolean isSuspend();

    public List getContextReceiverParameters();

    public CallableMember getOriginal();

    public SchemaField getVisibility();

    public List getTypeParameters();

    public List getValueParameters();

    public Collection getOverriddenDescriptors();

    public Object substitute(TypeSubstitutor typeSubstitutor);

    public TypeRef getReturnType();
}
