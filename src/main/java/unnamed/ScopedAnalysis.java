/*
 * A scoped element whose key format is the PackageView passed in; scope and factory are checked
 * for null only after the superclass constructor has already received factory.
 */
package unnamed;

public final class ScopedAnalysis
   extends ScopedElement {

   @Override
   public final PackageView getKeyFormat() {
      return this.scope;
   }

   public final PackageView scope;

   public ScopedAnalysis(
      final PackageView scope,
      final ElementFactory factory,
      final ElementName name,
      final Visibility span
   ) {
      super(factory, name, span);
      scope.getClass();
      factory.getClass();

      this.scope = scope;
   }
}
