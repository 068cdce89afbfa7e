package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the until-time group included in the search screen (id search_until).
 */
public final class SearchIncludeBinding implements ViewBinding {
    public final LinearLayout rootView;
    /** Button showing the chosen until date; opens the date picker. */
    public final Button dateText;

    private SearchIncludeBinding(LinearLayout rootView, Button dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchIncludeBinding bind(View view) {
        return new SearchIncludeBinding((LinearLayout) view, view.findViewById(stasis.client.android.R.id.search_until_date));
    }
}
