/*
 * Function that writes its argument into one of two slots of a shared PairSource and publishes the
 * combined pair through setValue.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairCombiner
  implements Function1
{
  /**
   * 0 selects the first slot; any other value selects the second.
   */
  public final int slot;
  public final PairSource source;
  
  public PairCombiner(PairSource source, int slot)
  {
    this.slot = slot;
    this.source = source;
  }
  
  // Stores the value in its slot and emits a pair once both slots are set.
  @Override
  public final Object invoke(Object value)
  {
    Unit unit = Unit.INSTANCE;
    switch (slot)
    {
      case 0:
      {
        source.first = value;
        Object second = source.second;
        // Only the other slot is checked, so once both slots are filled, every later value in
        // either slot emits a new pair with the latest partner.
        if (second != null) {
          source.setValue(new Pair(value, second));
        }
        return unit;
      }
      default:
      {
        source.second = value;
        Object first = source.first;
        if (first != null) {
          source.setValue(new Pair(first, value));
        }
        return unit;
      }
    }
  }
}
