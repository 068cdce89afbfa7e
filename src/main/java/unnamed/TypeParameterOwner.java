/*
 * Gives access to a type parameter, its reified flag and its upper bound.
 */
package unnamed;

public interface TypeParameterOwner extends DeclarationMarker {

    public boolean isReified();

    public TypeParameterMarker getTypeParameter();

    public UpperBoundType getUpperBound();
}
