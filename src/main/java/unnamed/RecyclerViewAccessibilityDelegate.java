/*
 * Accessibility delegate for a RecyclerView. It forwards node-info setup, actions and event setup
 * to the view's layout manager, but only while recyclerView.Q() is false and a layout manager is
 * attached. It also keeps an ItemAccessibilityDelegate for child items.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateBase {

    public final RecyclerView recyclerView;

    public final ItemAccessibilityDelegate itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // getItemDelegate runs before itemDelegate is assigned, so in this class it returns null
        // and a new delegate bound to this one is built. A subclass that overrides getItemDelegate
        // can supply its own delegate instead.
        AccessibilityDelegateBase delegate = this.getItemDelegate();
        if (delegate != null && delegate instanceof ItemAccessibilityDelegate) {
            this.itemDelegate = (ItemAccessibilityDelegate) delegate;
        } else {
            this.itemDelegate = new ItemAccessibilityDelegate(this);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // The base node info is filled first through the wrapped nodeInfo, and the layout manager
        // then adds its own data to the same info.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.Q() && recyclerView.getLayoutManager() != null) {
            RecyclerLayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView owner = layoutManager.recyclerView;
            layoutManager.onInitializeAccessibilityNodeInfo(owner.h, owner.m0, info);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        // The base class gets the first chance at the action. The layout manager is asked only if
        // the base class does not handle it, and without a usable layout manager the result is
        // false.
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        } else {
            return !this.recyclerView.Q() && this.recyclerView.getLayoutManager() != null ? this.recyclerView.getLayoutManager().performAccessibilityAction(action, arguments) : false;
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // The layout manager comes from the host view, while the Q() check uses this delegate's
        // own recyclerView.
        if (host instanceof RecyclerView && !this.recyclerView.Q() && ((RecyclerView) host).getLayoutManager() != null) {
            ((RecyclerView) host).getLayoutManager().onInitializeAccessibilityEvent(event);
        }

    }

    public AccessibilityDelegateBase getItemDelegate() {
        return this.itemDelegate;
    }
}
