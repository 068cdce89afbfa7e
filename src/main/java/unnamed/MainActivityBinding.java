/*
 * Inflates activity_main and looks up its navigation view, toolbar and progress view once, so
 * callers reach them through fields instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import stasis.client.android.R;

/**
 * View binding of activity_main: the drawer, its navigation view, the toolbar and the progress
 * indicator shown above the fragments.
 */
public final class MainActivityBinding {
    public final DrawerLayout root;
    /**
     * The root is itself the drawer, so both fields hold the same object.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final MaterialToolbar toolbar;
    public final View fragmentInProgress;

    public MainActivityBinding(DrawerLayout root) {
        this.root = root;
        this.drawerLayout = root;
        this.navigationView = root.findViewById(R.id.navigation_view);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.fragmentInProgress = root.findViewById(R.id.fragment_in_progress);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false the view is left unattached for the caller to add.
        // The layout's root must be a DrawerLayout or the cast fails.
        return new MainActivityBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
