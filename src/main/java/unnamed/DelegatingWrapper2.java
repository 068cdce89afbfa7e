/*
 * Wraps another TypeWrapperBase and forwards most calls to it, with the mode field choosing how
 * isTerminal, isAccepting and resolve behave. In mode 0, isTerminal comes from the wrapped object,
 * isAccepting is always true, and a non-null resolve result is passed through
 * MathUtils.substitute. Any other mode uses the base class for isTerminal and isAccepting and
 * returns the wrapped resolve result unchanged. rewrite, isNegated and refine forward to the
 * wrapped object in every mode.
 */
package unnamed;

public final class DelegatingWrapper2 extends TypeWrapperBase {
    /**
     * Only 0 is matched; every other value takes the default branches.
     */
    public final int mode;
    public final TypeWrapperBase inner;

    public DelegatingWrapper2(TypeWrapperBase inner, int mode) {
        this.mode = mode;
        this.inner = inner;
    }

    @Override
    public boolean isTerminal() {
        switch (mode) {
            case 0:
            return inner.isTerminal();
            default:
                return super.isTerminal();
        }
    }

    @Override
    public boolean isAccepting() {
        switch (mode) {
            case 0:
                return true;
            default:
                return super.isAccepting();
        }
    }

    @Override
    public final TypeExpression rewrite(TypeExpression e) {
        switch (mode) {
            case 0:
            return inner.rewrite(e);
            default:
                return inner.rewrite(e);
        }
    }

    @Override
    public final TypeProjectionRef resolve(SchemaField field) {
        switch (mode) {
            case 0:

            // A null result from the wrapped object is returned as null, with no substitution.
            TypeProjectionRef subst = inner.resolve(field);
            if (subst != null) {
                ClassifierRef declaration = field.getConstructor().getDeclaration();
                // parameter stays null when the field's constructor declaration is not a
                // TypeParameterDescriptor, and that null is what substitute receives.
                TypeParameterDescriptor parameter = declaration instanceof TypeParameterDescriptor
                        ? (TypeParameterDescriptor) declaration
                        : null;
                return MathUtils.substitute(subst, parameter);
            } else {
                return null;
            }
            default:
                return inner.resolve(field);
        }
    }

    @Override
    public final boolean isNegated() {
        switch (mode) {
            case 0:
            return inner.isNegated();
            default:
                return inner.isNegated();
        }
    }

    @Override
    public final SchemaField refine(SchemaField field, Variance v) {
        switch (mode) {
            case 0:
            return inner.refine(field, v);
            default:
                return inner.refine(field, v);
        }
    }
}
