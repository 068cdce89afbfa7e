/*
 * Runs one of several deferred actions chosen by kind, each using the stored int value and target
 * object. Kind 0 hands the value to a callback held in a ValueHolder. Kind 1 notifies a copied
 * list of InitListener objects. Kind 2 and every other kind call l0 with the value on a
 * RecyclerView, reached either directly or through a PickerFragment.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable
  implements Runnable
{
  /**
   * Selects the branch in run. The first two constructors fix it at 1 and 3, and the third takes
   * it from the caller.
   */
  public final int kind;
  public final int value;
  public final Object target;
  
  public CallbackRunnable(List paramList, int paramInt, Throwable paramThrowable)
  {
    kind = 1;
    DateFormats.checkNotNull(paramList, "initCallbacks cannot be null");
    // Copying the list means later changes to the caller's list do not alter which listeners are
    // notified.
    target = new ArrayList(paramList);
    value = paramInt;
  }
  
  public CallbackRunnable(int paramInt, ScrollingRecyclerView paramRecyclerView)
  {
    kind = 3;
    value = paramInt;
    target = paramRecyclerView;
  }
  
  public CallbackRunnable(Object paramObject, int paramInt, int paramKind)
  {
    kind = paramKind;
    target = paramObject;
    value = paramInt;
  }
  
  @Override
  public final void run()
  {
    int i = kind;
    int j = value;
    Object localObject = target;
    if (i != 0)
    {
      if (i != 1)
      {
        if (i != 2)
        {
          ((RecyclerView)localObject).l0(j);
          return;
        }
        ((PickerFragment)localObject).recyclerView.l0(j);
        return;
      }
      ArrayList localArrayList = (ArrayList)localObject;
      int k = localArrayList.size();
      i = 0;
      // A value of 1 reports success to every listener, anything else a failure.
      if (j != 1)
      {
        while (i < k)
        {
          ((InitListener)localArrayList.get(i)).onFailed();
          i += 1;
        }
        return;
      }
      while (i < k)
      {
        ((InitListener)localArrayList.get(i)).onInitialized();
        i += 1;
      }
      return;
    }
    // A holder whose value is null is skipped without dispatching.
    CallbackBase localCallbackBase = (CallbackBase)((ValueHolder)localObject).value;
    if (localCallbackBase != null) {
      localCallbackBase.dispatchValue(j);
    }
  }
}
