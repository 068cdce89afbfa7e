/*
 * Flattens the host presenter's visible menu into a list of rows and binds each row with the
 * host's styling. updateMenuItems rebuilds items from host.menu: it starts with a header row and
 * adds separators, subheaders and item rows. getItemViewType maps each row to 0 (item), 1
 * (subheader), 2 (separator) or 3 (header). onCreateViewHolder and onBindViewHolder switch on the
 * same numbers, so all three must change together. Checked state is kept to one entry by
 * setCheckedItem, which the rebuild calls for each checked entry it meets.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;

import stasis.client.android.R;

public final
class NavigationMenuAdapter
extends BaseListAdapter
{
  /**
   * The single entry this adapter last checked; setCheckedItem unchecks it before checking
   * another.
   */
  public MenuEntry checkedItem;

  /**
   * True while updateMenuItems runs. A call made while it is set returns at once instead of
   * clearing the list mid-build.
   */
  public boolean updating;

  public final MenuPresenter host;

  /**
   * Rows in display order. After a rebuild, index 0 always holds a HeaderItem.
   */
  public final ArrayList<NavigationItem> items = new ArrayList<>();

  /**
   * The list is built here, so host.menu must already be usable when the adapter is created.
   */
  public
  NavigationMenuAdapter(MenuPresenter host)
  {
    /* build */

    this.host = host;

    /* process */

    updateMenuItems();

    /* return */

    return;
  }

  @Override
  public final int getItemCount()
  {
    return this.items.size();
  }

  @Override
  public final long getItemId(int position)
  {
    // Positions double as ids, so across rebuilds an id follows the row slot, not the menu entry.
    return position;
  }

  @Override
  public final int
  getItemViewType(int position)
  {
    /* prepare */

    int expectation;

    /* process */

    NavigationItem item =
    this.items.get(position);

    if (item instanceof SeparatorItem)
    {
      /* prepare */

      expectation =
      2;
    }
    else if (item instanceof HeaderItem)
    {
      /* prepare */

      expectation =
      3;
    }
    else if (item instanceof TextItem)
    {
      /* prepare */

      TextItem groupItem =
      (TextItem)(item);

      // A text row whose entry has a sub menu is a subheader (1); any other text row is a plain
      // item (0).
      expectation =
      ( groupItem.menuItem.hasSubMenu() ) ? 1 : 0 ;
    }
    else
    {
      // The unknown row type is reported through Logger.fail. If that call returns, the row falls
      // back to type 0.
      Logger
      .fail("Unknown item type.");

      /* prepare */

      expectation =
      0;
    }

    /* return */

    return expectation;
  }

  /**
   * Re-reads the view type for the position and casts both the row and the view to the classes
   * that type implies.
   */
  @Override
  public final void
  onBindViewHolder(BaseViewHolder2 uncheckedHolder, int position)
  {
    /* prepare */

    BaseViewHolder holder =
    (BaseViewHolder)(uncheckedHolder);

    View itemView =
    holder.itemView;

    int itemViewType =
    getItemViewType(position);

    MenuPresenter host =
    this.host;

    ArrayList<NavigationItem> items =
    this.items;

    /* process */

    if (itemViewType != 0)
    {
      if (itemViewType != 1)
      {
        // Separators take their horizontal insets from the host and their vertical padding from
        // the row. That padding is (separatorPadding, 0) after a sub menu and separatorPadding on
        // both sides between groups. Headers (3) need no binding, because their view is the host's
        // own layout.
        if (itemViewType == 2)
        {
          /* prepare */

          SeparatorItem item =
          ((SeparatorItem)(items.get(position)));

          /* process */

          itemView
          .setPaddingRelative
          (
            host.dividerInsetStart ,
            item.paddingTop        ,
            host.dividerInsetEnd   ,
            item.paddingBottom
          );
        }
        else if (itemViewType == 3)
        {
          /* return */

          return;
        }
      }
      else
      {
        /* prepare */

        TextView view =
        (TextView)(itemView);

        TextItem item =
        ((TextItem)(items.get(position)));

        MenuEntry menuItem =
        item.menuItem;

        /* process */

        view
        .setText
        (
          menuItem.title
        );

        view
        .setTextAppearance
        (
          host.subheaderTextAppearance
        );

        // Only the horizontal insets change; the vertical padding from the layout is kept.
        view
        .setPaddingRelative
        (
          host.subheaderInsetStart ,
          view.getPaddingTop()     ,
          host.subheaderInsetEnd   ,
          view.getPaddingBottom()
        );

        ColorStateList textColor =
        host.subheaderColor;

        // A null subheaderColor leaves the view with whatever text color it already has.
        if (textColor != null)
        {
          view.setTextColor(textColor);
        }

        // Subheaders get the delegate with true and item rows get it with false. Both are tied to
        // this adapter and to the row position.
        ViewSupport
        .setAccessibilityDelegate
        (
          view,
          new ItemAccessibilityDelegate
          (
            this      ,
            position  ,
            true
          )
        );
      }
    }
    else
    {
      /* prepare */

      NavigationMenuItemView view =
      ((NavigationMenuItemView)(itemView));

      /* process */

      view
      .setIconTintList
      (
        host.iconTintList
      );

      view
      .setTextAppearance
      (
        host.textAppearance
      );

      ColorStateList textColor =
      host.textColor;

      if (textColor != null)
      {
        view.setTextColor(textColor);
      }

      /* prepare */

      Drawable itemBackground =
      host.itemBackground;

      // Each row gets a fresh Drawable from the shared constant state, because one Drawable
      // instance cannot back several views. With no itemBackground the background is set to null,
      // which clears any background left on a recycled view.
      Drawable base =
      ( itemBackground != null ) ? itemBackground.getConstantState().newDrawable() : null ;

      view.setBackground(base);

      /* prepare */

      RippleDrawable itemForeground =
      host.itemForeground;

      if (itemForeground != null)
      {
        /* process */

        Drawable newDrawable =
        itemForeground.getConstantState().newDrawable();

        view.setForeground(newDrawable);
      }

      // updateMenuItems sets this so that rows in a group line up when only some of them have
      // icons.
      view
      .setNeedsEmptyIcon
      (
        ((TextItem)(items.get(position))).needsEmptyIcon
      );

      /* define */

      int padding =
      host.itemHorizontalPadding;

      // The same horizontal padding goes on both sides, with itemVerticalPadding above and below.
      view
      .setPadding
      (
        padding                   ,
        host.itemVerticalPadding  ,
        padding                   ,
        host.itemVerticalPadding
      );

      view
      .setIconPadding
      (
        host.itemIconPadding
      );

      // Without a custom size, the view keeps the icon size it already has.
      if (host.hasCustomItemIconSize)
      {
        view
        .setIconSize
        (
          host.itemIconSize
        );
      }

      /* process */

      view
      .setMaxLines
      (
        host.itemMaxLines
      );

      TextItem groupItem =
      ((TextItem)(items.get(position)));

      MenuEntry item =
      groupItem.menuItem;

      view.D = host.boldText;

      view.c(item);

      ViewSupport
      .setAccessibilityDelegate
      (
        view,
        new ItemAccessibilityDelegate
        (
          this       ,
          position   ,
          false
        )
      );
    }

    /* return */

    return;
  }

  /**
   * Type 3 returns a holder around host.headerLayout itself rather than an inflated view. An
   * unknown type yields null.
   */
  @Override
  public final BaseViewHolder2
  onCreateViewHolder(ViewGroup container, int viewID)
  {
    /* prepare */

    BaseViewHolder2 expectation;

    /* prepare */

    MenuPresenter host =
    this.host;

    /* process */

    if (viewID != 0)
    {
      if (viewID != 1)
      {
        if (viewID != 2)
        {
          if (viewID != 3)
          {
            /* prepare */

            expectation =
            null;
          }
          else
          {
            /* prepare */

            LinearLayout layout =
            host.headerLayout;

            /* prepare */

            expectation =
            new SimpleViewHolder(layout);
          }
        }
        else
        {
          /* prepare */

          LayoutInflater inflater =
          host.layoutInflater;

          int itemID =
          R.layout.design_navigation_item_separator;

          View element =
          inflater
          .inflate
          (
            itemID    ,
            container ,
            false
          );

          /* prepare */

          expectation =
          new SimpleViewHolder(element);
        }
      }
      else
      {
        /* prepare */

        LayoutInflater inflater =
        host.layoutInflater;

        int itemID =
        R.layout.design_navigation_item_subheader;

        View element =
        inflater
        .inflate
        (
          itemID    ,
          container ,
          false
        );

        /* prepare */

        expectation =
        new SimpleViewHolder(element);
      }
    }
    else
    {
      /* prepare */

      LayoutInflater inflater =
      host.layoutInflater;

      ViewClickHandler clickHandler =
      host.clickHandler;

      int itemID =
      R.layout.design_navigation_item;

      View element =
      inflater
      .inflate
      (
        itemID      ,
        container   ,
        false
      );

      /* define */

      ItemViewHolder holder =
      new ItemViewHolder(element);

      // Only item rows (type 0) get the host's click handler, and it is attached once here rather
      // than on each bind.
      element
      .setOnClickListener(clickHandler);

      /* assign */

      expectation =
      ((BaseViewHolder2)(holder));
    }

    /* return */

    return expectation;
  }

  /**
   * Only item rows are reset here; other holders are recycled as they are.
   */
  @Override
  public final void
  onViewRecycled(BaseViewHolder2 uncheckedHolder)
  {
    /* prepare */

    BaseViewHolder holder =
    (BaseViewHolder)(uncheckedHolder);

    /* validator */

    if (holder instanceof ItemViewHolder)
    {
      /* prepare */

      NavigationMenuItemView view =
      ((NavigationMenuItemView)((holder.itemView)));

      ViewGroup actionArea =
      view.F;

      /* process */

      if (actionArea != null)
      {
        actionArea.removeAllViews();
      }

      view.E.setCompoundDrawables(null, null, null, null);
    }

    /* return */

    return;
  }

  /**
   * Rebuilds items in one pass over the visible entries. A sub menu entry with visible children
   * adds a separator (unless it comes first), a subheader row and one row per visible child. Any
   * other entry starts a new group when its groupId differs from the previous plain entry's, and
   * gets a separator unless it comes first. Example: entries A (group 1, no icon), B (group 1,
   * icon) and C (group 2, no icon) give [Header, A, B, Separator, C]. B's icon sets shouldAddGap
   * and backfills A, so A and B reserve icon space and C does not.
   */
  public final void
  updateMenuItems()
  {
    /* validator */

    if (this.updating)
    {
      /* return */

      return;
    }

    /* initialize */

    this.updating = true;

    /* prepare */

    ArrayList<NavigationItem> items =
    this.items;

    /* process */

    items.clear();

    items
    .add
    (
      new HeaderItem()
    );

    /* prepare */

    MenuPresenter host =
    this.host;

    // The count is read once, but each entry is fetched from a fresh getVisibleItems call.
    int expectation =
    host.menu.getVisibleItems().size();

    /* initialize */

    int previousGroupId =
    (-1);

    boolean shouldAddGap =
    false;

    /* initialize */

    int currentGroupHeaderIndex =
    0;

    int index =
    0;

    do
    {
      /* validator */

      if (index >= expectation)
      {
        break;
      }

      /* prepare */

      MenuEntry item =
      ((MenuEntry)(host.menu.getVisibleItems().get(index)));

      /* validator */

      if (item.isChecked())
      {
        /* process */

        setCheckedItem(item);
      }

      /* assign */

      if (item.isCheckable())
      {
        // Exclusivity is switched off on every checkable entry; setCheckedItem keeps a single
        // checked entry instead.
        item.setExclusiveCheckable(false);
      }

      /* process */

      if (item.hasSubMenu())
      {
        SubMenuGroup subMenu =
        item.subMenu;

        // A sub menu whose children are all hidden adds no rows at all, not even a separator or
        // subheader.
        if (subMenu.hasVisibleItems())
        {
          /* validator */

          if (index != 0)
          {
            /* prepare */

            SeparatorItem element =
            new SeparatorItem
            (
              host.separatorPadding,
              0
            );

            /* process */

            items
            .add(element);
          }

          /* process */

          TextItem element =
          new TextItem(item);

          items
          .add(element);

          /* initialize */

          boolean hasIconInGroup =
          false;

          /* prepare */

          int subMenuSize =
          items.size();

          /* prepare */

          int subMenuItemCount =
          subMenu
          .items
          .size();

          /* initialize */

          int j = 0;

          do
          {
            /* validator */

            if (j >= subMenuItemCount)
            {
              break;
            }

            /* prepare */

            MenuEntry menuItem =
            ((MenuEntry)(subMenu.getItem(j)));

            /* validator */

            if (!menuItem.isVisible())
            {
              /* increment */

              ++(j);

              /* continue */

              continue;
            }

            /* validator */

            if
            (
              ( !hasIconInGroup ) &&
              ( menuItem.getIcon() != null )
            )
            {
              /* prepare */

              hasIconInGroup =
              true;
            }

            /* assign */

            if (menuItem.isCheckable())
            {
              menuItem.setExclusiveCheckable(false);
            }

            /* validator */

            if (menuItem.isChecked())
            {
              /* process */

              setCheckedItem(menuItem);
            }

            /* prepare */

            TextItem groupItem =
            new TextItem(menuItem);

            /* process */

            items
            .add(groupItem);

            /* increment */

            ++(j);
          }
          while (true);

          /* once one item of the sub menu has an icon, all of them reserve icon space */

          if (hasIconInGroup)
          {
            /* prepare */

            int listSize =
            items.size();

            /* initialize */

            int i =
            subMenuSize;

            // The backfill starts at subMenuSize, taken after the subheader was added, so it marks
            // only the child rows and never the subheader.
            do
            {
              /* validator */

              if (i >= listSize)
              {
                break;
              }

              /* prepare */

              TextItem groupItem =
              ((TextItem)(items.get(i)));

              /* process */

              groupItem.needsEmptyIcon =
              true;

              /* increment */

              ++(i);
            }
            while (true);
          }
        }
      }
      else
      {
        /* prepare */

        int groupId =
        item.groupId;

        /* define */

        boolean firstItemInGroup =
        groupId != previousGroupId;

        /* validator */

        if (firstItemInGroup)
        {
          /* prepare */

          int listSize =
          items.size();

          /* process */

          currentGroupHeaderIndex =
          listSize;

          /* validator */

          if (item.getIcon() != null)
          {
            /* prepare */

            shouldAddGap =
            true;
          }
          else
          {
            /* prepare */

            shouldAddGap =
            false;
          }

          /* validator */

          if (index != 0)
          {
            /* assign */

            currentGroupHeaderIndex =
            (currentGroupHeaderIndex + 1);

            /* prepare */

            SeparatorItem element =
            new SeparatorItem

            (
              host.separatorPadding,
              host.separatorPadding
            );

            // For any entry after the first, the separator comes before the group's first row.
            // currentGroupHeaderIndex was therefore moved one past the old list size, so it points
            // at that row and not at the separator.
            items
            .add(element);
          }
        }
        else
        {
          /* an icon later in the group makes the earlier items of the group reserve icon space */

          if
          (
            ( !shouldAddGap     ) &&
            ( item.getIcon() != null )
          )
          {
            /* prepare */

            shouldAddGap =
            true;

            /* prepare */

            int listSize =
            items.size();

            /* initialize */

            int i =
            ( listSize - 1 );

            // Walks back from the newest row to the group's first row and marks every earlier row
            // of the group. Later rows in the group inherit the flag through shouldAddGap.
            do
            {
              /* validator */

              if (i < currentGroupHeaderIndex)
              {
                break;
              }

              /* prepare */

              TextItem groupItem =
              ((TextItem)(items.get(i)));

              /* process */

              groupItem.needsEmptyIcon =
              true;

              /* decrement */

              --(i);
            }
            while (true);
          }
        }

        /* prepare */

        TextItem element =
        new TextItem(item);

        // A new group starts with shouldAddGap set only if its first entry has an icon.
        element.needsEmptyIcon = shouldAddGap;

        items.add(element);

        /* process */

        previousGroupId =
        groupId;
      }

      /* increment */

      ++(index);
    }
    while (true);

    /* deinitialize */

    this.updating =
    false;

    /* return */

    return;
  }

  /**
   * Does nothing when the entry is already the current one or is not checkable. Otherwise it
   * unchecks the previous entry before checking the new one. The argument is dereferenced whenever
   * it differs from the current entry. If a rebuild meets two checked entries, the later one ends
   * up checked and the earlier one unchecked.
   */
  public final void
  setCheckedItem(MenuEntry checkedItem)
  {
    /* validator */

    if
    (
      ( this.checkedItem == checkedItem ) ||
      ( !checkedItem.isCheckable()        )
    )
    {
      /* return */

      return;
    }

    /* prepare */

    MenuEntry oldCheckedItem =
    this.checkedItem;

    if (oldCheckedItem != null)
    {
      oldCheckedItem.setChecked(false);
    }

    /* assign */

    this.checkedItem =
    checkedItem;

    checkedItem.setChecked(true);

    /* return */

    return;
  }
}
