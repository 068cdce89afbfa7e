/*
 * Runnable that assigns transition names across two pairs of parallel lists: for each index below
 * count it names views[i] with names[i] and targetViews[i] with targetNames[i].
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNameSetter implements Runnable {
    /**
     * count must not exceed the size of any of the four lists, or run throws
     * IndexOutOfBoundsException; entries past count are ignored.
     */
    public final int count;
    public final ArrayList views;
    public final ArrayList names;
    public final ArrayList targetViews;
    public final ArrayList targetNames;

    public TransitionNameSetter(int count, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.count = count;
        this.views = arrayList;
        this.names = arrayList2;
        this.targetViews = arrayList3;
        this.targetNames = arrayList4;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.count; i++) {

            View view =  ((View) this.views.get(i));
            String text = (String) this.names.get(i);
            WeakHashMap webasset = ViewCompatState.viewMap;
            // Source and target are named in the same pass, so a failure partway leaves the
            // earlier pairs already named.
            TransitionNames.set(view, text);
            TransitionNames.set((View)(this.targetViews.get(i)), (String)(this.targetNames.get(i)));
        }
    }
}
