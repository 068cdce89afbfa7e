/*
 * Transform policy that views the given marker as a simple type, runs it through the factory's
 * transform and returns the type from the result, cast to ResolvedSimpleType; a result of any
 * other type fails the cast.
 */
package unnamed;

public final class LazyResolverAdapter extends CustomTransformPolicy {
    public final TypeTransformer factory;

    public LazyResolverAdapter(TypeTransformer factory) {
        this.factory = factory;
    }

    @Override
    public final SimpleTypeRef transformType(CheckerState checkerState, TypeMarkerRef typeMarker) {
        SimpleTypeNode simpleType = (SimpleTypeNode) TypeSystemContext.INSTANCE.asSimpleType(typeMarker);
        SimpleTypeNode transformed = this.factory.transform(simpleType).type;
        return (ResolvedSimpleType) transformed;
    }
}
