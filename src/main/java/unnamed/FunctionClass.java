/*
 * Function kind named "Function" in the built-ins package, exposed as the single shared constant
 * FUNCTION created at class load.
 */
package unnamed;

public final class FunctionClass extends FunctionKind {

    public static final FunctionClass FUNCTION;

    public FunctionClass(PackageView paramPackageFragmentDescriptor, String paramString) {
        super(paramPackageFragmentDescriptor, paramString);
    }

    static {
        FUNCTION = new FunctionClass(StandardPackages.BUILT_INS_PACKAGE, "Function");
    }
}
