package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairCombiner
  implements Function1
{
  /**
   * Slot 0 fills first. Any other slot value fills second.
   */
  public final int slot;
  public final PairSource source;
  
  public PairCombiner(PairSource paramPairSource, int paramInt)
  {
    slot = paramInt;
    source = paramPairSource;
  }
  
  // Stores the value in its slot and emits a pair once both slots are set.
  @Override
  public final Object invoke(Object paramObject)
  {
    // Null counts as unset, so a null value never completes a pair. After both slots are set,
    // every new value emits a pair with the other slot's latest value.
    int i = slot;
    Unit localUnit = Unit.INSTANCE;
    PairSource localPairSource = source;
    switch (i)
    {
      case 0:
      {
        localPairSource.first = paramObject;
        Object second = localPairSource.second;
        if (second != null) {
          localPairSource.setValue(new Pair(paramObject, second));
        }
        return localUnit;
      }
      default:
      {
        localPairSource.second = paramObject;
        Object first = localPairSource.first;
        if (first != null) {
          localPairSource.setValue(new Pair(first, paramObject));
        }
        return localUnit;
      }
    }
  }
}
