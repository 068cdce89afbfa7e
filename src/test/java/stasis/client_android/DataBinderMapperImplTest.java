/*
 * Robolectric test that inflates every layout in LAYOUTS through DataBindingUtil, once in the
 * default configuration and once with the land qualifier added. For each layout it checks the
 * binding class that comes back and that the binding is registered on its root view. A row gives
 * the layout name, the default binding and, when the layout has a landscape variant, the landscape
 * binding. Rows with two entries expect the same class in both runs.
 */
package stasis.client_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stasis.client.android.R;

/** Inflates every data-binding layout through DataBindingUtil and checks the binding it gets. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    // layout, binding, landscape binding (when the layout has a layout-land variant)
    static final String[][] LAYOUTS = {
        {"dialog_analytics", "DialogAnalyticsBinding"}, {"fragment_about", "FragmentAboutBinding"},
        {"fragment_bootstrap_intro", "FragmentBootstrapIntroBinding"}, {"fragment_bootstrap_provide_code", "FragmentBootstrapProvideCodeBinding"},
        {"fragment_bootstrap_provide_password", "FragmentBootstrapProvidePasswordBinding"}, {"fragment_bootstrap_provide_secret", "FragmentBootstrapProvideSecretBinding"},
        {"fragment_bootstrap_provide_server", "BootstrapProvideServerBinding"}, {"fragment_bootstrap_provide_username", "FragmentBootstrapProvideUsernameBinding"},
        {"fragment_connections", "FragmentConnectionsBinding"},
        {"fragment_dataset_definition_details", "DatasetDefinitionBinding", "FragmentDatasetDefinitionDetailsBinding"},
        {"fragment_dataset_definition_form", "FragmentDatasetDefinitionFormBinding"}, {"fragment_dataset_definition_list", "FragmentDatasetDefinitionListBinding"},
        {"fragment_dataset_entry_details", "FragmentDatasetEntryDetailsBinding", "FragmentDatasetEntryDetailsLandBinding"},
        {"fragment_definition_rules", "FragmentDefinitionRulesBinding"},
        {"fragment_device_details", "FragmentDeviceDetailsBinding", "FragmentDeviceDetailsLandBinding"},
        {"fragment_home", "FragmentHomeBinding", "FragmentHomeLandBinding"}, {"fragment_login", "FragmentLoginBinding", "LoginBinding"},
        {"fragment_operation_details", "FragmentOperationDetailsBinding", "FragmentOperationDetailsLandBinding"},
        {"fragment_operations", "FragmentOperationsBinding"}, {"fragment_recover", "FragmentRecoverBinding"}, {"fragment_rules", "RulesBinding"},
        {"fragment_schedules", "SchedulesBinding"}, {"fragment_search", "FragmentSearchBinding", "FragmentSearchLandBinding"},
        {"fragment_status", "FragmentStatusBinding"}, {"fragment_user_details", "UserFragmentBinding", "UserFragmentLandBinding"},
        {"fragment_welcome", "FragmentWelcomeBinding"}, {"input_dataset_definition_retention", "InputDatasetDefinitionRetentionBinding"},
        {"input_duration", "InputDurationBinding"}, {"layout_dataset_metadata_entry_details_row", "MetadataRow"},
        {"layout_limits_row", "LimitsRowBinding"}, {"list_item_analytics_event", "ListItemAnalyticsEventBinding"},
        {"list_item_analytics_failure", "ListItemAnalyticsFailureBinding"}, {"list_item_cache_refresh_target_stats", "ListItemCacheRefreshTargetStatsBinding"},
        {"list_item_cache_stats", "ListItemCacheStatsBinding"}, {"list_item_command", "ListItemCommandBinding"},
        {"list_item_dataset_definition_details", "ListItemDatasetDefinitionDetailsBinding", "ListItemDatasetDefinitionDetailsLandBinding"},
        {"list_item_dataset_metadata_entry", "ListItemDatasetMetadataEntryBinding"}, {"list_item_entry_action", "EntryActionBinding"},
        {"list_item_operation", "ListItemOperationBinding", "ListItemOperationLandBinding"}, {"list_item_operation_failure", "FailureInfoBinding"},
        {"list_item_operation_stage", "ListItemOperationStageBinding"}, {"list_item_permission", "PermissionDetailsBinding"},
        {"list_item_rule", "ListItemRuleBinding"}, {"list_item_rule_suggestion", "RuleSuggestionBinding"}, {"list_item_schedule", "ListItemScheduleBinding"},
        {"list_item_search_result", "ListItemSearchResultBinding"}, {"list_item_server_connection", "ListItemServerConnectionBinding"},
        {"list_item_status_entry", "ListItemStatusEntryBinding"},
    };

    /**
     * The class is taken from the third entry only when land is set and the row has one. For
     * example, fragment_user_details expects unnamed.UserFragmentBinding by default and
     * unnamed.UserFragmentLandBinding in landscape, while layout_limits_row expects
     * LimitsRowBinding both times.
     */
    private void inflateAll(boolean land) throws Exception {
        // A Material3 theme is applied because Material components such as chips and progress
        // indicators refuse to inflate without a Material theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_Material3_DayNight));
        for (String[] layout : LAYOUTS) {
            // The layout id is read from R.layout by name through reflection, so a misspelled name
            // fails with NoSuchFieldException. The view is inflated with no parent and is not
            // attached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(layout[0]).getInt(null), null, false);
            // Each assertion carries the layout name as its message, so a failure names the
            // layout.
            assertNotNull(layout[0], binding);
            // Running the pending bindings once makes errors in a binding's executeBindings
            // surface here rather than go unnoticed.
            binding.executePendingBindings();
            assertEquals(layout[0], "unnamed." + (land && layout.length > 2 ? layout[2] : layout[1]), binding.getClass().getName());
            // getBinding on the root must return this same instance, which shows inflation tagged
            // the root with its binding.
            assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void bindsEveryLayout() throws Exception {
        inflateAll(false);
    }

    @Test
    public void bindsTheLandscapeVariants() throws Exception {
        // The landscape qualifier must be added before inflateAll so that layout-land variants are
        // resolved.
        RuntimeEnvironment.setQualifiers("+land");
        inflateAll(true);
    }
}
