/*
 * Reacts to a navigation destination change in the main activity. It maps the destination to a
 * drawer item, a toolbar subtitle and an optional context-help string, and applies them to the
 * views. It may then show a first-time hint and toggle an in-progress view. Hint state comes from
 * shared AtomicBoolean flags, and the current help string id is published through the shared
 * AtomicReference. Once both hints have been shown, the first-run preference is set to false.
 * Destinations not listed are logged, and the UI is left untouched.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;

public final class MainNavigationHandler {

    public final MainActivityBinding binding;
    public final MainActivity activity;
    /**
     * Holds the help string id for the current destination, or null when it has none.
     */
    public final AtomicReference contextHelpItem;
    public final boolean showHints;
    /**
     * Shared flags: once a flag is true, this handler does not show that hint again.
     */
    public final AtomicBoolean homeHintShown;
    public final AtomicBoolean contextHintShown;
    public final SharedPreferences preferences;

    public MainNavigationHandler(
            MainActivityBinding binding,
            MainActivity activity,
            AtomicReference contextHelpItem,
            boolean showHints,
            AtomicBoolean homeHintShown,
            AtomicBoolean contextHintShown,
            SharedPreferences preferences
    ) {
        this.binding = binding;
        this.activity = activity;
        this.contextHelpItem = contextHelpItem;
        this.showHints = showHints;
        this.homeHintShown = homeHintShown;
        this.contextHintShown = contextHintShown;
        this.preferences = preferences;
    }

    public final void onNavigationItemSelected(
        NavController controller,
        NavDestination destination
    ) {
        // reads MainActivity's static field before the destination is handled
        int activityKey = MainActivity.instanceKey;
        // Every branch below sets all three values. contextHelpId stays null for home, settings
        // and about.
        int itemId, navigationSubtitle;
        Integer contextHelpId;
        NavDestination currentDestination = destination;

        if (currentDestination.getId() == R.id.homeFragment) {
            itemId = R.id.item_home;
            navigationSubtitle = R.string.navigation_subtitle_home;
            contextHelpId = null;
        } else if (currentDestination.getId() == R.id.backupFragment) {
            itemId = R.id.item_backup;
            navigationSubtitle = R.string.navigation_subtitle_backup_definitions;
            contextHelpId = R.string.context_help_backup_definitions;
        } else if (currentDestination.getId() == R.id.datasetDefinitionDetailsFragment) {
            itemId = R.id.item_backup;
            navigationSubtitle = R.string.navigation_subtitle_backup_definition_details;
            contextHelpId = R.string.context_help_backup_definition_details;
        } else if (currentDestination.getId() == R.id.datasetEntryDetailsFragment) {
            itemId = R.id.item_backup;
            navigationSubtitle = R.string.navigation_subtitle_backup_entry_details;
            contextHelpId = R.string.context_help_backup_entry_details;
        } else if (currentDestination.getId() == R.id.datasetDefinitionFormFragment) {
            itemId = R.id.item_backup;
            navigationSubtitle = R.string.navigation_subtitle_backup_definition_form;
            contextHelpId = R.string.context_help_backup_definition_form;
        } else if (currentDestination.getId() == R.id.recoverFragment) {
            itemId = R.id.item_recover;
            navigationSubtitle = R.string.navigation_subtitle_recover;
            contextHelpId = R.string.context_help_recover;
        } else if (currentDestination.getId() == R.id.searchFragment) {
            itemId = R.id.item_search;
            navigationSubtitle = R.string.navigation_subtitle_search;
            contextHelpId = R.string.context_help_search;
        } else if (currentDestination.getId() == R.id.operationsFragment) {
            itemId = R.id.item_operations;
            navigationSubtitle = R.string.navigation_subtitle_operations;
            contextHelpId = R.string.context_help_operations;
        } else if (currentDestination.getId() == R.id.operationDetailsFragment) {
            itemId = R.id.item_operations;
            navigationSubtitle = R.string.navigation_subtitle_operation_details;
            contextHelpId = R.string.context_help_operation_details;
        } else if (currentDestination.getId() == R.id.statusFragment) {
            itemId = R.id.item_status;
            navigationSubtitle = R.string.navigation_subtitle_status;
            contextHelpId = R.string.context_help_status;
        } else if (currentDestination.getId() == R.id.rulesFragment) {
            itemId = R.id.item_rules;
            navigationSubtitle = R.string.navigation_subtitle_rules;
            contextHelpId = R.string.context_help_rules;
        } else if (currentDestination.getId() == R.id.schedulesFragment) {
            itemId = R.id.item_schedules;
            navigationSubtitle = R.string.navigation_subtitle_schedules;
            contextHelpId = R.string.context_help_schedules;
        } else if (currentDestination.getId() == R.id.settingsFragment) {
            itemId = R.id.item_settings;
            navigationSubtitle = R.string.navigation_subtitle_settings;
            contextHelpId = null;
        } else if (currentDestination.getId() == R.id.aboutFragment) {
            itemId = R.id.item_about;
            navigationSubtitle = R.string.navigation_subtitle_about;
            contextHelpId = null;
        } else {
            // Logs the id as "Unexpected menu item selected [id]". It returns before any view
            // changes, so the in-progress view keeps its state.
            Logger.error(Strings.enclose(currentDestination.getId(), "Unexpected menu item selected [", "]"));
            return;
        }

        var navigationView = binding.navigationView;
        var toolbar = binding.toolbar;

        // Several destinations share one drawer item; for example, all four backup-related screens
        // check item_backup.
        navigationView.setCheckedItem(itemId);
        toolbar.setSubtitle(activity.getString(navigationSubtitle));
        // The help menu entry shows only when a help string exists.
        toolbar.getMenu().findItem(R.id.context_help).setVisible(contextHelpId != null);
        contextHelpItem.set(contextHelpId);

        // The home hint takes priority over the context hint, so each call shows at most one hint.
        if (showHints) {
            HintTarget first;

            if (currentDestination.getId() == R.id.homeFragment && !homeHintShown.get()) {
                // The flag is set before the target is looked up, so a failed lookup below is not
                // retried on later calls.
                homeHintShown.set(true);

                var title = activity.getString(R.string.navigation_item_home_first_time_hint_title);
                var description = activity.getString(R.string.navigation_item_home_first_time_hint_description);

                var description2 = toolbar.getNavigationContentDescription();

                // The navigation button is found by its content description. If the toolbar has
                // none, a temporary marker text is set just for this search.
                var isEmpty = TextUtils.isEmpty(description2);
                if (isEmpty) description2 = "taptarget-findme";
                toolbar.setNavigationContentDescription(description2);

                var outViews = new ArrayList<View>(1);
                toolbar.findViewsWithText(outViews, description2, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

                // Restores the empty description once the search is done.
                if (isEmpty) toolbar.setNavigationContentDescription(null);

                View first2;

                // Fallback: scan the toolbar's children for an ImageButton whose drawable is the
                // very object returned as the navigation icon.
                if (outViews.size() > 0) {
                    first2 = outViews.get(0);
                } else {
                    var navButtonView = toolbar.getNavigationIcon();
                    if (navButtonView == null) {
                        // Returning here also skips the first-run preference update and the
                        // in-progress view toggle further down.
                        Logger.fatal("Toolbar does not have a navigation view set!");
                        return;
                    }

                    first2 = null;

                    var N = toolbar.getChildCount();

                    for (int i = 0; i < N; i++) {
                        var childView = toolbar.getChildAt(i);

                        if (childView instanceof ImageButton &&
                            ((ImageButton) childView).getDrawable() == navButtonView) {
                            first2 = childView;
                            break;
                        }
                    }

                    if (first2 == null) {
                        Logger.fatal("Could not find navigation view for Toolbar!");
                        return;
                    }
                }

                first = new HintTarget(first2, title, description);
            } else if (contextHelpId != null && !contextHintShown.get()) {
                // As with the home hint, the flag is set before the overlay is built.
                contextHintShown.set(true);

                var title = activity.getString(R.string.context_help_first_time_hint_title);
                var description = activity.getString(R.string.context_help_first_time_hint_description);

                var textView = toolbar.findViewById(R.id.context_help);

                first = new HintTarget(textView, title, description);
            } else {
                first = null;
            }

            if (first != null) {
                // The highlight colour resource is set before the overlay is created.
                first.resourceId = R.color.secondary_light;

                var decorView = (ViewGroup) activity.getWindow().getDecorView();
                var params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                var content = (ViewGroup) decorView.findViewById(android.R.id.content);
                // Adds a PickerView overlay that fills the window's decor view. It receives the
                // content view and the hint target.
                decorView.addView(new PickerView(activity, decorView, content, first), params);
            }

            // Checked on every call while hints are on, so the preference is written once both
            // flags are true, whichever call set the last one. commit writes synchronously.
            if (homeHintShown.get() && contextHintShown.get()) {
                var editor = preferences.edit();

                editor.putBoolean("general_is_first_run", false);

                editor.commit();
            }
        }

        // Backup, definition details and entry details show the in-progress view, and every other
        // handled destination makes it invisible. The null check covers layouts without that view.
        if (currentDestination.getId() == R.id.backupFragment) {
            var fragmentInProgress = activity.findViewById(R.id.fragment_in_progress);
            if (fragmentInProgress != null) fragmentInProgress.setVisibility(View.VISIBLE);
        } else if (currentDestination.getId() == R.id.datasetDefinitionDetailsFragment) {
            var fragmentInProgress = activity.findViewById(R.id.fragment_in_progress);
            if (fragmentInProgress != null) fragmentInProgress.setVisibility(View.VISIBLE);
        } else if (currentDestination.getId() == R.id.datasetEntryDetailsFragment) {
            var fragmentInProgress = activity.findViewById(R.id.fragment_in_progress);
            if (fragmentInProgress != null) fragmentInProgress.setVisibility(View.VISIBLE);
        } else {
            var fragmentInProgress = activity.findViewById(R.id.fragment_in_progress);
            if (fragmentInProgress != null) fragmentInProgress.setVisibility(View.INVISIBLE);
        }
    }
}
