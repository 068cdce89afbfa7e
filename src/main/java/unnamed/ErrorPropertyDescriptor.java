/*
 * Stands in as a property descriptor for an error case by forwarding almost every interface call
 * to a single PropertyDescriptorImpl built in the constructor. The constructor first creates the
 * delegate with the error class type and the "<Error property>" name, then calls init with the
 * error property type, so getters that read delegate fields see those values. A few members answer
 * on their own instead of forwarding: isSuspend and isDelegated are always false, substitute
 * always returns null, and getContextReceiverParameters always returns an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ErrorPropertyDescriptor implements PropertyDescriptor {
    /**
     * Holds every piece of descriptor state; it is public, so code that changes its fields changes
     * what this wrapper reports.
     */
    public final PropertyDescriptorImpl delegate;

    public ErrorPropertyDescriptor() {
        this.delegate = PropertyDescriptorImpl.create(
                ErrorUtils.errorClassType,
                Modality.OPEN,
                SerializerFactory.serializer,
                true,
                Name.identifier("<Error property>"),
                1,
                Visibility.DEFAULT
        );

        // init must follow create, because it supplies the property type and the lists that the
        // forwarding getters later read.
        delegate.init(
                ErrorUtils.errorPropertyType,
                EmptyList.INSTANCE,
                null,
                null,
                EmptyList.INSTANCE
        );
    }

    @Override
    public final boolean isInline() {
        return delegate.isInline;
    }

    @Override
    public final boolean isConst() {
        return delegate.isConst;
    }

    @Override
    public final Accessor getGetter() {
        return delegate.getter;
    }

    @Override
    public final Annotated getGetterAnnotations() {
        return delegate.getterAnnotations;
    }

    /**
     * Forwards the delegate's arity but rejects zero: throw null raises a NullPointerException, so
     * callers only ever get a non-zero count.
     */
    @Override
    public final int getArity() {
        int arity = delegate.getArity();
        if (arity == 0) {
            throw null;
        }
        return arity;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final ItemSet copyWith(
            TypeParameterMarker owner,
            Modality modality,
            Serializer serializer
    ) {
        return delegate.copyWith(owner, modality, serializer);
    }

    @Override
    public final Annotated getSetterAnnotations() {
        return delegate.setterAnnotations;
    }

    @Override
    public final List getValueParameters() {
        return delegate.getValueParameters();
    }

    @Override
    public final boolean isLateInit() {
        return delegate.isLateInit;
    }

    @Override
    public final boolean isExternal() {
        return delegate.isExternal;
    }

    @Override
    public final boolean isAbstract() {
        return delegate.isAbstract;
    }

    @Override
    public final PropertyDescriptor getSourceDescriptor() {
        return delegate.getSourceDescriptor();
    }

    @Override
    public final void setOverriddenDescriptors(Collection collection) {
        // Stores the collection directly in the delegate's overriddenDescriptors field rather than
        // going through a delegate method.
        delegate.overriddenDescriptors = collection;
    }

    @Override
    public final SchemaField getType() {
        return delegate.getType();
    }

    @Override
    public final FieldAccessor getBackingFieldAccessor() {
        return delegate.backingFieldAccessor;
    }

    @Override
    public final Visibility getVisibility() {
        return delegate.getVisibility();
    }

    @Override
    public final SchemaField getDelegateAccessor() {
        return delegate.getDelegateAccessor();
    }

    @Override
    public final BackingField getBackingField() {
        return delegate.backingField;
    }

    @Override
    public final DescriptorKind getDescriptorKind() {
        return delegate.getDescriptorKind();
    }

    @Override
    public final AnnotationList getAnnotations() {
        return delegate.getAnnotations();
    }

    @Override
    public final Name getName() {
        return delegate.getName();
    }

    @Override
    public final List getTypeParameters() {
        return delegate.getTypeParameters();
    }

    @Override
    public final PropertyDescriptor substituteTypes(kotlin.reflect.jvm.internal.impl.types.a substitutor) {
        return delegate.substituteTypes(substitutor);
    }

    @Override
    public final Object getSubstituted(
            DeclarationVisitor visitor,
            Object data
    ) {
        // The visitor receives the delegate, not this wrapper, so visit code sees the
        // PropertyDescriptorImpl instance.
        return visitor.visit(delegate, data);
    }

    @Override
    public final boolean isDelegated() {
        return false;
    }

    @Override
    public final Serializer getSerializer() {
        return delegate.getSerializer();
    }

    @Override
    public final List getContextReceiverParameters() {
        // The delegate is still queried, but its answer is discarded and the shared empty list is
        // returned instead.
        delegate.getContextReceiverParameters();
        return Collections.EMPTY_LIST;
    }

    @Override
    public final ContainingDeclaration getContainingDeclaration() {
        return delegate.getContainingDeclaration();
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return delegate.getOverriddenDescriptors();
    }

    @Override
    public final ArrayList getTypeParameters2() {
        return delegate.getTypeParameters2();
    }

    /**
     * Returns null for every key.
     */
    @Override
    public final Object substitute(DescriptorDataKey key) {
        return null;
    }

    @Override
    public final boolean isVar() {
        return delegate.isVar();
    }

    @Override
    public final Accessor getSetter() {
        return delegate.setter;
    }

    @Override
    public final Modality getModality() {
        return delegate.getModality();
    }

    /**
     * Both original accessors resolve through getSourceDescriptor, so they return the same object
     * as each other.
     */
    @Override
    public final ItemSet getOriginal() {
        return getSourceDescriptor();
    }

    @Override
    public final ContainingDeclaration getOriginal2() {
        return getSourceDescriptor();
    }
}
