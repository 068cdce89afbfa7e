package unnamed;

import org.jose4j.jwa.Algorithm;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Algorithm entry with a free-form detail and a logger named after the runtime subclass.
 */
public abstract class BaseEntry
   implements Algorithm {

   @Override
   public final String getAlgorithmIdentifier() {
      return this.label;
   }

   @Override
   public final String toString() {
      // Prints as "ClassName(label|detail)"; null fields appear as "null".
      return
         getClass().getName() + '(' + this.label + '|' + this.detail + ')';
   }

   public final Logger logger;
   public String detail;
   public String label;

   public BaseEntry() {
      this.logger =
         LoggerFactory.getLogger(getClass());
   }
}
