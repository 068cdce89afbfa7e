/*
 * Models a type that carries a lower and an upper bound while answering every type query through a
 * single delegate type that a subclass picks. Arguments, annotations, constructor, member scope
 * and nullability all come from getDelegateType(), and toString hands the whole type to the
 * default renderer.
 */
package unnamed;

import java.util.List;

public abstract class AbstractFlexibleType extends KotlinTypeRef implements ActionDescriptor {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public AbstractFlexibleType(SimpleType lowerBound, SimpleType upperBound) {
        super();
        // Both getClass() calls throw NullPointerException on a null bound before either field is
        // assigned.
        lowerBound.getClass();
        upperBound.getClass();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public abstract SimpleType getDelegateType();

    @Override
    public final List getArguments() {
        return getDelegateType().getArguments();
    }

    @Override
    public final TypeList getAnnotations() {
        return getDelegateType().getAnnotations();
    }

    @Override
    public final TypeElement getConstructor() {
        return getDelegateType().getConstructor();
    }

    /**
     * Unlike the other forwarders this one is not final, so a subclass may answer with another
     * scope.
     */
    @Override
    public SchemaNode getMemberScope() {
        return getDelegateType().getMemberScope();
    }

    @Override
    public final boolean isMarkedNullable() {
        return getDelegateType().isMarkedNullable();
    }

    public abstract String renderArguments(DescriptorRenderer renderer, DescriptorRenderer otherRenderer);

    @Override
    public String toString() {
        return DescriptorRenderer.DEFAULT.renderType(this);
    }
}
