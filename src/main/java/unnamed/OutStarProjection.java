/*
 * A star projection fixed to OUT variance, whose type is the star projection type taken from the
 * given BuiltInTypes and checked for null once at construction.
 */
package unnamed;

public final class OutStarProjection extends TypeProjectionRef {
    public final SimpleType type;

    public OutStarProjection(final BuiltInTypes descriptor) {
        super();
        descriptor.getClass();
        final SimpleType it = descriptor.getStarProjectionType();
        it.getClass();
        this.type = it;
    }

    @Override
    public final Variance getProjectionKind() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public final SchemaField getType() {
        return this.type;
    }

    @Override
    public final boolean isStarProjection() {
        return true;
    }

    @Override
    public final TypeProjectionRef refine(final TypeCheckerFlags type) {
        type.getClass();
        return this;
    }
}
