/*
 * Describes a synthetic function interface of a given arity. The constructor builds the type
 * parameters once: P1 through Pn with in-variance, followed by R with out-variance. It stores them
 * as an immutable list, which getDeclaredTypeParameters returns. The other overrides give fixed
 * answers: a public abstract interface with no constructors, no static members, no annotations and
 * no source element. The member scope and type constructor are created once and point back at this
 * descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FunctionClassDescriptor extends ClassDescriptorBase {
    public final StorageManager storageManager;
    public final PackageFragment containingDeclaration;
    public final FunctionKind functionKind;
    /**
     * Number of value parameters; it sets how many P type parameters come before R.
     */
    public final int arity;

    public final FunctionTypeConstructor typeConstructor;
    public final FunctionMemberScope memberScope;
    /**
     * Holds arity plus one entries, and the last is always R.
     */
    public final List declaredParameters;

    @Override
    public boolean isFun() {
        return false;
    }

    @Override
    public boolean isInner() {
        return false;
    }

    @Override
    public boolean isCompanionObject() {
        return false;
    }

    @Override
    public boolean isData() {
        return false;
    }

    @Override
    public SourceElement getSource() {
        return SourceElement.NO_SOURCE;
    }

    @Override
    public TypeConstructor getTypeConstructor() {
        return typeConstructor;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isValue() {
        return false;
    }

    @Override
    public boolean isExpect() {
        return false;
    }

    @Override
    public boolean isActual() {
        return false;
    }

    public FunctionClassDescriptor(StorageManager storageManager, ContainingPackage containingDeclaration, FunctionKind functionKind, int arity) {
        // The descriptor's name comes from the function kind and the arity together.
        super(storageManager, functionKind.getClassName(arity));
        // Fails fast with NullPointerException on a null containing declaration.
        containingDeclaration.getClass();
        this.storageManager = storageManager;
        this.containingDeclaration = containingDeclaration;
        this.functionKind = functionKind;
        this.arity = arity;
        typeConstructor = new FunctionTypeConstructor(this);
        memberScope = new FunctionMemberScope(storageManager, this);

        List parameters = new ArrayList();
        // Closed range 1..arity. For arity 0 it is empty and the loop adds nothing, leaving R as
        // the only type parameter.
        IntProgression range = new IntRangeProgression(1, arity, 1);
        ArrayList destination = new ArrayList<>(CollectionsKt2.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();

        while (((IntProgressionIterator) iterator).hasNext) {
            Name name = Name.identifier("P" + ((IntIterator) iterator).nextInt());
            // Taking the index from the current list size keeps each parameter's index equal to
            // its position. Example for arity 2: P1 at 0, P2 at 1, then R at 2.
            int index = parameters.size();
            final TypeParameterDescriptor parameter = TypeParameterDescriptorFactory.createTypeParameter(
                this,
                Variance.IN_VARIANCE,
                name,
                index,
                this.storageManager
            );
            parameters.add(parameter);
            destination.add(Unit.INSTANCE);
        }

        Name name = Name.identifier("R");
        int index = parameters.size();
        // R is added after the loop, so its index always equals arity.
        final TypeParameterDescriptor returnType = TypeParameterDescriptorFactory.createTypeParameter(
            this,
            Variance.OUT_VARIANCE,
            name,
            index,
            this.storageManager
        );
        parameters.add(returnType);
        declaredParameters = CollectionsKt.toList(parameters);
        ClassKindRegistry.INSTANCE.getClass();
        functionKind.getClass();
        if (functionKind.equals(FunctionClass.FUNCTION)) {
            return;
        }
        if (functionKind.equals(KFunctionClass.INSTANCE)) {
            return;
        }
        if (functionKind.equals(SuspendFunctionClass.INSTANCE)) {
            return;
        }
        functionKind.equals(KSuspendFunctionClass.INSTANCE);
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public List getDeclaredTypeParameters() {
        return declaredParameters;
    }

    @Override
    public ContainingDeclaration getContainingDeclaration() {
        return containingDeclaration;
    }

    @Override
    public Visibility getVisibility() {
        return Visibilities.PUBLIC;
    }

    @Override
    public Collection getConstructors() {
        // No constructors, matching the null primary constructor and the INTERFACE kind reported
        // below.
        return EmptyList.INSTANCE;
    }

    @Override
    public MemberScope getStaticScope() {
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public Annotations getAnnotations() {
        return EmptyAnnotations.INSTANCE;
    }

    @Override
    public ClassKind getKind() {
        return ClassKind.INTERFACE;
    }

    @Override
    public PrimaryConstructor getUnsubstitutedPrimaryConstructor() {
        return null;
    }

    @Override
    public InlineClassRepresentation getValueClassRepresentation() {
        return null;
    }

    @Override
    public Modality getModality() {
        return Modality.ABSTRACT;
    }

    @Override
    public MemberScope getMemberScope(TypeRefiner typeRefiner) {
        // The refiner is ignored; every caller gets the same scope built in the constructor.
        return memberScope;
    }

    @Override
    public String toString() {
        // Prints only the name given to the superclass, which getClassName produced for this
        // arity.
        String name = getName().asString();
        name.getClass();
        return name;
    }

    /**
     * Class ids for Function in the built-ins package and for KFunction in the reflect package.
     */
    public static final ClassId FUNCTION_CLASS_ID =
        new ClassId(BuiltInsPackages.BUILT_INS, Name.identifier("Function"));
    public static final ClassId K_FUNCTION_CLASS_ID = new ClassId(BuiltInsPackages.REFLECT, Name.identifier("KFunction"));
}
