/*
 * Global-layout callback that rebuilds the picker's title and description text layouts to fit the
 * available width, then schedules follow-up work on a target row. The text width is the smaller of
 * the view width and maxWidth, minus padding on both sides. The follow-up runs at once if the row
 * is already laid out with a nonzero size; otherwise it waits for the row's next global layout.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PickerView textView;
    public final TargetHolder holder;
    public final ViewGroup parentView;
    public final Context context;
    public final boolean animated;

    public LayoutReadyListener(PickerView textView, TargetHolder holder, ViewGroup parentView, Context context, boolean animated) {
        this.textView = textView;
        this.holder = holder;
        this.parentView = parentView;
        this.context = context;
        this.animated = animated;
    }

    @Override
    public final void onGlobalLayout() {
        // Once the picker is dismissed, nothing is rebuilt or scheduled.
        if (!textView.dismissed) {
            // Example: width 400, maxWidth 300 and padding 20 give 300 - 40 = 260.
            int wrappedWidth =
                Math.min(textView.getWidth(), textView.maxWidth) - (textView.padding * 2);
            // A zero or negative width keeps the existing layouts rather than building
            // StaticLayouts with no room; the follow-up below is still scheduled.
            if (wrappedWidth > 0) {
                textView.titleLayout =
                    new StaticLayout(
                        textView.title,
                        textView.titlePaint,
                        wrappedWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        /* spacingMult */ 1.0f,
                        /* spacingAdd */ 0.0f,
                        /* includepad */ false);
                if (textView.description != null) {
                    textView.descriptionLayout =
                        new StaticLayout(
                            textView.description,
                            textView.descriptionPaint,
                            wrappedWidth,
                            Layout.Alignment.ALIGN_NORMAL,
                            /* spacingMult */ 1.0f,
                            /* spacingAdd */ 0.0f,
                            /* includepad */ false);
                } else {
                    // Cleared so no layout built for an earlier description remains.
                    textView.descriptionLayout = null;
                }
            }

            // This listener is wrapped in an IndexedRunnable with code 18, and that in turn in a
            // PostedRunnable with code 6 bound to the holder.
            IndexedRunnable action = new IndexedRunnable(18, this);
            TargetHolder holder = this.holder;
            View row = (View) holder.view;
            PostedRunnable o2 = new PostedRunnable(holder, 6, action);
            WeakHashMap webasset = ViewCompatState.viewMap;
            // The follow-up runs immediately only when the row has real dimensions, so it never
            // acts on a zero-sized view.
            if (row.isLaidOut() && row.getWidth() > 0 && row.getHeight() > 0) {
                o2.run();
            } else {
                ViewTreeObserver vto = row.getViewTreeObserver();
                // Otherwise o2 is handed to a OneShotLayoutListener on the row's current view tree
                // observer.
                vto.addOnGlobalLayoutListener(new OneShotLayoutListener(vto, row, o2));
            }
        }
    }
}
