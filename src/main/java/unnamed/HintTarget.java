package unnamed;

import android.view.View;

/**
 * A first-run hint: the view it points at, its title and description, and the colour resource of
 * the circle drawn around the view (resourceId, set by the caller).
 */
public final class HintTarget {
    public final View view;
    public final String title;
    public final String description;
    public int resourceId;

    public HintTarget(View view, String title, String description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }
}
