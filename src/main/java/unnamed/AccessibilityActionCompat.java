/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, an
 * optional filter and an optional argument class. When the constructor is given a platform action
 * it adopts it; when it is given none, it builds a new one from the id and label. The static block
 * creates the standard actions in two groups: bit-flag ids passed through the short constructors,
 * and platform action constants paired with android.R.id values, some chosen by SDK level.
 * Equality and hashing follow only the wrapped platform action, and toString prefers a readable
 * name from ActionNames.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;
    /**
     * Id given at construction. For the platform-constant actions this is the android.R.id value,
     * which can differ from the id the wrapped action reports through getId2.
     */
    public final int mActionId;
    /**
     * Optional ActionFilter; every instance built in this class passes null.
     */
    public final ActionFilter filter;
    /**
     * Never null after construction, because a null argument is replaced by a new
     * AccessibilityAction.
     */
    public final Object mAction;
    /**
     * Argument class for the action, for example MovementGranularityArgs for ids 256 and 512; null
     * when none was given.
     */
    public final Class resultClass;

    public AccessibilityActionCompat(final Object mAction, final int mActionId, final CharSequence charSequence, final ActionFilter actionFilter, final Class resultClass) {
        this.mActionId = mActionId;
        filter = actionFilter;
        // Without a supplied action, the platform object is made from mActionId and the label, so
        // its id matches mActionId. The SDK-gated entries below fall here on older releases and
        // get an action whose id is the android.R.id value.
        if (mAction == null) {
            this.mAction = new AccessibilityNodeInfo.AccessibilityAction(mActionId, charSequence);
        } else {
            this.mAction = mAction;
        }
        this.resultClass = resultClass;
    }

    public int getId2() {
        // Reads the id from the wrapped platform object rather than from mActionId. The cast
        // throws ClassCastException if a non-AccessibilityAction object was passed to the
        // constructor.
        return ((AccessibilityNodeInfo.AccessibilityAction) mAction).getId();
    }

    public AccessibilityActionCompat(final int n, final Class clazz) {
        // Passes no label, so the created platform action has a null label and toString can only
        // use the ActionNames result.
        this((Object) null, n, (CharSequence) null, (ActionFilter) null, clazz);
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        // Only the wrapped platform action is compared. Two wrappers with different mActionId,
        // filter or resultClass are equal when their actions are equal.
        final Object mAction = ((AccessibilityActionCompat) o).mAction;
        final Object mAction2 = this.mAction;
        if (mAction2 == null) {
            if (mAction != null) {
                return false;
            }
        } else if (!mAction2.equals(mAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects always get equal
        // hash codes.
        final Object mAction = this.mAction;
        int hashCode;
        if (mAction != null) {
            hashCode = mAction.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilityActionCompat: ");

        // Looks up a name by mActionId. Only when the lookup answers ACTION_UNKNOWN does the
        // platform label replace it, and a null label leaves ACTION_UNKNOWN in place. Example: an
        // id that ActionNames reports as unknown, built with the label "Archive", prints
        // "AccessibilityActionCompat: Archive".
        String actionName = ActionNames.actionName(mActionId);
        if (actionName.equals("ACTION_UNKNOWN")) {
            if (((AccessibilityNodeInfo.AccessibilityAction) mAction).getLabel() != null) {
                actionName = ((AccessibilityNodeInfo.AccessibilityAction) mAction).getLabel().toString();
            }
        }

        sb.append(actionName);
        return sb.toString();
    }

    public AccessibilityActionCompat(final int n, final String s) {
        // The string becomes the platform action's label; every call in the static block passes
        // null.
        this((Object) null, n, s, (ActionFilter) null, (Class) null);
    }

    static {
        // Ids 1 through 2097152 are single bits, each double the one before; only some of these
        // instances are stored in the public constants.
        ACTION_FOCUS = new AccessibilityActionCompat(1, (String) null);
        ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        ACTION_CLICK = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        new AccessibilityActionCompat(64, (String) null);
        new AccessibilityActionCompat(128, (String) null);
        new AccessibilityActionCompat(256, MovementGranularityArgs.class);
        new AccessibilityActionCompat(512, MovementGranularityArgs.class);
        new AccessibilityActionCompat(1024, HtmlElementArgs.class);
        new AccessibilityActionCompat(2048, HtmlElementArgs.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, SelectionArgs.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144, (String) null);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288, (String) null);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, TextArgs.class);
        // From here each entry adopts an existing platform action constant and uses the matching
        // android.R.id value as mActionId, so getId2 and mActionId can report different numbers.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, (ActionFilter) null, (Class) null);
        ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, (CharSequence) null, (ActionFilter) null, (Class) ScrollPositionArgs.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, (ActionFilter) null, (Class) null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, (ActionFilter) null, (Class) null);
        // Below SDK 29 the ternary yields null, and the constructor falls back to a new platform
        // action whose id is the android.R.id value. At 29 and above the platform constant is
        // wrapped.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, (ActionFilter) null, (Class) ProgressArgs.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, (ActionFilter) null, (Class) MoveWindowArgs.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, (ActionFilter) null, (Class) null);
        // The same SDK fallback applies here, gated at 30, and at 32 and 33 below.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, (ActionFilter) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, (ActionFilter) null, (Class) null);
        // On SDK 34 and above the platform action comes from
        // AccessibilityApi34.scrollInDirectionAction; below that the same null fallback applies.
        ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 34 ? AccessibilityApi34.scrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, (ActionFilter) null, (Class) null);
    }
}
