/*
 * Base for popups that show a menu list. It measures the list content, routes item clicks to the
 * menu and gives fixed answers to the presenter callbacks. Subclasses supply the anchor, offsets,
 * gravity, dismiss listener and icon settings. onItemClick works whether the list's adapter is a
 * MenuAdapter or one wrapped in a HeaderViewListAdapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements ShowablePopup, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    @Override
    public final boolean allowsSelection(MenuItem2 item) {
        return false;
    }

    @Override
    public final boolean shouldHideOnSelection(MenuItem2 item) {
        return false;
    }

    // Widest measured item, capped at the given limit.
    public static int measureContentWidth(ListAdapter adapter, Context context, int parentHeight) {
        int maxWidth = 0;
        View itemView = null;
        int previousViewType = 0;
        FrameLayout item = null;

        // Both specs use mode 0, MeasureSpec.UNSPECIFIED, so each row reports its natural width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int position = 0;

        // With no items the loop is skipped and 0 is returned.
        int count = adapter.getCount();
        while (position < count) {
            int positionType = adapter.getItemViewType(position);
            // A change of view type drops the recycled view, so getView never receives a
            // convertView of the wrong type. Rows of the same type reuse the previous view.
            if (positionType != previousViewType) {
                previousViewType = positionType;
                itemView = null;
            }
            // A single FrameLayout serves as the parent passed to getView for every row.
            if (item == null) {
                item = new FrameLayout(context);
            }

            itemView = adapter.getView(position, itemView, item);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int rowWidth = itemView.getMeasuredWidth();
            // As soon as a row reaches the third argument, that argument is returned and later
            // rows are not measured. For example, a limit of 300 with widths 120 and 310 gives
            // 300.
            if (rowWidth >= parentHeight) {
                return parentHeight;
            }
            if (rowWidth > maxWidth) {
                maxWidth = rowWidth;
            }

            position++;
        }
        return maxWidth;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuAdapter menuAdapter;
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
            // Only the MenuAdapter behind the header wrapper exposes the menu. The clicked item is
            // still read from the outer adapter at the click position.
            menuAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) adapter;
        }

        MenuItem menuItem = (MenuItem) adapter.getItem(position);
        menuAdapter.menu.performItemAction(menuItem, this, this instanceof CascadingMenuPopup ? 4 : 0);
    }

    public abstract void setMenu(MenuModel menu);

    @Override
    public final void initialize(Context context, MenuModel menu) {
    }

    @Override
    public final int getId() {
        return 0;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setDropDownGravity(int gravity);
}
