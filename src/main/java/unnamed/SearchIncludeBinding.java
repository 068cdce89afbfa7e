package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the until-time group included in the search screen (id search_until).
 */
public final class SearchIncludeBinding implements ViewBinding {
    public final LinearLayout rootView;

    private SearchIncludeBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchIncludeBinding bind(View view) {
        return new SearchIncludeBinding((LinearLayout) view);
    }
}
