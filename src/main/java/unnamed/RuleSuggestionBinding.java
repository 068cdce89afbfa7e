/*
 * Data binding for a rule suggestion view that binds no variables, so its only work is tracking a
 * dirty flag under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import stasis.client.android.R;

public final class RuleSuggestionBinding
  extends ViewDataBinding
{
  public long mDirtyFlags;
  /**
   * Maps the operation, pattern and description view ids to binding indices 1 to 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static
  {
    sViewsWithIds.put(R.id.rule_suggestion_operation, 1);
    sViewsWithIds.put(R.id.rule_suggestion_pattern, 2);
    sViewsWithIds.put(R.id.rule_suggestion_description, 3);
  }
  
  public RuleSuggestionBinding(Object bindingComponent, View root, int localFieldCount)
  {
    super(bindingComponent, root, localFieldCount);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags == 0L) {
        return false;
      }
      return true;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    // The rebind is requested outside the synchronized block, after the flag is set.
    requestRebind();
  }
}
