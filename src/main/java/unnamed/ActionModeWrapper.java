/*
 * Fits several unrelated jobs onto four untyped fields, and which job an instance can do is set by
 * its constructor, because each method casts the fields to the types it needs. The Context and
 * ActionMode.Callback constructor supports wrapping action-mode callbacks, caching one wrapper per
 * mode and per menu. The ModelStore constructor supports loadCached, a lock-guarded keyed model
 * cache. The parent-chain constructor supports containsClass, and the ViewPager2 constructor
 * supports updateAccessibilityActions.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionModeWrapper {
    /**
     * Holds the ActionMode.Callback, the ModelStore, the parent wrapper or the forward
     * PageCommand, depending on the constructor.
     */
    public final Object callback;
    /**
     * Holds the Context, the ModelFactory, this level's AliasDescriptor or the backward
     * PageCommand.
     */
    public final Object context;
    /**
     * Holds the per-mode wrapper list, the default Extras or the argument list; the ViewPager2
     * constructor leaves it null.
     */
    public Object wrappers;
    /**
     * Holds the menu wrapper cache, the lock used by loadCached, the alias mapping or the
     * ViewPager2.
     */
    public final Object menuCache;

    public ActionModeWrapper() {
        this.callback = new KeyedArrayMap(0);
        this.context = new SparseArray<>();
        this.wrappers = new LongKeyArray();
        this.menuCache = new KeyedArrayMap(0);
    }

    /**
     * Finds an existing wrapper by identity with ==, not equals, so each mode object maps to one
     * wrapper that is reused across later callbacks; a new wrapper is appended the first time a
     * mode is seen.
     */
    public WrappedActionMode wrapperFor(Command2 mode) {
        ArrayList list = (ArrayList) this.wrappers;
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            WrappedActionMode wrapper = (WrappedActionMode) list.get(i);
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }

        WrappedActionMode wrapper = new WrappedActionMode((Context) this.context, mode);
        list.add(wrapper);
        return wrapper;
    }

    public MapBase loadCached(TypeToken modelClass, String argType) {
        // The getClass calls here and below throw NullPointerException on a null receiver and
        // serve only as null checks.
        modelClass.getClass();
        MapBase result;
        // The lookup and any create-and-store run under the menuCache lock, so two threads asking
        // for the same key on this instance do not both create a model.
        synchronized ((TypeAliasExpander) this.menuCache) {
            ModelStore cache = (ModelStore) this.callback;
            cache.getClass();
            result = (MapBase) cache.map.get(argType);

            // A cached entry counts only if it is an instance of the requested class; otherwise,
            // including when the key is absent, a new model is created. Example: key k holds a
            // model of class A and class B is requested, so a B is created, stored under k, and
            // the A is cleared.
            if (modelClass.isInstance(result)) {
                if ((ModelFactory) this.context instanceof RefreshingFactory) {
                    result.getClass();
                }

                result.getClass();
            } else {
                // The factory receives extras built from the default Extras with argType added
                // under MODEL_KEY.
                MutableExtras parameters = new MutableExtras((Extras) this.wrappers);
                ExtrasKey key = ModelKeys.MODEL_KEY;
                parameters.map.put(key, argType);
                ModelFactory factory = (ModelFactory) context;
                factory.getClass();
                // Falls back to the older factory methods when the newer ones are not implemented
                try {
                    result = factory.create(modelClass, parameters);
                } catch (AbstractMethodError ex1) {
                    try {
                        result = factory.createForClass(Conversions.toJavaClass(modelClass), parameters);
                    } catch (AbstractMethodError ex2) {
                        result = factory.createWithoutExtras(Conversions.toJavaClass(modelClass));
                    }
                }

                ModelStore cache1 = ((ModelStore) callback);
                cache1.getClass();
                result.getClass();
                // put returns the model that was stored under argType, which here was null or of
                // another class; that replaced model is cleared.
                MapBase old = (MapBase) cache1.map.put(argType, result);
                if (old != null) {
                    old.clear();
                }
            }
        }

        return result;
    }

    public boolean containsClass(AliasDescriptor activity) {
        // Walks up the parent chain: true as soon as a level's descriptor equals activity, false
        // once the level with a null parent fails to match. Example: with two levels where only
        // the parent matches, the child recurses once and returns true.
        if (!((AliasDescriptor) context).equals(activity)) {
            ActionModeWrapper list = (ActionModeWrapper) callback;
            if (list != null) {
                if (!list.containsClass(activity)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public boolean onActionItemClicked2(Command2 mode, MenuItem item) {
        // Each click wraps the item in a new MenuItemWrapper, unlike menus, which are cached in
        // onCreateActionMode.
        return ((ActionMode.Callback) callback).onActionItemClicked(wrapperFor(mode), new MenuItemWrapper((Context) context, (CompatMenuItem) item));
    }

    public boolean onCreateActionMode(Command2 mode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.callback;
        WrappedActionMode wrapperFor = wrapperFor(mode);
        CompactMap cache = (CompactMap) this.menuCache;
        // Menu wrappers are cached by the framework menu, so repeated calls for the same menu pass
        // the same wrapper to the callback.
        Menu wrapper = (Menu) cache.get(menu);
        if (wrapper == null) {
            Menu wrapper2 = new MenuWrapper((Context) this.context, (CompatMenu) menu);
            cache.put(menu, wrapper2);
            wrapper = wrapper2;
        }

        return callback.onCreateActionMode(wrapperFor, (Menu) wrapper);
    }

    public ActionModeWrapper(ModelStore rootBundle, ModelFactory parent, Extras root) {
        rootBundle.getClass();
        parent.getClass();
        root.getClass();
        this.callback = rootBundle;
        this.context = parent;
        this.wrappers = root;
        this.menuCache = new TypeAliasExpander(4);
    }

    public void updateAccessibilityActions() {
        final PageCommand accessibilityPageable = (PageCommand) context;
        final PageCommand accessibilityForwardDomainPageable = (PageCommand) callback;
        ViewPager2 pager = (ViewPager2) menuCache;

        int actionIdBackward = android.R.id.accessibilityActionPageLeft;
        int actionIdForward = android.R.id.accessibilityActionPageRight;
        // All four page actions are removed first so that only the ones valid for the current
        // state are added back below.
        ViewAccess.removeActionWithId(pager, android.R.id.accessibilityActionPageLeft);
        ViewAccess.notifyStateChanged(pager, 0);
        ViewAccess.removeActionWithId(pager, android.R.id.accessibilityActionPageRight);
        ViewAccess.notifyStateChanged(pager, 0);
        ViewAccess.removeActionWithId(pager, android.R.id.accessibilityActionPageUp);
        ViewAccess.notifyStateChanged(pager, 0);
        ViewAccess.removeActionWithId(pager, android.R.id.accessibilityActionPageDown);
        ViewAccess.notifyStateChanged(pager, 0);
        if (pager.getAdapter() != null) {
            int count = pager.getAdapter().getItemCount();
            // Nothing is added back when there is no adapter, the adapter has no items or pager.w
            // is false.
            if (count != 0 && pager.w) {
                if (pager.getOrientation() == 0) {
                    // A layout direction of 1 is right-to-left, where the forward action maps to
                    // page-left instead of page-right.
                    boolean isRtl = pager.l.b.getLayoutDirection() == 1;
                    int nextRes = isRtl ? actionIdBackward : actionIdForward;
                    int prevRes = isRtl ? actionIdForward : actionIdBackward;
                    // The forward action is offered while pager.i is below count - 1 and the
                    // backward one while it is above 0; with count 5 and pager.i 4 only the
                    // backward action is added.
                    if (pager.i < count - 1) {
                        ViewAccess.replaceAction(pager, new AccessibilityAction(nextRes, (String) null), accessibilityForwardDomainPageable);
                    }

                    if (pager.i > 0) {
                        ViewAccess.replaceAction(pager, new AccessibilityAction(prevRes, (String) null), accessibilityPageable);
                    }
                } else {
                    // Vertical orientation uses page-down for forward and page-up for backward,
                    // with the same bounds.
                    if (pager.i < count - 1) {
                        ViewAccess.replaceAction(pager, new AccessibilityAction(android.R.id.accessibilityActionPageDown, (String) null), accessibilityForwardDomainPageable);
                    }

                    if (pager.i > 0) {
                        ViewAccess.replaceAction(pager, new AccessibilityAction(android.R.id.accessibilityActionPageUp, (String) null), accessibilityPageable);
                    }
                }

            }
        }
    }

    public ActionModeWrapper(ActionModeWrapper parent, AliasDescriptor descriptor, List arguments, Map mapping) {
        this.callback = parent;
        this.context = descriptor;
        this.wrappers = arguments;
        this.menuCache = mapping;
    }

    public ActionModeWrapper(ViewPager2 viewPager) {
        this.menuCache = viewPager;
        // The forward command is tagged 0 and the backward one 1; both refer back to this wrapper.
        this.callback = new PageCommand(this, 0);
        this.context = new PageCommand(this, 1);
    }

    public ActionModeWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
        this.wrappers = new ArrayList();
        this.menuCache = new CompactMap(0);
    }

}
