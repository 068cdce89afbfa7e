package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import stasis.client.android.R;

/**
 * View binding of layout/list_item_dataset_entry: one entry (backup) in a definition's details,
 * with its creation time and its data crates. (The first commit names the entry row's binding so.)
 */
public final class AppSettings implements ViewBinding {
    public final View root;
    public final TextView info;
    public final TextView details;

    private AppSettings(View root) {
        this.root = root;
        this.info = root.findViewById(R.id.dataset_entry_info);
        this.details = root.findViewById(R.id.dataset_entry_details);
    }

    public static AppSettings inflate(LayoutInflater inflater, ViewGroup parent) {
        return new AppSettings(inflater.inflate(R.layout.list_item_dataset_entry, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
