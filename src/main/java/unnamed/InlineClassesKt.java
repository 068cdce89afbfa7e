/*
 * Tests whether declarations, parameters and types belong to value classes. A declaration
 * qualifies only when it is a TypeParameterMarker whose representation() is an InlineClassForm or
 * a MultiFieldValueClassRepresentation. The parameter and property checks first require no
 * receiver, then look up the containing declaration and compare the name against its
 * representation. The static initializer builds package views for kotlin.jvm.JvmInline and
 * kotlin.jvm.JvmName, and resolves the class id path derived from the first one's short name.
 */
package unnamed;

public abstract class InlineClassesKt
{
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
        final PackageView jvmInline = new PackageView("kotlin.jvm.JvmInline");
        jvmInline.validate();
        final SimpleName shortName = jvmInline.path.shortName();
        final PackageView root = PackageView.ROOT;
        InternalUtils.classIdOf(shortName).packagePath.resolve();
        new PackageView("kotlin.jvm.JvmName");
    }
    
    /**
     * True along only one path: a PropertyAccessor whose property has no receiver, whose container
     * is a TypeParameterMarker, and whose representation is non-null and contains the property's
     * name. Every other shape, including a null representation, returns false.
     */
    public static final boolean isInlineParameter(final ItemSet itemSet) {
        boolean result = false;
        itemSet.getClass();
        if (itemSet instanceof PropertyAccessor) {
            final PropertyRef property = ((PropertyAccessor)itemSet).getProperty();
            property.getClass();
            if (property.getReceiver() == null) {
                final ContainingDeclaration container = property.containingDeclaration();
                TypeParameterMarker typeParameterMarker;
                if (container instanceof TypeParameterMarker) {
                    typeParameterMarker = (TypeParameterMarker)container;
                }
                else {
                    typeParameterMarker = null;
                }
                if (typeParameterMarker != null) {
                    final ValueClassForm form = typeParameterMarker.representation();
                    if (form != null) {
                        final SimpleName name = property.getName();
                        name.getClass();
                        if (form.contains(name)) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Only an InlineClassForm representation counts; a MultiFieldValueClassRepresentation gives
     * false here and is handled by isMultiFieldValueClass.
     */
    public static final boolean isInlineClass(final ContainingDeclaration containingDeclaration) {
        containingDeclaration.getClass();
        return containingDeclaration instanceof TypeParameterMarker && ((TypeParameterMarker)containingDeclaration).representation() instanceof InlineClassForm;
    }
    
    public static final boolean isMultiFieldValueClass(final ContainingDeclaration containingDeclaration) {
        containingDeclaration.getClass();
        return containingDeclaration instanceof TypeParameterMarker && ((TypeParameterMarker)containingDeclaration).representation() instanceof MultiFieldValueClassRepresentation;
    }
    
    /**
     * A parameter with a receiver gives false at once. Otherwise its name is compared with the
     * parameterName of its containing declaration's InlineClassForm, when there is one.
     */
    public static final boolean isUnderlyingPropertyOf(final ValueParameterRef parameter) {
        if (parameter.getReceiver() == null) {
            final ContainingDeclaration container = parameter.containingDeclaration();
            SimpleName underlyingName = null;
            TypeParameterMarker typeParameterMarker;
            if (container instanceof TypeParameterMarker) {
                typeParameterMarker = (TypeParameterMarker)container;
            }
            else {
                typeParameterMarker = null;
            }
            if (typeParameterMarker != null) {
                final int flags = DescriptorFlags.DEFAULT;
                final ValueClassForm form = typeParameterMarker.representation();
                InlineClassForm inlineForm;
                if (form instanceof InlineClassForm) {
                    inlineForm = (InlineClassForm)form;
                }
                else {
                    inlineForm = null;
                }
                if (inlineForm != null) {
                    underlyingName = inlineForm.parameterName;
                }
            }
            if (Checks.areEqual(underlyingName, parameter.getName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Either an inline or a multi-field representation makes this true.
     */
    public static final boolean isValueClassOrInline(final ContainingDeclaration containingDeclaration) {
        containingDeclaration.getClass();
        return isInlineClass(containingDeclaration) || isMultiFieldValueClass(containingDeclaration);
    }
    
    /**
     * Needs all three conditions: a non-null classifier, a multi-field representation, and a
     * non-nullable type. A nullable use of a multi-field value class therefore gives false.
     */
    public static final boolean isMultiFieldValueClassType(final SchemaField schemaField) {
        schemaField.getClass();
        final ClassifierRef classifier = schemaField.typeConstructor().descriptor();
        return classifier != null && isMultiFieldValueClass(classifier) && !TypeChecks.isNullable(schemaField);
    }
    
    /**
     * Returns the underlying type stored in the InlineClassForm. It returns null when the
     * classifier is missing, is not a TypeParameterMarker, or has any other representation.
     */
    public static final SimpleType getInlineClassUnderlyingType(final SchemaField schemaField) {
        schemaField.getClass();
        final ClassifierRef classifier = schemaField.typeConstructor().descriptor();
        TypeParameterMarker typeParameterMarker;
        if (classifier instanceof TypeParameterMarker) {
            typeParameterMarker = (TypeParameterMarker)classifier;
        }
        else {
            typeParameterMarker = null;
        }
        if (typeParameterMarker != null) {
            final int flags = DescriptorFlags.DEFAULT;
            final ValueClassForm form = typeParameterMarker.representation();
            InlineClassForm inlineForm;
            if (form instanceof InlineClassForm) {
                inlineForm = (InlineClassForm)form;
            }
            else {
                inlineForm = null;
            }
            if (inlineForm != null) {
                return (SimpleType)inlineForm.underlyingType;
            }
        }
        return null;
    }
}
