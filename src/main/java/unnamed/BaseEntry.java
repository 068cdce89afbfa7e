package unnamed;

/**
 * Labeled entry with a free-form detail and a logger named after the runtime subclass.
 */
public abstract class BaseEntry
   implements Labeled {

   @Override
   public final String getLabel() {
      return this.label;
   }

   @Override
   public final String toString() {
      // Prints as "ClassName(label|detail)"; null fields appear as "null".
      return
         getClass().getName() + '(' + this.label + '|' + this.detail + ')';
   }

   public final AppLogger logger;
   public String detail;
   public String label;

   public BaseEntry() {
      this.logger =
         AppLoggers.getLogger(getClass());
   }
}
