/*
 * Dispatches menu item clicks in one of two modes, fixed by kind. Kind 0 calls a reflected Method
 * on a receiver object. Kind 1 forwards the click to another listener after wrapping the item
 * through a MenuWrapperBase. target and delegate hold different types in each mode, so they must
 * match kind before a click arrives.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MethodMenuItemClickListener
implements MenuItem.OnMenuItemClickListener
{
  public static final Class[] PARAM_TYPES = {MenuItem.class};

  public Object target;

  public Object delegate;

  public final int kind;

  /**
   * Leaves target and delegate null. Before use, target must be set to the Method and delegate to
   * its receiver.
   */
  public MethodMenuItemClickListener()
  {
    /* build */

    this.kind = 0;

    /* return */

    return;
  }

  public MethodMenuItemClickListener(MenuWrapperBase menu, MenuItem.OnMenuItemClickListener delegate)
  {
    this.kind = 1;

    this.target = menu;
    this.delegate = delegate;
  }

  @Override
  public final boolean
  onMenuItemClick(MenuItem menuItem)
  {
    switch (this.kind)
    {
      default:
      /* prepare */

      MenuItem.OnMenuItemClickListener del =
      ((MenuItem.OnMenuItemClickListener)(this.delegate));

      MenuWrapperBase target =
      ((MenuWrapperBase)(this.target));

      /* process */

      return del.onMenuItemClick(target.wrapMenuItem(menuItem));

      case 0:
      /* prepare */

      Object delegate =
      this.delegate;

      Method method =
      ((Method)(this.target));

      boolean expectation;

      /* process */

      try
      {
        /* prepare */

        Class returnType =
        method.getReturnType();

        // Only a primitive boolean return value is used as the result. A method returning Boolean
        // or any other type is still invoked, and the click counts as handled.
        if (returnType == boolean.class)
        {
          /* prepare */

          expectation =
          ((Boolean)(method.invoke(delegate, menuItem))).booleanValue();
        }
        else
        {
          /* invoke */

          method.invoke(delegate, menuItem);

          /* a handler without a boolean result counts as handled */

          expectation =
          true;
        }
      }
      catch (Exception e)
      {
        // Reflection failures are rethrown unchecked, and so are exceptions thrown by the handler,
        // which arrive wrapped.
        throw new RuntimeException(e);
      }

      /* return */

      return expectation;
    }
  }
}
