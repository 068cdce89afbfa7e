/*
 * One touch listener serves two behaviours chosen by kind. Kind 0 treats target as a drop-down
 * popup owner and posts or cancels its show runnable on its handler, while any other kind forwards
 * events to a gesture detector only when the touched view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements View.OnTouchListener
{
    public final int kind;
    public final Object target;

    public PopupDismissListener2(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (this.kind)
        {
            case 0:
                DropDownPopup widget = (DropDownPopup) target;

                PopupRunnable showPopup = widget.showPopupRunnable;
                Handler handler = widget.handler;

                PopupWindow popup = widget.popup;

                int action = event.getAction();

                int x = (int) event.getX();
                int y = (int) event.getY();

                // A press inside the popup's width and height posts the runnable after 250 ms; a
                // release before then removes it, so it never runs for a quick tap.
                if (action == MotionEvent.ACTION_DOWN && popup != null && popup.isShowing() && x >= 0 && x < popup.getWidth() && y >= 0 && y < popup.getHeight())
                    handler.postDelayed(showPopup, 250L);
                else if (action == MotionEvent.ACTION_UP)
                    handler.removeCallbacks(showPopup);

                // Returning false leaves the event unconsumed, so the view still handles it
                // normally.
                return false;

            default:
                // The view must implement Checkable or the cast throws; an unchecked view returns
                // false without reaching the detector.
                if (((Checkable) v).isChecked()) return ((GestureDetector) target).onTouchEvent(event);

                return false;
        }
    }
}
