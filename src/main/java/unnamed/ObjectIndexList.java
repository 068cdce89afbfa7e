/*
 * Mutable list base visible to Kotlin that routes size to getCount and index removal to removeAt.
 * Subclasses therefore implement those two abstract methods, not size and remove(int), which are
 * final here.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class ObjectIndexList extends AbstractList implements List, KMutableList {
   public ObjectIndexList() {
      super();
   }

   public abstract Object removeAt(int index);

   public abstract int getCount();

   public final int size() {
      return this.getCount();
   }

   public final Object remove(int index) {
      return this.removeAt(index);
   }

   /**
    * The int argument is discarded.
    */
   public ObjectIndexList(int ignored) {
   }
}
