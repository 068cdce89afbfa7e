/*
 * Defines one shared visibility value for members that are both protected and package-visible. It
 * ranks above private, has no order against internal, shows as protected with an inline note, and
 * normalizes to plain protected.
 */
package unnamed;

public final class ProtectedAndPackageVisibility extends Command2 {
   public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility("protected_and_package", true);

   public ProtectedAndPackageVisibility(String name, boolean isPublicApi) {
      super(name, isPublicApi);
   }

   /**
    * Returns 0 for itself, 1 against PrivateVisibility, null (no order) against internal, and -1
    * against anything else.
    */
   @Override
   public final Integer compareTo(Command2 visibility) {
      if (this == visibility) {
         return 0;
      } else if (visibility == PrivateVisibility.INSTANCE) {
         return 1;
      } else {
         VisibilityMap orderedVisibilities = VisibilityHelper.orderedVisibilities;
         if (visibility != InternalVisibility.INSTANCE) {
            return -1;
         }

         return null;
      }
   }

   @Override
   public final String getInternalDisplayName() {
      return "protected/*protected and package*/";
   }

   /**
    * After normalization the package part is gone; it remains visible only in the internal display
    * name.
    */
   @Override
   public final Command2 normalize() {
      return ProtectedVisibility.INSTANCE;
   }
}
