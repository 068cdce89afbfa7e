/*
 * Every instance returns the same ClassKey, built once at class initialisation from
 * ClassKeyProvider's reflected class.
 */
package unnamed;

public final class ClassKeyProvider
   implements Keyed {

   @Override
   public final ClassKey getKey() {
      return KEY;
   }

   public static final ClassKey KEY =
      new ClassKey(
         ReflectionProvider
            .INSTANCE
            .classOf(ClassKeyProvider.class)
      );
}
