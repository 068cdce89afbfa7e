/*
 * Member scope that lists, as descriptors, the direct subpackages of one package in a module, and
 * offers no classifiers. contributedDescriptors asks the module for the subpackages and filters
 * their short names through nameFilter. It then looks up each accepted name as a package view and
 * keeps the view only when its emptyLazy value is false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class SubpackagesScope extends MemberScopeBase {
    public final ModuleDescriptor provider;
    public final PackageView fqName;

    public SubpackagesScope(ModuleDescriptor module, PackageView fqName) {
        super();
        module.getClass();
        fqName.getClass();
        this.provider = module;
        this.fqName = fqName;
    }

    @Override
    public final Collection contributedDescriptors(KindFilter kindFilter, ActionCallback nameFilter) {
        kindFilter.getClass();

        // Returns the empty list unless the kind filter accepts packages. For the root package it
        // also returns the empty list when the filter excludes top-level packages.
        if (kindFilter.accepts(KindFilter.PACKAGES_MASK) && !(this.fqName.unsafeName.isRoot() && kindFilter.excludes.contains(KindExclusion.TOP_LEVEL_PACKAGES))) {
            Collection collection = this.provider.getSubPackagesOf(this.fqName, nameFilter);
            // Sized to the number of candidates, which is the most results there can be.
            ArrayList arrayList = new ArrayList<>(collection.size());
            for (PackageView packageView : (Collection<PackageView>) collection) {
                SimpleName name = packageView.unsafeName.shortName();
                // nameFilter is applied again here on each short name, even though it was also
                // passed to getSubPackagesOf.
                if (((Boolean) nameFilter.invoke(name)).booleanValue()) {
                    PackageViewDescriptor packageFragmentDescriptor = null;
                    // Special names get no descriptor lookup and are dropped.
                    if (!name.special) {
                        PackageViewDescriptor descriptor = this.provider.getPackage(this.fqName.child(name));
                        // Reads the second lazy property of PackageViewDescriptor; views for which
                        // it is true are skipped.
                        if (!(((Boolean) ClockFormat.getValue(descriptor.emptyLazy, PackageViewDescriptor.properties[1])).booleanValue())) {
                            packageFragmentDescriptor = descriptor;
                        }
                    }
                    if (packageFragmentDescriptor != null) {
                        arrayList.add(packageFragmentDescriptor);
                    }
                }
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final Set classifierNames() {
        // No classifiers live in this scope, so the set of names is always empty.
        return EmptySet.INSTANCE;
    }

    @Override
    public final String toString() {
        return "subpackages of " + fqName + " from " + provider;
    }
}
