/*
 * One click listener whose kind picks what a click does to the target object given at
 * construction. The actions cover dialog button messages, cancel-on-outside, a picker mode toggle,
 * navigation menu selection, preference and picker view callbacks, selection tags and toolbar
 * collapse. Each case casts target to the type it expects, so a mismatched pairing of kind and
 * target fails with ClassCastException. Handlers hold no state of their own beyond the kind and
 * the target.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.android.material.internal.NavigationMenuItemView;

import stasis.client.android.R;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int i2, Object target) {
        this.kind = i2;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Message message;
        int i2 = this.kind;
        Object target = this.target;
        switch (i2) {
            case 0:
                ((Command2) target).perform();
                return;
            case 1:
                DialogState dialogState = (DialogState) target;
                Message message2 = null;
                // The clicked view is matched against the positive, negative and neutral buttons
                // in that order. Message.obtain makes a copy, so the stored message can be sent
                // again on later clicks.
                if (view == dialogState.positiveView && (message = dialogState.positiveMessage) != null) {
                    message2 = Message.obtain(message);
                } else if (view == dialogState.negativeView && (message = dialogState.negativeMessage) != null) {
                    message2 = Message.obtain(message);
                } else if (view == dialogState.neutralView && (message = dialogState.neutralMessage) != null) {
                    message2 = Message.obtain(message);
                }
                if (message2 != null) {
                    message2.sendToTarget();
                }
                // This message is sent on every click, whether or not a button message was found.
                dialogState.handler.obtainMessage(1, dialogState.dialog).sendToTarget();
                return;
            case 2:
                Dialog2 dialog = (Dialog2) target;
                if (dialog.cancelOnTouchOutside && dialog.isShowing()) {
                    // The style attribute is read only once, defaulting to true, and cached
                    // through windowAttrsLoaded. The TypedArray is recycled straight after the
                    // read.
                    if (!dialog.windowAttrsLoaded) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{16843611});
                        dialog.cancelOnOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        dialog.windowAttrsLoaded = true;
                    }
                    if (dialog.cancelOnOutside) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PickerFragment picker = (PickerFragment) target;
                int inputMode = picker.selectionMode;
                // Input mode toggles between 2 and 1, and the new mode is announced on its own
                // view for accessibility. Any other mode is ignored.
                if (inputMode == 2) {
                    picker.setInputMode(1);
                    picker.daySelectionView.announceForAccessibility(picker.getString(R.string.mtrl_picker_toggled_to_day_selection));
                    return;
                } else if (inputMode == 1) {
                    picker.setInputMode(2);
                    picker.yearSelectionView.announceForAccessibility(picker.getString(R.string.mtrl_picker_toggled_to_year_selection));
                    return;
                } else {
                    return;
                }
            case 4:
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavigationPresenter presenter = (NavigationPresenter) target;
                NavigationItemAdapter adapter = presenter.adapter;
                if (adapter != null) {
                    // updating is true only while the item action runs. Both sides of that span
                    // are guarded against a null adapter.
                    adapter.updating = true;
                }
                MenuItem2 itemData = itemView.getItemData();
                boolean performItemAction = presenter.menu.performItemAction(itemData, presenter, 0);
                boolean z = true;
                // The checked item and the menu view change only when the item exists, is
                // checkable and the menu handled the action.
                if (itemData == null || !itemData.isCheckable() || !performItemAction) {
                    z = false;
                } else {
                    presenter.adapter.setCheckedItem(itemData);
                }
                NavigationItemAdapter adapter2 = presenter.adapter;
                if (adapter2 != null) {
                    adapter2.updating = false;
                }
                if (z) {
                    presenter.updateMenuView();
                    return;
                }
                return;
            case 5:
                ((Preference) target).s(view);
                return;
            case 6:
                PickerView pickerView = (PickerView) target;
                Rect rect = pickerView.focusRect;
                TypeAliasExpander listener = pickerView.listener;
                // Nothing happens unless a listener, a last point and a pending touch all exist.
                if (listener != null && pickerView.lastPoint != null && pickerView.pendingTouch) {
                    boolean insideFocus = PickerView.distance(rect.centerX(), rect.centerY(), (int) pickerView.touchX, (int) pickerView.touchY) <= pickerView.radiusOut;
                    int[] iArr = pickerView.lastPoint;
                    boolean nearLastPoint = PickerView.distance(iArr[0], iArr[1], (int) pickerView.touchX, (int) pickerView.touchY) <= pickerView.radiusIn;
                    // The focus test runs first, so a touch within radiusOut of the focus centre
                    // dispatches true even if it is also near the last point. A touch only within
                    // radiusIn of the last point does nothing and keeps the touch pending. A touch
                    // elsewhere dispatches false only when enabledFlag is set.
                    if (insideFocus) {
                        pickerView.pendingTouch = false;
                        listener.getClass();
                        pickerView.dispatchCallback(true);
                        return;
                    } else if (nearLastPoint) {
                        listener.getClass();
                        return;
                    } else if (pickerView.enabledFlag) {
                        pickerView.pendingTouch = false;
                        listener.getClass();
                        pickerView.dispatchCallback(false);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 7:
                ((com.google.android.material.timepicker.h) target).c((Integer) view.getTag(R.id.selection_type));
                return;
            default:
                ToolbarState toolbarState = ((Toolbar) target).R;
                // The expanded item is collapsed only when both the state and its expanded item
                // are present.
                boolean hasExpandedItem = toolbarState == null ? false : toolbarState.expandedItem != null;
                if (hasExpandedItem) {
                    ((MenuItem2) toolbarState.expandedItem).collapseActionView();
                    return;
                }
                return;
        }
    }
}
