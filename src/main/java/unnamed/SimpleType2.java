/*
 * Concrete simple type that stores its constructor, arguments, nullability and a scope, and builds
 * new variants instead of changing itself. Substitution applies the memberScope function to the
 * checker flags and falls back to this instance when that yields null. Nullability and annotation
 * changes return this when nothing differs and otherwise wrap this type.
 */
package unnamed;

import java.util.List;

public final class SimpleType2 extends SimpleType {
    public final SchemaNode delegate;
    public final List arguments;
    public final boolean nullable;
    public final TypeElement constructor;
    public final Continuation2 memberScope;

    public SimpleType2(TypeElement constructor, List arguments, boolean nullable, SchemaNode delegate, Continuation2 memberScope) {
        super();
        constructor.getClass();
        arguments.getClass();
        delegate.getClass();
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
        this.delegate = delegate;
        this.memberScope = memberScope;
        // Error scopes are refused unless they are also ThrowingScope instances, so only that kind
        // of error scope can back this type.
        if (delegate instanceof ErrorScope && !(delegate instanceof ThrowingScope)) {
            throw new IllegalStateException("SimpleTypeImpl should not be created for error type: " + delegate + "\n" + constructor);
        }
    }

    @Override
    public final SchemaNode getMemberScope() {
        // Returns delegate, not the memberScope field, which this class uses only for
        // substitution.
        return this.delegate;
    }

    @Override
    public final List getArguments() {
        return this.arguments;
    }

    @Override
    public final TypeList getAnnotations() {
        TypeList.Companion.getClass();
        // Annotations are always empty for this class.
        return TypeList.EMPTY;
    }

    @Override
    public final TypeElement getConstructor() {
        return this.constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final SchemaField substitute(TypeCheckerFlags flags) {
        flags.getClass();
        SimpleType replacement = (SimpleType) this.memberScope.apply(flags);
        SimpleType simpleType = replacement;
        // A null from memberScope means no replacement, so the same instance is returned;
        // substituteWithoutApproximation follows the same rule.
        if (simpleType == null) {
            return this;
        }
        return simpleType;
    }

    @Override
    public final KotlinTypeRef substituteWithoutApproximation(TypeCheckerFlags flags) {
        flags.getClass();
        SimpleType replacement = (SimpleType) this.memberScope.apply(flags);
        SimpleType simpleType = replacement;
        if (simpleType == null) {
            return this;
        }
        return simpleType;
    }

    @Override
    public final SimpleType makeNullableAs(boolean nullable) {
        if (nullable == this.nullable) {
            return this;
        }

        // The flag passed to NullabilityWrapper follows the requested nullability: 1 for nullable
        // and 0 otherwise.
        if (nullable) {
            return new NullabilityWrapper(this, 1);
        }

        return new NullabilityWrapper(this, 0);
    }

    @Override
    public final SimpleType replaceAnnotations(TypeList annotations) {
        annotations.getClass();
        // Since this type reports no annotations, an empty list leaves it unchanged and no wrapper
        // is built.
        if (annotations.isEmpty()) {
            return this;
        }
        return new AnnotatedSimpleType(this, annotations);
    }
}
