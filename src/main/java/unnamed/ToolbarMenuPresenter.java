/*
 * Menu presenter that lets a menu item's action view take over the Toolbar: g expands an item by
 * adding its action view to the toolbar and moving other children into toolbar.J, and d reverses
 * that. i swaps in a new menu after handing any still-expanded item to the old menu, and h
 * collapses the expanded item once it is no longer among the menu's items. expandedItem and
 * toolbar.n track the expansion between calls; saved state is not kept.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
    public MenuBuilder menu;
    /**
     * Non-null only between g and d.
     */
    public MenuItem2 expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void e(Parcelable state) {
    }

    @Override
    public final Parcelable m() {
        return null;
    }

    @Override
    public final void i(Context context, MenuBuilder builder) {
        MenuBuilder menu = this.menu;
        if (menu != null) {
            MenuItem2 item = this.expandedItem;
            if (item != null) {
                menu.d(item);
            }
        }
        this.menu = builder;
    }

    @Override
    public final boolean l() {
        return false;
    }

    @Override
    public final void c(MenuBuilder builder, boolean z) {
    }

    @Override
    public final boolean k(SubMenuBuilder subMenuBuilderVar) {
        return false;
    }

    @Override
    public final boolean d(MenuItem2 menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        View expandedView = toolbar.n;
        // The collapse callback runs while the view is still attached, before the removals below.
        if (expandedView instanceof ExpandedActionView) {
            ((ActionViewWrapper) ((ExpandedActionView) expandedView)).wrappedView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.n);
        toolbar.removeView(toolbar.m);
        toolbar.n = null;
        ArrayList arrayList = toolbar.J;
        // g filled J from the last child backward, so walking J from its end re-adds children in
        // their original order: children A, B, C give J = [C, B, A], and this loop adds A, then B,
        // then C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        menuItemImpl.actionViewExpanded = false;
        menuItemImpl.menu.p(false);
        toolbar.t();
        return true;
    }

    @Override
    public final boolean g(MenuItem2 menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        // toolbar.m is moved into the toolbar, leaving any other parent first, since a view can
        // have only one parent.
        ViewParent parent = toolbar.m.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.m);
            }
            toolbar.addView(toolbar.m);
        }
        View actionView = menuItemImpl.getActionView();
        toolbar.n = actionView;
        this.expandedItem = menuItemImpl;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.n);
            }
            ExtraLayoutParams generateDefaultLayoutParams = Toolbar.h();
            generateDefaultLayoutParams.extraSpace = (toolbar.s & 112) | 8388611;
            // extraPosition 2 marks the action view so the loop below keeps it in place.
            generateDefaultLayoutParams.extraPosition = 2;
            toolbar.n.setLayoutParams(generateDefaultLayoutParams);
            toolbar.addView(toolbar.n);
        }
        // Walks children from the last index down so removeViewAt does not shift children not yet
        // visited; every child not marked 2 and not toolbar.f moves to J.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ExtraLayoutParams) childAt.getLayoutParams()).extraPosition != 2 && childAt != toolbar.f) {
                toolbar.removeViewAt(childCount);
                toolbar.J.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItemImpl.actionViewExpanded = true;
        menuItemImpl.menu.p(false);
        View expandedView = toolbar.n;
        if (expandedView instanceof ExpandedActionView) {
            ((ActionViewWrapper) ((ExpandedActionView) expandedView)).wrappedView.onActionViewExpanded();
        }
        toolbar.t();
        return true;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void h() {
        // When menu is null the search is skipped and z stays false, so the item collapses.
        if (this.expandedItem != null) {
            MenuBuilder menu = this.menu;
            boolean z = false;
            if (menu != null) {
                int size = menu.f.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    } else if (menu.getItem(i) == this.expandedItem) {
                        z = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (!z) {
                d(this.expandedItem);
            }
        }
    }
}
