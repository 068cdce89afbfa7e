/*
 * Defines the function kind named "KSuspendFunction" in the reflect package as one shared
 * INSTANCE, created at class initialization. The constructor only forwards the owner and name to
 * FunctionKind.
 */
package unnamed;

public final
class KSuspendFunctionClass
extends FunctionKind
{
  public static final KSuspendFunctionClass INSTANCE;

  static
  {
    KSuspendFunctionClass Katana
    =
    new KSuspendFunctionClass
    (
      ReflectPackages.reflectPackage ,
      "KSuspendFunction"
    );

    INSTANCE
    =
    Katana;
  }

  public
  KSuspendFunctionClass
  (
    PackageView owner,
    String name
  )
  {
    /* execute */

    super
    (
      owner,
      name
    );

    /* return */

    return;
  }
}
