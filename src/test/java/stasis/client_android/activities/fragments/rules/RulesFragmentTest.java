/*
 * Exercises the rules screen of a freshly reset, logged-in device: a pager with one page for all
 * definitions and one for each definition, the rule form, context actions, reset and the rule tree
 * dialog. open resets the databases and waits until the all-definitions page shows its three
 * default rules. page turns the pager to a definition's page and finds the matching
 * RulesListFragment by its argument. rules lays out a page's list and renders each row as one
 * text. longPress, runAction and fill are used in that order: press a row, choose an action, fill
 * the form that opens.
 */
package stasis.client_android.activities.fragments.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import stasis.client.android.R;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.persistence.NewDevice;
import stubs.BackupServer;
import unnamed.RuleTreeDialogFragment;
import unnamed.RulesListFragment;
import unnamed.ViewAttacher;

/** The rules screen: pages per definition, the rule form, update and remove, reset, the tree. */
@RunWith(RobolectricTestRunner.class)
public class RulesFragmentTest {
    /**
     * Real temporary directory used as the rules' directory and for the tree's files; JUnit
     * deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;

    private final BackupServer server = BackupServer.start("user", "password");
    /**
     * The definition named photos exists before login, so it gets its own page in the pager.
     */
    private final DatasetDefinition definition = Screens.definition(server, "photos");

    /**
     * Needed so the field initializers above may throw checked exceptions; Java requires a
     * constructor to declare them.
     */
    public RulesFragmentTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A new device, logged in against the stand-in, on the rules screen with its default rules. */
    private RulesFragment open() throws Exception {
        // Resets the device databases before the activity starts, so the rule list begins at the
        // three defaults.
        NewDevice.databases();
        activity = Screens.loggedIn(server);
        RulesFragment fragment = Screens.open(activity, R.id.item_rules);
        // Three is the count of default rules, the same three listed in
        // resetsTheRulesToTheDefaults.
        Screens.await(() -> page(fragment, null) != null && rules(page(fragment, null)).size() == 3);
        return fragment;
    }

