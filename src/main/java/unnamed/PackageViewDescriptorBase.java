/*
 * Describes a package view of a module: a declaration named by the package's short name, or ROOT
 * for the root package, with DEFAULT visibility. getContainingModule casts the inherited container
 * to ModuleDescriptor, and visitors are dispatched to visitPackageView.
 */
package unnamed;

public abstract class PackageViewDescriptorBase extends DeclarationDescriptorBase implements PackageViewDescriptor {

    public final PackageView fragmentPackage;
    public final String debugName;

    public PackageViewDescriptorBase(ModuleDescriptor fragment, PackageView fragmentPackage) {
        super(fragment, AnnotationDefaults.EMPTY, fragmentPackage.name.isRoot() ? PackageViewScope.ROOT : fragmentPackage.name.shortName(), Visibility.DEFAULT);
        // These null checks run after the super call, which has already dereferenced
        // fragmentPackage for its name.
        fragment.getClass();
        fragmentPackage.getClass();
        this.fragmentPackage = fragmentPackage;
        // The text is built once here, and toString returns it.
        this.debugName = "package " + fragmentPackage + " of " + fragment;
    }

    @Override
    public final ModuleDescriptor getContainingModule() {
        ContainingDeclaration containingDeclaration = super.getContainingModule();
        containingDeclaration.getClass();
        return (ModuleDescriptor) containingDeclaration;
    }

    @Override
    public Visibility getVisibility() {
        return Visibility.DEFAULT;
    }

    @Override
    public final Object accept(DescriptorVisitor visitor, Object data) {
        return visitor.visitPackageView(this, data);
    }

    @Override
    public String toString() {
        return debugName;
    }
}
