/*
 * Builds a placeholder class descriptor for an error class. The constructor creates one
 * constructor descriptor whose return type is an error type, pairs it with an error member scope
 * labelled with that constructor's name, and hands both to the base class through setup.
 * Substitution requests return the same instance unchanged, toString yields the plain name, and
 * errorTypeFor produces a fresh error scope labelled with the class name and the substitution's
 * text.
 */
package unnamed;

public final class ErrorClassDescriptor extends BaseClassDecl
{
    public ErrorClassDescriptor(SimpleName container)
    {
        super(ErrorUtils.errorScope, container, ModifierKind.OPEN, DeclarationKind.CLASS, EmptyList.INSTANCE, ContractHelper.DEFAULT);
        
        ErrorUtils errorUtils = ErrorUtils.instance;
        
        Annotations annotations = DescriptorUtils.BYTE_FORMAT;

        TypeAliasExpander expander = Visibility.NONE;

        ConstructorDecl classDescriptor = new ConstructorDecl(this, null, annotations, true, 1, expander);

        classDescriptor.setParameters(EmptyList.INSTANCE, SerializerFactory.DEFAULT_VISIBILITY);

        String constructorName = classDescriptor.getName().text;

        constructorName.getClass();

        ErrorScope memberScope = ErrorUtils.createErrorScope(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, new String[] {constructorName, ""});
                
        Callable constructor = ErrorUtils.createErrorTypeConstructor(ErrorTypeKind.ERROR_CLASS, new String[0]);

        EmptyList projections = EmptyList.INSTANCE;
        
        String[] args = new String[0];

        ErrorType objectType = new ErrorType(constructor, memberScope, ErrorTypeKind.ERROR_CLASS, projections, false, args);

        // The constructor descriptor gets its error return type before setup receives it, so the
        // scope and constructor set are complete when registered.
        classDescriptor.returnType = objectType;

        setup(memberScope, ViewDragCallback.setOf(classDescriptor), classDescriptor);
    }

    /**
     * Only null-checks the substitutor; nothing is substituted, and the same instance comes back
     * for any substitutor.
     */
    @Override
    public DescriptorNode substituteType(kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor substitutor)
    {
        substitutor.getClass();

        return this;
    }

    @Override
    public String toString()
    {
        String asString = this.getName().asString();

        asString.getClass();

        return asString;
    }

    @Override
    public TypeParameterMarker substituteSupertype(kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor substitutor)
    {
        substitutor.getClass();

        return this;
    }

    /**
     * The scope's labels are the class name and the map's toString text, so different substitution
     * maps yield differently labelled scopes.
     */
    @Override
    public SchemaNode errorTypeFor(SubstitutionMap x, TypeCheckerFlags typesAllowPrivate)
    {
        String name = this.getName().text;

        name.getClass();

        String[] asString = {name, x.toString()};

        return ErrorUtils.createErrorScope(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, asString);
    }
}
