/*
 * Type constructor for a type alias: supertypes come from the constructor of the alias's
 * underlying type, parameters and built-ins come from the alias descriptor, and it always reports
 * itself as denotable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasTypeConstructor implements TypeElement {

    public final AliasDescriptor typeAlias;

    public TypeAliasTypeConstructor(AliasDescriptor typeAlias) {
        this.typeAlias = typeAlias;
    }

    @Override
    public Collection getSupertypes() {
        Collection supertypes = typeAlias.getUnderlyingType().getConstructor().getSupertypes();
        return supertypes;
    }

    @Override
    public List getParameters() {
        List p = typeAlias.typeConstructorParameters;

        // Reading the parameters before the alias has set them fails through throwUninitialized.
        if (p == null) {
            Objects2.throwUninitialized("typeConstructorParameters");
            throw null;
        }
        return p;
    }

    @Override
    public BuiltinTypes getDeclaration() {
        return Descriptors.builtInsOf(typeAlias);
    }

    @Override
    public boolean isDenotable() {
        return true;
    }

    @Override
    public ClassifierRef getDescriptor() {
        return typeAlias;
    }

    @Override
    public String toString() {
        // Renders [typealias Foo] for an alias named Foo.
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("[typealias ");
        localStringBuilder.append(typeAlias.getName().asString());
        localStringBuilder.append(']');
        return localStringBuilder.toString();
    }
}