    /** The page of a definition's rules (null: rules of all definitions), once shown; it is turned to. */
    private static RulesListFragment page(RulesFragment fragment, UUID definition) {
        // The adapter holds pages as pairs whose first element is the definition id, with null for
        // the all-definitions page.
        ViewAttacher pages = (ViewAttacher) fragment.binding.pager.getAdapter();
        for (int i = 0; pages != null && i < pages.pages.size(); i++) {
            // Turning without smooth scrolling and then idling the looper lets the pager create
            // the page's fragment before the search below.
            if (Objects.equals(((Pair) pages.pages.get(i)).getFirst(), definition) && fragment.binding.pager.getCurrentItem() != i) {
                fragment.binding.pager.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            // A child matches when its argument equals the definition id as text, or "none" for
            // the all-definitions page. Children without a view are skipped because callers call
            // requireView on the result.
            if (child instanceof RulesListFragment && child.getView() != null
                    && (definition == null ? "none" : definition.toString()).equals(child.requireArguments().getString(((RulesListFragment) child).argumentsKey))) {
                return (RulesListFragment) child;
            }
        }
        // Returns null while the page is not yet created; the await conditions in the tests retry
        // until it appears.
        return null;
    }

    /** The rows of a page: pattern and directory, with the operation's description. */
    private static List<String> rules(RulesListFragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.rules_list);
        // Measuring 1000 px wide with unbounded height and laying out 10000 px tall makes the list
        // bind its rows as children before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Produces for example "Include /storage/emulated/0 **": the operation's content
            // description, then rule_description (the directory), then the pattern.
            rows.add(row.findViewById(R.id.rule_operation).getContentDescription() + " "
                    + ((TextView) row.findViewById(R.id.rule_description)).getText() + " "
                    + ((TextView) row.findViewById(R.id.rule_pattern)).getText());
        }
        return rows;
    }

    private void fill(DialogFragment form, String definitionLabel, int operation, String directory, String pattern) {
        View view = form.requireView();
        // A null label leaves the definition field as the form set it; this is used when the form
        // is opened from a definition's own page.
        if (definitionLabel != null) {
            ((AutoCompleteTextView) view.findViewById(R.id.rule_details_definition_input)).setText(definitionLabel, false);
        }
        ((MaterialButtonToggleGroup) view.findViewById(R.id.rule_details_operation)).check(operation);
        ((TextInputLayout) view.findViewById(R.id.rule_details_directory)).getEditText().setText(directory);
        ((TextInputLayout) view.findViewById(R.id.rule_details_pattern)).getEditText().setText(pattern);
        // Submitting runs the form's checks; when they fail, the dialog stays open with field
        // errors, as refusesARuleWithoutPattern shows.
        view.findViewById(R.id.rule_details_submit_button).performClick();
    }

    private void runAction(DialogFragment actions, int position) {
        ListView list = actions.requireView().findViewById(R.id.entry_actions);
        // getView builds the row at position and performClick runs its action. Idling then lets
        // any follow-up dialog or update happen before the caller continues.
        list.getAdapter().getView(position, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void longPress(RulesListFragment page, int row) {
        RecyclerView list = page.requireView().findViewById(R.id.rules_list);
        // Called only for its layout, so that the row child exists before the long press.
        rules(page);
        list.getChildAt(row).performLongClick();
    }

    @Test
    public void addsUpdatesAndRemovesRulesOfADefinition() throws Exception {
        RulesFragment fragment = open();
        RulesListFragment all = page(fragment, null);
        assertEquals("Rules of all definitions", ((TextView) all.requireView().findViewById(R.id.rules_list_definition)).getText().toString());
        String directory = folder.getRoot().getAbsolutePath();

        // The photos page starts without rules, so its empty text is visible.
        RulesListFragment empty = page(fragment, definition.id);
        assertEquals(View.VISIBLE, empty.requireView().findViewById(R.id.rules_list_empty).getVisibility());
        // The page is looked up again after each turn of the pager; an earlier reference can lose
        // its view once the pager moves.
        all = page(fragment, null);
        all.requireView().findViewById(R.id.rules_list_add_rule_button).performClick();
        DialogFragment form = Screens.dialog(all, "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment");
        // The label is the name plus the last 12 characters of the UUID text. For an id ending in
        // -0123456789ab, the label is "photos (0123456789ab)".
        String label = "photos (" + definition.id.toString().substring(24) + ")";
        fill(form, label, R.id.rule_details_operation_include, directory, "**");
        assertEquals("Rule created", ShadowToast.getTextOfLatestToast());
        Screens.await(() -> page(fragment, definition.id) != null && rules(page(fragment, definition.id)).size() == 1);

        RulesListFragment photos = page(fragment, definition.id);
        assertEquals("Rules of definition photos", ((TextView) photos.requireView().findViewById(R.id.rules_list_definition)).getText().toString());
        photos.requireView().findViewById(R.id.rules_list_add_rule_button).performClick();
        fill(Screens.dialog(photos, "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment"), null,
                R.id.rule_details_operation_exclude, directory, "**/*.tmp");
        Screens.await(() -> rules(page(fragment, definition.id)).size() == 2);
        assertEquals(List.of("Include " + directory + " **", "Exclude " + directory + " **/*.tmp"), rules(page(fragment, definition.id)));

        // Row 1 is the exclude rule. Action 0 opens the form to update it, and action 1 further
        // down removes it after confirmation.
        longPress(page(fragment, definition.id), 1);
        runAction(Screens.dialog(page(fragment, definition.id), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment"), 0);
        fill(Screens.dialog(page(fragment, definition.id), "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment"), null,
                R.id.rule_details_operation_exclude, directory, "**/*.log");
        assertEquals("Rule updated", ShadowToast.getTextOfLatestToast());
        Screens.await(() -> rules(page(fragment, definition.id)).contains("Exclude " + directory + " **/*.log"));
        // The update replaces the rule, so the count stays at 2.
        assertEquals(2, rules(page(fragment, definition.id)).size());

        longPress(page(fragment, definition.id), 1);
        runAction(Screens.dialog(page(fragment, definition.id), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment"), 1);
        Screens.confirm(page(fragment, definition.id));
        assertEquals("Rule removed", ShadowToast.getTextOfLatestToast());
        Screens.await(() -> rules(page(fragment, definition.id)).equals(List.of("Include " + directory + " **")));
    }

    @Test
    public void refusesARuleWithoutPattern() throws Exception {
        RulesFragment fragment = open();
        RulesListFragment all = page(fragment, null);
        all.requireView().findViewById(R.id.rules_list_add_rule_button).performClick();
        DialogFragment form = Screens.dialog(all, "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment");
        // An empty pattern fails validation; the directory given is that of the default rules.
        fill(form, null, R.id.rule_details_operation_include, "/storage/emulated/0", "");

        assertEquals("A pattern must be provided", ((TextInputLayout) form.requireView().findViewById(R.id.rule_details_pattern)).getError().toString());
        assertTrue(form.getDialog().isShowing());
        // Sleeping and then idling gives any background save time to be shown, so the unchanged
        // count of three shows that nothing was stored.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rules(page(fragment, null)).size());
    }

    @Test
    public void resetsTheRulesToTheDefaults() throws Exception {
        RulesFragment fragment = open();
        // Row 0 of the all-definitions page; action 1 removes it once confirmed, leaving two
        // rules.
        longPress(page(fragment, null), 0);
        runAction(Screens.dialog(page(fragment, null), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment"), 1);
        Screens.confirm(page(fragment, null));
        Screens.await(() -> rules(page(fragment, null)).size() == 2);

        page(fragment, null).requireView().findViewById(R.id.rules_list_options_button).performClick();
        // Action 0 of the options dialog resets the rules, restoring the removed default, so there
        // are three rules again.
        runAction(Screens.dialog(page(fragment, null), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment"), 0);
        Screens.await(() -> rules(page(fragment, null)).size() == 3);
        assertEquals("Rules reset to the defaults", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Include /storage/emulated/0 **", "Exclude /storage/emulated/0 **/.thumbnails",
                "Exclude /storage/emulated/0 {Android,Android/**}"), rules(page(fragment, null)));
    }

    @Test
    public void showsTheRuleTreeInTheRulesColoursAndMakesRulesFromIt() throws Exception {
        // Two files, so the tree shows one file kept by the include rule and one dropped by the
        // *.tmp exclude rule.
        File kept = folder.newFile("kept.txt");
        folder.newFile("skipped.tmp");
        String directory = folder.getRoot().getAbsolutePath();
        RulesFragment fragment = open();
        RulesListFragment all = page(fragment, null);
        all.requireView().findViewById(R.id.rules_list_add_rule_button).performClick();
        fill(Screens.dialog(all, "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment"),
                "photos (" + definition.id.toString().substring(24) + ")", R.id.rule_details_operation_include, directory, "**");
        Screens.await(() -> page(fragment, definition.id) != null);
        RulesListFragment photos = page(fragment, definition.id);
        photos.requireView().findViewById(R.id.rules_list_add_rule_button).performClick();
        fill(Screens.dialog(photos, "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment"), null,
                R.id.rule_details_operation_exclude, directory, "*.tmp");
        Screens.await(() -> rules(page(fragment, definition.id)).size() == 2);

        page(fragment, definition.id).requireView().findViewById(R.id.rules_list_rule_tree_button).performClick();
        RuleTreeDialogFragment tree = (RuleTreeDialogFragment) Screens.dialog(page(fragment, definition.id),
                "stasis.client_android.activities.fragments.rules.RuleTreeDialogFragment");
        // The tree starts with a single row; clicking it expands it to show the two files below
        // it, making three rows.
        Screens.await(() -> tree.tree.getChildCount() == 1);
        tree.tree.getChildAt(0).performClick();
        assertEquals(3, tree.tree.getChildCount());
        TextView keptRow = (TextView) tree.tree.getChildAt(1);
        TextView skippedRow = (TextView) tree.tree.getChildAt(2);
        assertEquals("kept.txt", keptRow.getText().toString());
        // Included entries take the tertiary launcher colour and excluded ones take the error
        // colour.
        assertEquals(activity.getColor(R.color.launcher_tertiary_2), keptRow.getCurrentTextColor());
        assertEquals("skipped.tmp", skippedRow.getText().toString());
        assertEquals(activity.getColor(R.color.design_default_color_error), skippedRow.getCurrentTextColor());

        // A long press on a tree row opens a form prefilled with the file's absolute path.
        // Submitting it as exclude creates a rule in the same directory whose pattern is the file
        // name, kept.txt.
        keptRow.performLongClick();
        DialogFragment entry = Screens.dialog(tree, "stasis.client_android.activities.fragments.rules.RulesFragmentRuleTreeEntryDialogFragment");
        assertEquals(kept.getAbsolutePath(), ((TextView) entry.requireView().findViewById(R.id.rule_details_entry)).getText().toString());
        ((MaterialButtonToggleGroup) entry.requireView().findViewById(R.id.rule_details_operation)).check(R.id.rule_details_operation_exclude);
        entry.requireView().findViewById(R.id.rule_details_submit_button).performClick();
        assertEquals("Rule created", ShadowToast.getTextOfLatestToast());
        Screens.await(() -> rules(page(fragment, definition.id)).contains("Exclude " + directory + " kept.txt"));
    }
}
