/*
 * Turns an inflated layout root into the binding object for that layout, as the
 * androidx.databinding DataBinderMapper hook for this app's layouts. A static SparseIntArray,
 * filled once when the class loads, maps each R.layout id to a small local index, and it is the
 * only state the methods share. getDataBinder looks up that index, reads the root view's tag and
 * switches on the index. Each case checks the tag against the exact layout/<name>_0 or
 * layout-land/<name>_0 strings it accepts, then either calls a one-argument binding constructor or
 * builds the binding inline from a ViewDataBinding.mapBindings array. getLayoutId maps tag text
 * back to a layout id by reflection on R.layout. collectDependencies adds the base adapters
 * mapper.
 */
package stasis.client_android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import stasis.client.android.R;
import stasis.client_android.activities.views.ExpandingListView;

import unnamed.DatasetDefinitionBinding;
import unnamed.DialogAnalyticsBinding;
import unnamed.ListItemCommandBinding;
import unnamed.EntryActionBinding;
import unnamed.FailureInfoBinding;
import unnamed.FragmentAboutBinding;
import unnamed.FragmentBootstrapIntroBinding;
import unnamed.FragmentBootstrapProvideCodeBinding;
import unnamed.FragmentBootstrapProvidePasswordBinding;
import unnamed.FragmentBootstrapProvideSecretBinding;
import unnamed.FragmentBootstrapProvideUsernameBinding;
import unnamed.FragmentConnectionsBinding;
import unnamed.FragmentDatasetDefinitionDetailsBinding;
import unnamed.FragmentDatasetDefinitionFormBinding;
import unnamed.FragmentDatasetDefinitionListBinding;
import unnamed.FragmentDatasetEntryDetailsBinding;
import unnamed.FragmentDatasetEntryDetailsLandBinding;
import unnamed.FragmentDefinitionRulesBinding;
import unnamed.FragmentDeviceDetailsBinding;
import unnamed.FragmentDeviceDetailsLandBinding;
import unnamed.FragmentHomeBinding;
import unnamed.FragmentHomeLandBinding;
import unnamed.FragmentLoginBinding;
import unnamed.FragmentOperationDetailsBinding;
import unnamed.FragmentOperationDetailsLandBinding;
import unnamed.FragmentOperationsBinding;
import unnamed.FragmentRecoverBinding;
import unnamed.FragmentSearchBinding;
import unnamed.FragmentSearchLandBinding;
import unnamed.FragmentWelcomeBinding;
import unnamed.InputDatasetDefinitionRetentionBinding;
import unnamed.InputDurationBinding;
import unnamed.ListItemAnalyticsEventBinding;
import unnamed.ListItemAnalyticsFailureBinding;
import unnamed.ListItemCacheRefreshTargetStatsBinding;
import unnamed.ListItemCacheStatsBinding;
import unnamed.ListItemDatasetDefinitionDetailsBinding;
import unnamed.ListItemDatasetDefinitionDetailsLandBinding;
import unnamed.ListItemDatasetMetadataEntryBinding;
import unnamed.ListItemOperationBinding;
import unnamed.ListItemOperationLandBinding;
import unnamed.ListItemOperationStageBinding;
import unnamed.ListItemRuleBinding;
import unnamed.ListItemScheduleBinding;
import unnamed.ListItemServerConnectionBinding;
import unnamed.ListItemStatusEntryBinding;
import unnamed.FragmentStatusBinding;
import unnamed.LimitsRowBinding;
import unnamed.LoginBinding;
import unnamed.Logger;
import unnamed.BootstrapProvideServerBinding;
import unnamed.Messages;
import unnamed.MetadataRow;
import unnamed.PermissionDetailsBinding;
import unnamed.RulesBinding;
import unnamed.RuleSuggestionBinding;
import unnamed.SchedulesBinding;
import unnamed.SearchIncludeBinding;
import unnamed.ListItemSearchResultBinding;
import unnamed.UserFragmentBinding;
import unnamed.UserFragmentLandBinding;
import unnamed.ViewDataBinding;

/**
 * Every public method is final and the class holds no instance fields, so each call reads only the
 * static lookup table and one instance can serve any number of views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 and must stay unique. SparseIntArray.get returns 0 for a missing
     * key, and getDataBinder treats anything not above 0 as an unknown layout, so a constant of 0 would make
     * its layout unreachable.
     */
    private static final int LAYOUT_DIALOGANALYTICS = 1;

    /**
     * The values run in the alphabetical order of the layout file names, from dialog_analytics to
     * list_item_status_entry. Only uniqueness and being above 0 matter, because the switch in
     * getDataBinder matches on these constants and not on their order.
     */
    private static final int LAYOUT_FRAGMENTABOUT = 2;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPINTRO = 3;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDECODE = 4;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDEPASSWORD = 5;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDESECRET = 6;

    /**
     * fragment_bootstrap_provide_server is bound by BootstrapProvideServerBinding, which does not
     * follow the Fragment...Binding naming of, for example, fragment_bootstrap_provide_code.
     * Search by layout name rather than class name when tracing it.
     */
    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDESERVER = 7;

    private static final int LAYOUT_FRAGMENTBOOTSTRAPPROVIDEUSERNAME = 8;

    private static final int LAYOUT_FRAGMENTCONNECTIONS = 9;

    /**
     * Both orientations of this layout are handled under this one index, and they produce
     * different binding classes.
     */
    private static final int LAYOUT_FRAGMENTDATASETDEFINITIONDETAILS = 10;

    private static final int LAYOUT_FRAGMENTDATASETDEFINITIONFORM = 11;

    private static final int LAYOUT_FRAGMENTDATASETDEFINITIONLIST = 12;

    private static final int LAYOUT_FRAGMENTDATASETENTRYDETAILS = 13;

    private static final int LAYOUT_FRAGMENTDEFINITIONRULES = 14;

    private static final int LAYOUT_FRAGMENTDEVICEDETAILS = 15;

    private static final int LAYOUT_FRAGMENTHOME = 16;

    private static final int LAYOUT_FRAGMENTLOGIN = 17;

    private static final int LAYOUT_FRAGMENTOPERATIONDETAILS = 18;

    private static final int LAYOUT_FRAGMENTOPERATIONS = 19;

    private static final int LAYOUT_FRAGMENTRECOVER = 20;

    /**
     * fragment_rules is bound by RulesBinding and fragment_schedules by SchedulesBinding, which
     * are class names that differ from the layout names.
     */
    private static final int LAYOUT_FRAGMENTRULES = 21;

    private static final int LAYOUT_FRAGMENTSCHEDULES = 22;

    private static final int LAYOUT_FRAGMENTSEARCH = 23;

    private static final int LAYOUT_FRAGMENTSTATUS = 24;

    /**
     * fragment_user_details is bound by UserFragmentBinding or UserFragmentLandBinding. Each of
     * them embeds six layout_limits_row includes.
     */
    private static final int LAYOUT_FRAGMENTUSERDETAILS = 25;

    private static final int LAYOUT_FRAGMENTWELCOME = 26;

    private static final int LAYOUT_INPUTDATASETDEFINITIONRETENTION = 27;

    private static final int LAYOUT_INPUTDURATION = 28;

    /**
     * layout_dataset_metadata_entry_details_row is bound by MetadataRow.
     * list_item_dataset_metadata_entry holds thirteen of these, and they come back as MetadataRow
     * objects in that layout's mapBindings result.
     */
    private static final int LAYOUT_LAYOUTDATASETMETADATAENTRYDETAILSROW = 29;

    /**
     * layout_limits_row is bound by LimitsRowBinding, the same type that fills the six row slots
     * of fragment_user_details.
     */
    private static final int LAYOUT_LAYOUTLIMITSROW = 30;

    private static final int LAYOUT_LISTITEMANALYTICSEVENT = 31;

    private static final int LAYOUT_LISTITEMANALYTICSFAILURE = 32;

    private static final int LAYOUT_LISTITEMCACHEREFRESHTARGETSTATS = 33;

    private static final int LAYOUT_LISTITEMCACHESTATS = 34;

    private static final int LAYOUT_LISTITEMCOMMAND = 35;

    private static final int LAYOUT_LISTITEMDATASETDEFINITIONDETAILS = 36;

    private static final int LAYOUT_LISTITEMDATASETMETADATAENTRY = 37;

    private static final int LAYOUT_LISTITEMENTRYACTION = 38;

    private static final int LAYOUT_LISTITEMOPERATION = 39;

    /**
     * list_item_operation_failure is bound by FailureInfoBinding. Its all-bits flag field is named
     * pendingFlag rather than dirtyFlags.
     */
    private static final int LAYOUT_LISTITEMOPERATIONFAILURE = 40;

    private static final int LAYOUT_LISTITEMOPERATIONSTAGE = 41;

    private static final int LAYOUT_LISTITEMPERMISSION = 42;

    private static final int LAYOUT_LISTITEMRULE = 43;

    /**
     * list_item_rule_suggestion is bound by RuleSuggestionBinding, whose flag field is named
     * mDirtyFlags.
     */
    private static final int LAYOUT_LISTITEMRULESUGGESTION = 44;

    private static final int LAYOUT_LISTITEMSCHEDULE = 45;

    private static final int LAYOUT_LISTITEMSEARCHRESULT = 46;

    private static final int LAYOUT_LISTITEMSERVERCONNECTION = 47;

    /**
     * 48 is both the highest index and the number of entries put into INTERNAL_LAYOUT_ID_LOOKUP.
     * Adding a layout takes a new constant, a new put below and a new case in getDataBinder, all using the
     * same number.
     */
    private static final int LAYOUT_LISTITEMSTATUSENTRY = 48;

    // Maps layout resource ids to the local layout indices used below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

    static {
        // Each put keys a generated R.layout id to one local index. SparseIntArray.put replaces
        // the value for a key that is already present, so two puts for one layout leave only the
        // later index reachable and strand the earlier switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.dialog_analytics, LAYOUT_DIALOGANALYTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_bootstrap_intro, LAYOUT_FRAGMENTBOOTSTRAPINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_bootstrap_provide_code, LAYOUT_FRAGMENTBOOTSTRAPPROVIDECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_bootstrap_provide_password, LAYOUT_FRAGMENTBOOTSTRAPPROVIDEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_bootstrap_provide_secret, LAYOUT_FRAGMENTBOOTSTRAPPROVIDESECRET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_bootstrap_provide_server, LAYOUT_FRAGMENTBOOTSTRAPPROVIDESERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_bootstrap_provide_username, LAYOUT_FRAGMENTBOOTSTRAPPROVIDEUSERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_connections, LAYOUT_FRAGMENTCONNECTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_dataset_definition_details, LAYOUT_FRAGMENTDATASETDEFINITIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_dataset_definition_form, LAYOUT_FRAGMENTDATASETDEFINITIONFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_dataset_definition_list, LAYOUT_FRAGMENTDATASETDEFINITIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_dataset_entry_details, LAYOUT_FRAGMENTDATASETENTRYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_definition_rules, LAYOUT_FRAGMENTDEFINITIONRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_device_details, LAYOUT_FRAGMENTDEVICEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_operation_details, LAYOUT_FRAGMENTOPERATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_operations, LAYOUT_FRAGMENTOPERATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_recover, LAYOUT_FRAGMENTRECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_rules, LAYOUT_FRAGMENTRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_schedules, LAYOUT_FRAGMENTSCHEDULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_status, LAYOUT_FRAGMENTSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.input_dataset_definition_retention, LAYOUT_INPUTDATASETDEFINITIONRETENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.input_duration, LAYOUT_INPUTDURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.layout_dataset_metadata_entry_details_row, LAYOUT_LAYOUTDATASETMETADATAENTRYDETAILSROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.layout_limits_row, LAYOUT_LAYOUTLIMITSROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_analytics_event, LAYOUT_LISTITEMANALYTICSEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_analytics_failure, LAYOUT_LISTITEMANALYTICSFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_cache_refresh_target_stats, LAYOUT_LISTITEMCACHEREFRESHTARGETSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_cache_stats, LAYOUT_LISTITEMCACHESTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_command, LAYOUT_LISTITEMCOMMAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_dataset_definition_details, LAYOUT_LISTITEMDATASETDEFINITIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_dataset_metadata_entry, LAYOUT_LISTITEMDATASETMETADATAENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_entry_action, LAYOUT_LISTITEMENTRYACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_operation, LAYOUT_LISTITEMOPERATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_operation_failure, LAYOUT_LISTITEMOPERATIONFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_operation_stage, LAYOUT_LISTITEMOPERATIONSTAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_permission, LAYOUT_LISTITEMPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_rule, LAYOUT_LISTITEMRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_rule_suggestion, LAYOUT_LISTITEMRULESUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_schedule, LAYOUT_LISTITEMSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_search_result, LAYOUT_LISTITEMSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_server_connection, LAYOUT_LISTITEMSERVERCONNECTION);
        // A layout with a switch case but no put here is never bound. Both getDataBinder and
        // getLayoutId treat a lookup result of 0 as not belonging to this mapper.
        INTERNAL_LAYOUT_ID_LOOKUP.put(stasis.client.android.R.layout.list_item_status_entry, LAYOUT_LISTITEMSTATUSENTRY);
    }

    /**
     * Each call returns a new one-element list holding the androidx.databinding base adapters
     * mapper. The data binding library can then use that mapper alongside this one for layouts and
     * ids this class does not handle.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. The steps are: resolve the layout id to a
     * local index, read the root's tag, then let the case for that index test the tag against its
     * accepted strings. A missing tag is reported with a warning and a mismatched tag with an
     * error. Callers get null in both cases and also for an unknown layout, so only the log tells
     * the three apart.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: a layout id absent from the table gives 0, so the if is skipped and the
        // tag is never read. Even a view whose tag is null then returns null without the warning.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to this mapper. It has the form
            // folder/name_0, for example layout/fragment_home_0, which is the same form
            // getLayoutId parses.
            final Object tag = view.getTag();
            if (tag == null) {
                // Without a tag no case could match. The method returns here, before the switch,
                // so that every case does not log its own error.
                Logger.logWarning("view must have a tag");
                return null;
            }
            // Every case follows one pattern. It compares with "literal".equals(tag), which is
            // false for any tag that is not an equal String, returns a binding on a match, and
            // otherwise logs and breaks. A tag for the wrong layout or the wrong orientation
            // therefore ends at the shared return null.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGANALYTICS: {
                    // This case accepts only the layout/ form. A layout-land/dialog_analytics_0
                    // tag would go to the error branch, and the same holds for every
                    // single-orientation case below.
                    if ("layout/dialog_analytics_0".equals(tag)) {
                        // For layouts built through a one-argument constructor this method does
                        // nothing more with the view after the tag check. It neither maps child
                        // views nor clears the tag here.
                        return new DialogAnalyticsBinding(view);
                    }
                    // The error is built from the received tag and a message that names the
                    // expected layout, so the log shows which layout was requested alongside what
                    // the root actually carried.
                    Logger.logError(Messages.withPrefix(tag, "The tag for dialog_analytics is invalid. Received: "));
                    // break leaves the switch and reaches the final return null, giving a bad tag
                    // the same result as an unknown layout id.
                    break;
                }
                case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new FragmentAboutBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_about is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPINTRO: {
                    if ("layout/fragment_bootstrap_intro_0".equals(tag)) {
                        return new FragmentBootstrapIntroBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_bootstrap_intro is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDECODE: {
                    if ("layout/fragment_bootstrap_provide_code_0".equals(tag)) {
                        return new FragmentBootstrapProvideCodeBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_bootstrap_provide_code is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDEPASSWORD: {
                    if ("layout/fragment_bootstrap_provide_password_0".equals(tag)) {
                        return new FragmentBootstrapProvidePasswordBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_bootstrap_provide_password is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDESECRET: {
                    if ("layout/fragment_bootstrap_provide_secret_0".equals(tag)) {
                        return new FragmentBootstrapProvideSecretBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_bootstrap_provide_secret is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDESERVER: {
                    if ("layout/fragment_bootstrap_provide_server_0".equals(tag)) {
                        return new BootstrapProvideServerBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_bootstrap_provide_server is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTBOOTSTRAPPROVIDEUSERNAME: {
                    if ("layout/fragment_bootstrap_provide_username_0".equals(tag)) {
                        return new FragmentBootstrapProvideUsernameBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_bootstrap_provide_username is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTCONNECTIONS: {
                    if ("layout/fragment_connections_0".equals(tag)) {
                        return new FragmentConnectionsBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_connections is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTDATASETDEFINITIONDETAILS: {
                    if ("layout/fragment_dataset_definition_details_0".equals(tag)) {
                        // Portrait and landscape produce different classes for this layout. The
                        // layout/ tag yields DatasetDefinitionBinding through its one-argument
                        // constructor, while the layout-land/ tag is assembled inline as
                        // FragmentDatasetDefinitionDetailsBinding.
                        return new DatasetDefinitionBinding(view);
                    }
                    // Only the landscape variant is built inline, so only it depends on the slot
                    // indices below.
                    if ("layout-land/fragment_dataset_definition_details_0".equals(tag)) {
                        Object viewsWithIds = FragmentDatasetDefinitionDetailsBinding.viewsWithIds;
                        // The count of 12 is one more than the highest slot read below, 11. Each
                        // cast relies on its slot holding the named widget type: a slot holding
                        // another type throws ClassCastException, while a null slot passes the
                        // cast as null.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, FragmentDatasetDefinitionDetailsBinding.viewsWithIds);
                        LinearLayout layout = (LinearLayout) bindings[1];
                        TextView view1 = (TextView) bindings[5];
                        TextView view2 = (TextView) bindings[7];
                        TextView view3 = (TextView) bindings[3];
                        TextView view4 = (TextView) bindings[2];
                        TextView view5 = (TextView) bindings[4];
                        TextView view6 = (TextView) bindings[8];
                        RecyclerView view7 = (RecyclerView) bindings[10];
                        TextView view8 = (TextView) bindings[11];
                        Guideline guideline = (Guideline) bindings[6];
                        MaterialButton button = (MaterialButton) bindings[9];
                        // Arguments are positional and follow the constructor's order, not slot
                        // order. The six TextViews go in as slots 5, 7, 3, 2, 4 and 8, the
                        // RecyclerView from slot 10 follows two nulls, and the MaterialButton from
                        // slot 9 comes last. Reordering the binding's parameters needs the same
                        // change here.
                        FragmentDatasetDefinitionDetailsBinding binding = new FragmentDatasetDefinitionDetailsBinding(null, view, layout, view1, view2, view3, view4, view5, view6, null, null,
                                view7, view8, null, button);
                        // -1L has all 64 bits set, so every flag of the new binding is raised
                        // before invalidateAll is called. Each inline branch writes this same
                        // value into whatever its binding names the flag field.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // setRootTag runs after the slot-0 tag has been cleared. By then the tag
                        // string matched above is no longer on that view.
                        binding.setRootTag(view);
                        // Every inline branch ends with the same order: set the flag field to -1L,
                        // clear the slot-0 tag (plus any extra tags), attach the root, then
                        // invalidateAll. A new inline branch should keep that sequence.
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_dataset_definition_details is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTDATASETDEFINITIONFORM: {
                    if ("layout/fragment_dataset_definition_form_0".equals(tag)) {
                        return new FragmentDatasetDefinitionFormBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_dataset_definition_form is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTDATASETDEFINITIONLIST: {
                    if ("layout/fragment_dataset_definition_list_0".equals(tag)) {
                        return new FragmentDatasetDefinitionListBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_dataset_definition_list is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTDATASETENTRYDETAILS: {
                    if ("layout/fragment_dataset_entry_details_0".equals(tag)) {
                        Object viewsWithIds = FragmentDatasetEntryDetailsBinding.viewsWithIds;
                        // Portrait asks for 13 slots, 0 to 12. The LinearLayout in slot 0 is the
                        // first view argument, and its tag is cleared afterwards through the
                        // binding's rootLayout field.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, FragmentDatasetEntryDetailsBinding.viewsWithIds);
                        LinearLayout layout = (LinearLayout) bindings[0];
                        TextView view1 = (TextView) bindings[2];
                        RecyclerView view2 = (RecyclerView) bindings[11];
                        TextView view3 = (TextView) bindings[12];
                        TextView view4 = (TextView) bindings[1];
                        LinearLayout layout1 = (LinearLayout) bindings[3];
                        TextInputLayout layout2 = (TextInputLayout) bindings[9];
                        TextInputEditText text = (TextInputEditText) bindings[10];
                        View view5 = (View) bindings[5];
                        SwitchMaterial material = (SwitchMaterial) bindings[7];
                        SwitchMaterial material1 = (SwitchMaterial) bindings[8];
                        TextView view6 = (TextView) bindings[4];
                        SwitchMaterial material2 = (SwitchMaterial) bindings[6];
                        // Arguments follow the constructor, not the slots. In order they take
                        // slots 0, 2, 11, 12, 1, 3, 9, 5, 7, 8, 4 and 6, which mixes TextViews,
                        // the RecyclerView, two LinearLayouts, the TextInputLayout, a plain View
                        // and three SwitchMaterial toggles.
                        FragmentDatasetEntryDetailsBinding binding = new FragmentDatasetEntryDetailsBinding(null, view, layout, view1, view2, view3, view4, layout1, layout2, view5,
                                material, material1, view6, material2);
                        binding.dirtyFlags = -1L;
                        // The tag is cleared through the binding's rootLayout field rather than by
                        // casting slot 0 a second time.
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/fragment_dataset_entry_details_0".equals(tag)) {
                        Object viewsWithIds = FragmentDatasetEntryDetailsLandBinding.viewsWithIds;
                        // Landscape adds a Guideline at slot 3, so every portrait slot from 3
                        // upward moves up by one and the count rises from 13 to 14. For example,
                        // the RecyclerView moves from 11 to 12 and the TextInputLayout from 9 to
                        // 10, while slots 1 and 2 stay put. The constructor call keeps the same
                        // argument order as portrait.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, FragmentDatasetEntryDetailsLandBinding.viewsWithIds);
                        LinearLayout layout = (LinearLayout) bindings[0];
                        TextView view1 = (TextView) bindings[2];
                        RecyclerView view2 = (RecyclerView) bindings[12];
                        TextView view3 = (TextView) bindings[13];
                        TextView view4 = (TextView) bindings[1];
                        LinearLayout layout1 = (LinearLayout) bindings[4];
                        TextInputLayout layout2 = (TextInputLayout) bindings[10];
                        TextInputEditText text = (TextInputEditText) bindings[11];
                        View view5 = (View) bindings[6];
                        SwitchMaterial material = (SwitchMaterial) bindings[8];
                        SwitchMaterial material1 = (SwitchMaterial) bindings[9];
                        TextView view6 = (TextView) bindings[5];
                        SwitchMaterial material2 = (SwitchMaterial) bindings[7];
                        Guideline guideline = (Guideline) bindings[3];
                        FragmentDatasetEntryDetailsLandBinding binding = new FragmentDatasetEntryDetailsLandBinding(null, view, layout, view1, view2, view3, view4, layout1, layout2, view5,
                                material, material1, view6, material2);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_dataset_entry_details is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTDEFINITIONRULES: {
                    if ("layout/fragment_definition_rules_0".equals(tag)) {
                        return new FragmentDefinitionRulesBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_definition_rules is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTDEVICEDETAILS: {
                    // The landscape tag is tested first in this case. The two strings differ, so
                    // the order of the tests does not change which binding is returned.
                    if ("layout-land/fragment_device_details_0".equals(tag)) {
                        return new FragmentDeviceDetailsLandBinding(view);
                    }
                    if ("layout/fragment_device_details_0".equals(tag)) {
                        return new FragmentDeviceDetailsBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_device_details is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTHOME: {
                    // Both orientations of fragment_home use one-argument constructors and produce
                    // FragmentHomeLandBinding or FragmentHomeBinding.
                    if ("layout-land/fragment_home_0".equals(tag)) {
                        return new FragmentHomeLandBinding(view);
                    }
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_home is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        Object viewsWithIds = FragmentLoginBinding.viewsWithIds;
                        // The count of 12 covers slots 0 to 11. Slot 0 is the ConstraintLayout
                        // whose tag is cleared below, and slots 1 to 11 hold the form's widgets,
                        // from an ImageView at 1 to a TextView at 11.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, FragmentLoginBinding.viewsWithIds);
                        Guideline guideline = (Guideline) bindings[2];
                        Button button = (Button) bindings[9];
                        LinearLayout layout = (LinearLayout) bindings[3];
                        CircularProgressIndicator indicator = (CircularProgressIndicator) bindings[10];
                        TextView view1 = (TextView) bindings[11];
                        TextInputLayout layout1 = (TextInputLayout) bindings[6];
                        TextInputEditText text = (TextInputEditText) bindings[7];
                        CheckBox box = (CheckBox) bindings[8];
                        TextInputLayout layout2 = (TextInputLayout) bindings[4];
                        TextInputEditText text1 = (TextInputEditText) bindings[5];
                        ImageView view2 = (ImageView) bindings[1];
                        // In order, the constructor takes the Button from slot 9, the
                        // CircularProgressIndicator from 10, the TextView from 11, the
                        // TextInputLayout from 6, the CheckBox from 8 and the TextInputLayout from
                        // 4.
                        FragmentLoginBinding binding = new FragmentLoginBinding(null, view, button, indicator, view1, layout1, box, layout2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/fragment_login_0".equals(tag)) {
                        // The landscape branch reads exactly the same slots with the same types as
                        // portrait. It differs only in its id table, LoginBinding.sViewIds, and
                        // its binding class, LoginBinding.
                        Object viewsWithIds = LoginBinding.sViewIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, LoginBinding.sViewIds);
                        Guideline guideline = (Guideline) bindings[2];
                        Button button = (Button) bindings[9];
                        LinearLayout layout = (LinearLayout) bindings[3];
                        CircularProgressIndicator indicator = (CircularProgressIndicator) bindings[10];
                        TextView view1 = (TextView) bindings[11];
                        TextInputLayout layout1 = (TextInputLayout) bindings[6];
                        TextInputEditText text = (TextInputEditText) bindings[7];
                        CheckBox box = (CheckBox) bindings[8];
                        TextInputLayout layout2 = (TextInputLayout) bindings[4];
                        TextInputEditText text1 = (TextInputEditText) bindings[5];
                        ImageView view2 = (ImageView) bindings[1];
                        LoginBinding binding = new LoginBinding(null, view, button, indicator, view1, layout1, box, layout2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_login is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTOPERATIONDETAILS: {
                    if ("layout/fragment_operation_details_0".equals(tag)) {
                        Object viewsWithIds = FragmentOperationDetailsBinding.viewsWithIds;
                        // Both orientations read the same thirteen slots with the same types,
                        // including two ExpandingListView widgets at slots 9 and 11. Only the id
                        // table, the binding class and the way the binding is stored on the root
                        // differ.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, FragmentOperationDetailsBinding.viewsWithIds);
                        TextView view1 = (TextView) bindings[4];
                        TextView view2 = (TextView) bindings[3];
                        LinearLayout layout = (LinearLayout) bindings[0];
                        LinearLayout layout1 = (LinearLayout) bindings[8];
                        ExpandingListView view3 = (ExpandingListView) bindings[9];
                        TextView view4 = (TextView) bindings[1];
                        LinearLayout layout2 = (LinearLayout) bindings[5];
                        TextView view5 = (TextView) bindings[6];
                        TextView view6 = (TextView) bindings[7];
                        TextView view7 = (TextView) bindings[12];
                        LinearLayout layout3 = (LinearLayout) bindings[10];
                        ExpandingListView view8 = (ExpandingListView) bindings[11];
                        TextView view9 = (TextView) bindings[2];
                        // Arguments go in slot order 4, 3, 0, 8, 9, 1, 5, 6, 7, 12, 10, 11, 2, so
                        // the slot-0 LinearLayout is third and the slot-2 TextView is last.
                        FragmentOperationDetailsBinding binding = new FragmentOperationDetailsBinding(null, view, view1, view2, layout, layout1, view3, view4, layout2, view5,
                                view6, view7, layout3, view8, view9);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // This branch puts the binding on the view under the R.id.dataBinding key
                        // instead of calling setRootTag, which the landscape branch below uses.
                        // The list_item_dataset_definition_details, list_item_rule and
                        // list_item_schedule branches do the same.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/fragment_operation_details_0".equals(tag)) {
                        Object viewsWithIds = FragmentOperationDetailsLandBinding.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, FragmentOperationDetailsLandBinding.viewsWithIds);
                        TextView view1 = (TextView) bindings[4];
                        TextView view2 = (TextView) bindings[3];
                        LinearLayout layout = (LinearLayout) bindings[0];
                        LinearLayout layout1 = (LinearLayout) bindings[8];
                        ExpandingListView view3 = (ExpandingListView) bindings[9];
                        TextView view4 = (TextView) bindings[1];
                        LinearLayout layout2 = (LinearLayout) bindings[5];
                        TextView view5 = (TextView) bindings[6];
                        TextView view6 = (TextView) bindings[7];
                        TextView view7 = (TextView) bindings[12];
                        LinearLayout layout3 = (LinearLayout) bindings[10];
                        ExpandingListView view8 = (ExpandingListView) bindings[11];
                        TextView view9 = (TextView) bindings[2];
                        FragmentOperationDetailsLandBinding binding = new FragmentOperationDetailsLandBinding(null, view, view1, view2, layout, layout1, view3, view4, layout2, view5,
                                view6, view7, layout3, view8, view9);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_operation_details is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTOPERATIONS: {
                    if ("layout/fragment_operations_0".equals(tag)) {
                        return new FragmentOperationsBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_operations is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTRECOVER: {
                    if ("layout/fragment_recover_0".equals(tag)) {
                        return new FragmentRecoverBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_recover is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTRULES: {
                    if ("layout/fragment_rules_0".equals(tag)) {
                        return new RulesBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_rules is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTSCHEDULES: {
                    if ("layout/fragment_schedules_0".equals(tag)) {
                        return new SchedulesBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_schedules is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    // The landscape tag is tested first. Both search branches read identical
                    // slots, with 9 in all, and differ only in id table and binding class.
                    if ("layout-land/fragment_search_0".equals(tag)) {
                        Object viewsWithIds = FragmentSearchLandBinding.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, FragmentSearchLandBinding.viewsWithIds);
                        Button button = (Button) bindings[5];
                        LinearLayout layout = (LinearLayout) bindings[1];
                        TextInputLayout layout1 = (TextInputLayout) bindings[3];
                        TextInputEditText text = (TextInputEditText) bindings[4];
                        RecyclerView view1 = (RecyclerView) bindings[7];
                        TextView view2 = (TextView) bindings[8];
                        CircularProgressIndicator indicator = (CircularProgressIndicator) bindings[6];
                        Object included = bindings[2];
                        // Slot 2 holds the included layout's view as a plain Object.
                        // SearchIncludeBinding.bind wraps it only when it is present; otherwise
                        // the binding receives null for its include.
                        SearchIncludeBinding searchInclude = included != null ? SearchIncludeBinding.bind((View) included) : null;
                        // Arguments follow the constructor: Button from slot 5, LinearLayout from
                        // 1, TextInputLayout from 3, TextInputEditText from 4, RecyclerView from
                        // 7, TextView from 8 and the CircularProgressIndicator from 6, then the
                        // include.
                        FragmentSearchLandBinding binding = new FragmentSearchLandBinding(null, view, button, layout, layout1, text, view1, view2, indicator, searchInclude);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // Besides the root, the queryContainer's tag is also cleared here.
                        binding.queryContainer.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout/fragment_search_0".equals(tag)) {
                        Object viewsWithIds = FragmentSearchBinding.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, FragmentSearchBinding.viewsWithIds);
                        Button button = (Button) bindings[5];
                        LinearLayout layout = (LinearLayout) bindings[1];
                        TextInputLayout layout1 = (TextInputLayout) bindings[3];
                        TextInputEditText text = (TextInputEditText) bindings[4];
                        RecyclerView view1 = (RecyclerView) bindings[7];
                        TextView view2 = (TextView) bindings[8];
                        CircularProgressIndicator indicator = (CircularProgressIndicator) bindings[6];
                        Object included = bindings[2];
                        SearchIncludeBinding searchInclude = included != null ? SearchIncludeBinding.bind((View) included) : null;
                        FragmentSearchBinding binding = new FragmentSearchBinding(null, view, button, layout, layout1, text, view1, view2, indicator, searchInclude);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.queryContainer.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_search is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTSTATUS: {
                    if ("layout/fragment_status_0".equals(tag)) {
                        return new FragmentStatusBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_status is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTUSERDETAILS: {
                    if ("layout/fragment_user_details_0".equals(tag)) {
                        Object includes = UserFragmentBinding.INCLUDES;
                        // Unlike most inline cases, mapBindings receives an includes table as well
                        // as the id table. Slots 2 to 7 come back as LimitsRowBinding objects
                        // rather than plain views, and the count of 15 covers slots 0 to 14.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 15, UserFragmentBinding.INCLUDES, UserFragmentBinding.VIEW_IDS);
                        View view1 = (View) bindings[9];
                        TextView view2 = (TextView) bindings[13];
                        TextView view3 = (TextView) bindings[10];
                        LinearLayout layout = (LinearLayout) bindings[1];
                        // Rows map to slots out of order: first from 3, second from 2, third from
                        // 7, fourth from 5, fifth from 4 and sixth from 6. The constructor takes
                        // them first to sixth, so this mapping must be changed together with the
                        // includes table.
                        LimitsRowBinding first = (LimitsRowBinding) bindings[3];
                        LimitsRowBinding second = (LimitsRowBinding) bindings[2];
                        LimitsRowBinding third = (LimitsRowBinding) bindings[7];
                        LimitsRowBinding fourth = (LimitsRowBinding) bindings[5];
                        LimitsRowBinding fifth = (LimitsRowBinding) bindings[4];
                        LimitsRowBinding sixth = (LimitsRowBinding) bindings[6];
                        TextView view4 = (TextView) bindings[11];
                        CircularProgressIndicator indicator = (CircularProgressIndicator) bindings[8];
                        ChipGroup group = (ChipGroup) bindings[12];
                        TextView view5 = (TextView) bindings[14];
                        UserFragmentBinding binding = new UserFragmentBinding(null, view, view1, view2, view3, layout, first, second, third, fourth, fifth, sixth,
                                view4, indicator, group, view5);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // Two tags are cleared in this branch, the slot-0 RelativeLayout's and the
                        // one on the binding's contentLayout field, and both happen before any row
                        // is linked.
                        binding.contentLayout.setTag(null);
                        // Each row is read back from the binding's field rather than the local
                        // variable and linked with setContainedBinding only when it is non-null,
                        // so an absent include is skipped rather than passed on. The six blocks
                        // run in field order, first to sixth.
                        ViewDataBinding firstRow = binding.firstLimitsRow;
                        if (firstRow != null) {
                            binding.setContainedBinding(firstRow);
                        }
                        ViewDataBinding secondRow = binding.secondLimitsRow;
                        if (secondRow != null) {
                            binding.setContainedBinding(secondRow);
                        }
                        ViewDataBinding thirdRow = binding.thirdLimitsRow;
                        if (thirdRow != null) {
                            binding.setContainedBinding(thirdRow);
                        }
                        ViewDataBinding fourthRow = binding.fourthLimitsRow;
                        if (fourthRow != null) {
                            binding.setContainedBinding(fourthRow);
                        }
                        ViewDataBinding fifthRow = binding.fifthLimitsRow;
                        if (fifthRow != null) {
                            binding.setContainedBinding(fifthRow);
                        }
                        ViewDataBinding sixthRow = binding.sixthLimitsRow;
                        if (sixthRow != null) {
                            binding.setContainedBinding(sixthRow);
                        }
                        // The root is attached and invalidateAll is called only after all six rows
                        // are linked.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/fragment_user_details_0".equals(tag)) {
                        Object includes = UserFragmentLandBinding.includes;
                        // Landscape needs 18 slots against 15 in portrait. The rows in slots 2 to
                        // 7, the View at 9 and the indicator at 8 keep their slots. Landscape adds
                        // LinearLayouts at 10, 12 and 15, which pushes later widgets along, for
                        // example the ChipGroup from 12 to 14 and the last TextView from 14 to 17.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 18, UserFragmentLandBinding.includes, UserFragmentLandBinding.viewsWithIds);
                        View view1 = (View) bindings[9];
                        TextView view2 = (TextView) bindings[16];
                        LinearLayout layout = (LinearLayout) bindings[10];
                        TextView view3 = (TextView) bindings[11];
                        LinearLayout layout1 = (LinearLayout) bindings[1];
                        LinearLayout layout2 = (LinearLayout) bindings[12];
                        LimitsRowBinding first = (LimitsRowBinding) bindings[3];
                        LimitsRowBinding second = (LimitsRowBinding) bindings[2];
                        LimitsRowBinding third = (LimitsRowBinding) bindings[7];
                        LimitsRowBinding fourth = (LimitsRowBinding) bindings[5];
                        LimitsRowBinding fifth = (LimitsRowBinding) bindings[4];
                        LimitsRowBinding sixth = (LimitsRowBinding) bindings[6];
                        TextView view4 = (TextView) bindings[13];
                        CircularProgressIndicator indicator = (CircularProgressIndicator) bindings[8];
                        ChipGroup group = (ChipGroup) bindings[14];
                        LinearLayout layout3 = (LinearLayout) bindings[15];
                        TextView view5 = (TextView) bindings[17];
                        // The slot-1 LinearLayout is passed in the same position that the portrait
                        // branch uses for its slot-1 layout, so the two constructor calls line up
                        // argument by argument.
                        UserFragmentLandBinding binding = new UserFragmentLandBinding(null, view, view1, view2, view3, layout1, first, second, third, fourth, fifth, sixth,
                                view4, indicator, group, view5);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The landscape root in slot 0 is a ConstraintLayout, not portrait's
                        // RelativeLayout, so each branch casts slot 0 to its own root type before
                        // clearing it. The row linking that follows is identical to portrait.
                        binding.contentLayout.setTag(null);
                        ViewDataBinding firstRow = binding.firstLimitsRow;
                        if (firstRow != null) {
                            binding.setContainedBinding(firstRow);
                        }
                        ViewDataBinding secondRow = binding.secondLimitsRow;
                        if (secondRow != null) {
                            binding.setContainedBinding(secondRow);
                        }
                        ViewDataBinding thirdRow = binding.thirdLimitsRow;
                        if (thirdRow != null) {
                            binding.setContainedBinding(thirdRow);
                        }
                        ViewDataBinding fourthRow = binding.fourthLimitsRow;
                        if (fourthRow != null) {
                            binding.setContainedBinding(fourthRow);
                        }
                        ViewDataBinding fifthRow = binding.fifthLimitsRow;
                        if (fifthRow != null) {
                            binding.setContainedBinding(fifthRow);
                        }
                        ViewDataBinding sixthRow = binding.sixthLimitsRow;
                        if (sixthRow != null) {
                            binding.setContainedBinding(sixthRow);
                        }
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_user_details is invalid. Received: "));
                    break;
                }
                case  LAYOUT_FRAGMENTWELCOME: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        // With a count of 1 and no id table, only slot 0 is requested: the
                        // ConstraintLayout whose tag is cleared below.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 1, null, null);
                        // The third argument is 0, as in every three-argument binding constructor
                        // in this method.
                        FragmentWelcomeBinding binding = new FragmentWelcomeBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for fragment_welcome is invalid. Received: "));
                    break;
                }
                case  LAYOUT_INPUTDATASETDEFINITIONRETENTION: {
                    if ("layout/input_dataset_definition_retention_0".equals(tag)) {
                        return new InputDatasetDefinitionRetentionBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for input_dataset_definition_retention is invalid. Received: "));
                    break;
                }
                case  LAYOUT_INPUTDURATION: {
                    if ("layout/input_duration_0".equals(tag)) {
                        return new InputDurationBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for input_duration is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LAYOUTDATASETMETADATAENTRYDETAILSROW: {
                    if ("layout/layout_dataset_metadata_entry_details_row_0".equals(tag)) {
                        return new MetadataRow(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for layout_dataset_metadata_entry_details_row is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LAYOUTLIMITSROW: {
                    if ("layout/layout_limits_row_0".equals(tag)) {
                        // This builds a standalone layout_limits_row root. When the row sits
                        // inside fragment_user_details, that case takes it from its own
                        // mapBindings result instead.
                        return new LimitsRowBinding(view);
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for layout_limits_row is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMANALYTICSEVENT: {
                    if ("layout/list_item_analytics_event_0".equals(tag)) {
                        Object viewsWithIds = ListItemAnalyticsEventBinding.viewsWithIds;
                        // The count of 2 covers the slot-0 LinearLayout, whose tag is cleared
                        // below, and a TextView at slot 1. The analytics failure case that follows
                        // has the same shape.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ListItemAnalyticsEventBinding.viewsWithIds);
                        View view1 = (LinearLayout) bindings[0];
                        TextView view2 = (TextView) bindings[1];
                        ListItemAnalyticsEventBinding binding = new ListItemAnalyticsEventBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_analytics_event is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMANALYTICSFAILURE: {
                    if ("layout/list_item_analytics_failure_0".equals(tag)) {
                        Object viewsWithIds = ListItemAnalyticsFailureBinding.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ListItemAnalyticsFailureBinding.viewsWithIds);
                        View view1 = (LinearLayout) bindings[0];
                        TextView view2 = (TextView) bindings[1];
                        ListItemAnalyticsFailureBinding binding = new ListItemAnalyticsFailureBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_analytics_failure is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMCACHEREFRESHTARGETSTATS: {
                    if ("layout/list_item_cache_refresh_target_stats_0".equals(tag)) {
                        Object viewsWithIds = ListItemCacheRefreshTargetStatsBinding.viewsWithIds;
                        // Four slots: the LinearLayout at 0 and three TextViews at 1, 2 and 3. The
                        // binding is built with the three-argument constructor, so none of them is
                        // passed in.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ListItemCacheRefreshTargetStatsBinding.viewsWithIds);
                        View view1 = (LinearLayout) bindings[0];
                        TextView view2 = (TextView) bindings[2];
                        TextView view3 = (TextView) bindings[3];
                        TextView view4 = (TextView) bindings[1];
                        ListItemCacheRefreshTargetStatsBinding binding = new ListItemCacheRefreshTargetStatsBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_cache_refresh_target_stats is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMCACHESTATS: {
                    if ("layout/list_item_cache_stats_0".equals(tag)) {
                        Object viewsWithIds = ListItemCacheStatsBinding.viewsWithIds;
                        // Six slots: the LinearLayout at 0 and five TextViews filling slots 1 to
                        // 5.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ListItemCacheStatsBinding.viewsWithIds);
                        View view1 = (LinearLayout) bindings[0];
                        TextView view2 = (TextView) bindings[4];
                        TextView view3 = (TextView) bindings[5];
                        TextView view4 = (TextView) bindings[2];
                        TextView view5 = (TextView) bindings[3];
                        TextView view6 = (TextView) bindings[1];
                        ListItemCacheStatsBinding binding = new ListItemCacheStatsBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_cache_stats is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMCOMMAND: {
                    if ("layout/list_item_command_0".equals(tag)) {
                        Object viewsWithIds = ListItemCommandBinding.idToTypeMap;
                        // The list_item_command layout is bound by ListItemCommandBinding, using 3
                        // entries.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ListItemCommandBinding.idToTypeMap);
                        // Slot 0 is cast to LinearLayout because that is the root type of
                        // list_item_command, and its two TextViews sit at slots 2 and 1.
                        View view1 = (LinearLayout) bindings[0];
                        TextView view2 = (TextView) bindings[2];
                        TextView view3 = (TextView) bindings[1];
                        ListItemCommandBinding binding = new ListItemCommandBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_command is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMDATASETDEFINITIONDETAILS: {
                    if ("layout/list_item_dataset_definition_details_0".equals(tag)) {
                        Object viewsWithIds = ListItemDatasetDefinitionDetailsBinding.viewsWithIds;
                        // Portrait uses 7 slots: the LinearLayout at 0 and six TextViews at 1 to
                        // 6. In constructor order these are slots 4, 5, 2, 1, 3 and 6.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ListItemDatasetDefinitionDetailsBinding.viewsWithIds);
                        LinearLayout layout = (LinearLayout) bindings[0];
                        TextView view1 = (TextView) bindings[4];
                        TextView view2 = (TextView) bindings[5];
                        TextView view3 = (TextView) bindings[2];
                        TextView view4 = (TextView) bindings[1];
                        TextView view5 = (TextView) bindings[3];
                        TextView view6 = (TextView) bindings[6];
                        ListItemDatasetDefinitionDetailsBinding binding = new ListItemDatasetDefinitionDetailsBinding(null, view, layout, view1, view2, view3, view4, view5, view6);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/list_item_dataset_definition_details_0".equals(tag)) {
                        Object viewsWithIds = ListItemDatasetDefinitionDetailsLandBinding.viewsWithIds;
                        // Landscape needs 8 slots because a Guideline takes slot 5. The TextViews
                        // that were at portrait slots 5 and 6 move to 6 and 7, and the rest keep
                        // their slots. Both orientations store the binding under R.id.dataBinding.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, ListItemDatasetDefinitionDetailsLandBinding.viewsWithIds);
                        LinearLayout layout = (LinearLayout) bindings[0];
                        TextView view1 = (TextView) bindings[4];
                        TextView view2 = (TextView) bindings[6];
                        TextView view3 = (TextView) bindings[2];
                        TextView view4 = (TextView) bindings[1];
                        TextView view5 = (TextView) bindings[3];
                        TextView view6 = (TextView) bindings[7];
                        Guideline guideline = (Guideline) bindings[5];
                        ListItemDatasetDefinitionDetailsLandBinding binding = new ListItemDatasetDefinitionDetailsLandBinding(null, view, layout, view1, view2, view3, view4, view5, view6);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_dataset_definition_details is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMDATASETMETADATAENTRY: {
                    if ("layout/list_item_dataset_metadata_entry_0".equals(tag)) {
                        Object includes = ListItemDatasetMetadataEntryBinding.includes;
                        // The count of 23 covers slots 0 to 22. An includes table is passed
                        // alongside the id table, so the thirteen row slots come back as
                        // MetadataRow bindings.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 23, ListItemDatasetMetadataEntryBinding.includes, ListItemDatasetMetadataEntryBinding.viewsWithIds);
                        LinearLayout layout = (LinearLayout) bindings[1];
                        // The thirteen rows use slots 2 to 14, each exactly once, in this order:
                        // first 2, tenth 3, eighth 4, seventh 5, fifth 6, thirteenth 7, ninth 8,
                        // sixth 9, eleventh 10, twelfth 11, second 12, fourth 13, third 14.
                        MetadataRow first = (MetadataRow) bindings[2];
                        MetadataRow second = (MetadataRow) bindings[12];
                        MetadataRow third = (MetadataRow) bindings[14];
                        MetadataRow fourth = (MetadataRow) bindings[13];
                        MetadataRow fifth = (MetadataRow) bindings[6];
                        MetadataRow sixth = (MetadataRow) bindings[9];
                        MetadataRow seventh = (MetadataRow) bindings[5];
                        MetadataRow eighth = (MetadataRow) bindings[4];
                        MetadataRow ninth = (MetadataRow) bindings[8];
                        MetadataRow tenth = (MetadataRow) bindings[3];
                        MetadataRow eleventh = (MetadataRow) bindings[10];
                        MetadataRow twelfth = (MetadataRow) bindings[11];
                        MetadataRow thirteenth = (MetadataRow) bindings[7];
                        // After the rows, slots 15 to 22 hold the remaining widgets: an ImageView
                        // at 15, LinearLayouts at 16 and 19, and TextViews at 17, 18, 20, 21 and
                        // 22. Slot 1 is the LinearLayout passed first to the constructor.
                        TextView view1 = (TextView) bindings[17];
                        TextView view2 = (TextView) bindings[18];
                        LinearLayout layout1 = (LinearLayout) bindings[16];
                        ImageView view3 = (ImageView) bindings[15];
                        LinearLayout layout2 = (LinearLayout) bindings[19];
                        TextView view4 = (TextView) bindings[22];
                        TextView view5 = (TextView) bindings[21];
                        TextView view6 = (TextView) bindings[20];
                        ListItemDatasetMetadataEntryBinding binding = new ListItemDatasetMetadataEntryBinding(null, view, layout, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh,
                                twelfth, thirteenth, view1, view2, view3, view4, view5, view6);
                        binding.dirtyFlags = -1L;
                        // Here the rootLayout tag is cleared and the rows are linked before the
                        // root tag at index 0 is cleared. The user details cases clear the root
                        // first.
                        binding.rootLayout.setTag(null);
                        // Thirteen null-checked setContainedBinding calls follow, one per field
                        // from firstCell to thirteenthCell. They run in field order, not slot
                        // order, and a null cell is simply skipped.
                        ViewDataBinding firstRow = binding.firstCell;
                        if (firstRow != null) {
                            binding.setContainedBinding(firstRow);
                        }
                        ViewDataBinding secondRow = binding.secondCell;
                        if (secondRow != null) {
                            binding.setContainedBinding(secondRow);
                        }
                        ViewDataBinding thirdRow = binding.thirdCell;
                        if (thirdRow != null) {
                            binding.setContainedBinding(thirdRow);
                        }
                        ViewDataBinding fourthRow = binding.fourthCell;
                        if (fourthRow != null) {
                            binding.setContainedBinding(fourthRow);
                        }
                        ViewDataBinding fifthRow = binding.fifthCell;
                        if (fifthRow != null) {
                            binding.setContainedBinding(fifthRow);
                        }
                        ViewDataBinding sixthRow = binding.sixthCell;
                        if (sixthRow != null) {
                            binding.setContainedBinding(sixthRow);
                        }
                        ViewDataBinding seventhRow = binding.seventhCell;
                        if (seventhRow != null) {
                            binding.setContainedBinding(seventhRow);
                        }
                        ViewDataBinding eighthRow = binding.eighthCell;
                        if (eighthRow != null) {
                            binding.setContainedBinding(eighthRow);
                        }
                        ViewDataBinding ninthRow = binding.ninthCell;
                        if (ninthRow != null) {
                            binding.setContainedBinding(ninthRow);
                        }
                        ViewDataBinding tenthRow = binding.tenthCell;
                        if (tenthRow != null) {
                            binding.setContainedBinding(tenthRow);
                        }
                        ViewDataBinding eleventhRow = binding.eleventhCell;
                        if (eleventhRow != null) {
                            binding.setContainedBinding(eleventhRow);
                        }
                        ViewDataBinding twelfthRow = binding.twelfthCell;
                        if (twelfthRow != null) {
                            binding.setContainedBinding(twelfthRow);
                        }
                        ViewDataBinding thirteenthRow = binding.thirteenthCell;
                        if (thirteenthRow != null) {
                            binding.setContainedBinding(thirteenthRow);
                        }
                        ((LinearLayout) bindings[0]).setTag(null);
                        // setRootTag still runs after the slot-0 tag is cleared, so this branch
                        // keeps the clear-then-attach order even though its rows are linked
                        // earlier.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_dataset_metadata_entry is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMENTRYACTION: {
                    if ("layout/list_item_entry_action_0".equals(tag)) {
                        Object viewsWithIds = EntryActionBinding.viewIdIndex;
                        // Four slots: a CoordinatorLayout root at 0, an ImageView at 1 and
                        // TextViews at 2 and 3. The id table here is named viewIdIndex.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, EntryActionBinding.viewIdIndex);
                        View view1 = (CoordinatorLayout) bindings[0];
                        TextView view2 = (TextView) bindings[3];
                        ImageView view3 = (ImageView) bindings[1];
                        TextView view4 = (TextView) bindings[2];
                        EntryActionBinding binding = new EntryActionBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_entry_action is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMOPERATION: {
                    if ("layout/list_item_operation_0".equals(tag)) {
                        Object viewsWithIds = ListItemOperationBinding.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ListItemOperationBinding.viewsWithIds);
                        TextView view1 = (TextView) bindings[5];
                        LinearLayout layout = (LinearLayout) bindings[1];
                        TextView view2 = (TextView) bindings[4];
                        TextView view3 = (TextView) bindings[2];
                        LinearProgressIndicator indicator = (LinearProgressIndicator) bindings[6];
                        TextView view4 = (TextView) bindings[3];
                        // Arguments go in slot order 5, 4, 2, 6, 3: three TextViews, then the
                        // LinearProgressIndicator, then the last TextView. The slot-1 LinearLayout
                        // is not among them.
                        ListItemOperationBinding binding = new ListItemOperationBinding(null, view, view1, view2, view3, indicator, view4);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/list_item_operation_0".equals(tag)) {
                        Object viewsWithIds = ListItemOperationLandBinding.viewsWithIds;
                        // Landscape reads the same seven slots with the same types and root
                        // CoordinatorLayout as portrait. Only its id table and binding class
                        // differ.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ListItemOperationLandBinding.viewsWithIds);
                        TextView view1 = (TextView) bindings[5];
                        LinearLayout layout = (LinearLayout) bindings[1];
                        TextView view2 = (TextView) bindings[4];
                        TextView view3 = (TextView) bindings[2];
                        LinearProgressIndicator indicator = (LinearProgressIndicator) bindings[6];
                        TextView view4 = (TextView) bindings[3];
                        ListItemOperationLandBinding binding = new ListItemOperationLandBinding(null, view, view1, view2, view3, indicator, view4);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_operation is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMOPERATIONFAILURE: {
                    if ("layout/list_item_operation_failure_0".equals(tag)) {
                        Object viewsWithIds = FailureInfoBinding.idMap;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, FailureInfoBinding.idMap);
                        View view1 = (LinearLayout) bindings[0];
                        TextView view2 = (TextView) bindings[1];
                        // FailureInfoBinding takes the slot-1 TextView as a fourth argument after
                        // the 0, unlike the other list items whose constructors take only three
                        // arguments.
                        FailureInfoBinding binding = new FailureInfoBinding(null, view, 0, view2);
                        // This is the same all-bits value the other branches write to dirtyFlags.
                        // Here it goes into the field this binding calls pendingFlag.
                        binding.pendingFlag = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_operation_failure is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMOPERATIONSTAGE: {
                    if ("layout/list_item_operation_stage_0".equals(tag)) {
                        Object viewsWithIds = ListItemOperationStageBinding.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ListItemOperationStageBinding.viewsWithIds);
                        View view1 = (LinearLayout) bindings[0];
                        TextView view2 = (TextView) bindings[2];
                        TextView view3 = (TextView) bindings[1];
                        LinearProgressIndicator indicator = (LinearProgressIndicator) bindings[3];
                        // The slot-1 TextView (view3) is passed before the slot-2 one (view2),
                        // followed by the LinearProgressIndicator from slot 3, so the constructor
                        // sees the slots in the order 1, 2, 3.
                        ListItemOperationStageBinding binding = new ListItemOperationStageBinding(null, view, 0, view3, view2, indicator);
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_operation_stage is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMPERMISSION: {
                    if ("layout/list_item_permission_0".equals(tag)) {
                        Object viewsWithIds = PermissionDetailsBinding.VIEW_IDS;
                        // Five slots: a RelativeLayout root at 0, an ImageView at 1, a
                        // LinearLayout at 2 and TextViews at 3 and 4.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, PermissionDetailsBinding.VIEW_IDS);
                        View view1 = (RelativeLayout) bindings[0];
                        TextView view2 = (TextView) bindings[4];
                        LinearLayout layout = (LinearLayout) bindings[2];
                        ImageView view3 = (ImageView) bindings[1];
                        TextView view4 = (TextView) bindings[3];
                        PermissionDetailsBinding binding = new PermissionDetailsBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_permission is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMRULE: {
                    if ("layout/list_item_rule_0".equals(tag)) {
                        Object viewsWithIds = ListItemRuleBinding.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ListItemRuleBinding.viewsWithIds);
                        LinearLayout layout = (LinearLayout) bindings[0];
                        TextView view1 = (TextView) bindings[2];
                        ImageView view2 = (ImageView) bindings[1];
                        TextView view3 = (TextView) bindings[3];
                        // The slot-0 LinearLayout is the first view argument, followed by TextView
                        // 2, ImageView 1 and TextView 3.
                        ListItemRuleBinding binding = new ListItemRuleBinding(null, view, layout, view1, view2, view3);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // Like the other list-item branches noted earlier, this one stores the
                        // binding under R.id.dataBinding instead of calling setRootTag.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_rule is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMRULESUGGESTION: {
                    if ("layout/list_item_rule_suggestion_0".equals(tag)) {
                        Object viewsWithIds = RuleSuggestionBinding.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, RuleSuggestionBinding.sViewsWithIds);
                        View view1 = (CoordinatorLayout) bindings[0];
                        TextView view2 = (TextView) bindings[3];
                        ImageView view3 = (ImageView) bindings[1];
                        TextView view4 = (TextView) bindings[2];
                        RuleSuggestionBinding binding = new RuleSuggestionBinding(null, view, 0);
                        // This is the all-bits flag value again, written here to the field named
                        // mDirtyFlags.
                        binding.mDirtyFlags = -1L;
                        view1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_rule_suggestion is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMSCHEDULE: {
                    if ("layout/list_item_schedule_0".equals(tag)) {
                        Object viewsWithIds = ListItemScheduleBinding.viewsWithIds;
                        // The count of 10 covers slots 0 to 9, which hold a MaterialButton, a
                        // RecyclerView, an ImageView, two LinearLayouts and five TextViews.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ListItemScheduleBinding.viewsWithIds);
                        MaterialButton button = (MaterialButton) bindings[6];
                        TextView view1 = (TextView) bindings[3];
                        LinearLayout layout = (LinearLayout) bindings[7];
                        RecyclerView view2 = (RecyclerView) bindings[8];
                        TextView view3 = (TextView) bindings[9];
                        LinearLayout layout1 = (LinearLayout) bindings[0];
                        TextView view4 = (TextView) bindings[2];
                        TextView view5 = (TextView) bindings[5];
                        ImageView view6 = (ImageView) bindings[1];
                        TextView view7 = (TextView) bindings[4];
                        // In order, the constructor takes slots 6, 3, 7, 8, 9, 0, 2, 5, 1 and 4,
                        // so the root LinearLayout from slot 0 is its sixth view argument.
                        ListItemScheduleBinding binding = new ListItemScheduleBinding(null, view, button, view1, layout, view2, view3, layout1, view4, view5,
                                view6, view7);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_schedule is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMSEARCHRESULT: {
                    if ("layout/list_item_search_result_0".equals(tag)) {
                        Object viewsWithIds = ListItemSearchResultBinding.viewIndexes;
                        // list_item_search_result is bound by ListItemSearchResultBinding, with an
                        // ExpandingListView at index 4.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ListItemSearchResultBinding.viewIndexes);
                        TextView view1 = (TextView) bindings[1];
                        TextView view2 = (TextView) bindings[2];
                        TextView view3 = (TextView) bindings[6];
                        ExpandingListView view4 = (ExpandingListView) bindings[4];
                        LinearLayout layout = (LinearLayout) bindings[3];
                        TextView view5 = (TextView) bindings[5];
                        // Arguments follow slot order 1, 2, 6, 4, 3, 5: three TextViews, the
                        // ExpandingListView, the LinearLayout, then the last TextView.
                        ListItemSearchResultBinding binding = new ListItemSearchResultBinding(null, view, view1, view2, view3, view4, layout, view5);
                        // This binding keeps its flags in a field named state. It receives the
                        // same -1L as the others.
                        binding.state = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_search_result is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMSERVERCONNECTION: {
                    if ("layout/list_item_server_connection_0".equals(tag)) {
                        Object viewsWithIds = ListItemServerConnectionBinding.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ListItemServerConnectionBinding.viewsWithIds);
                        TextView view1 = (TextView) bindings[1];
                        TextView view2 = (TextView) bindings[2];
                        // Both TextViews are passed in slot order, 1 then 2. Slot 0 is the
                        // LinearLayout whose tag is cleared next.
                        ListItemServerConnectionBinding binding = new ListItemServerConnectionBinding(null, view, view1, view2);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_server_connection is invalid. Received: "));
                    break;
                }
                case  LAYOUT_LISTITEMSTATUSENTRY: {
                    if ("layout/list_item_status_entry_0".equals(tag)) {
                        Object viewsWithIds = ListItemStatusEntryBinding.viewsWithIds;
                        // Six slots: a ConstraintLayout root at 0, a LinearLayout at 1, TextViews
                        // at 2 and 3, an ImageView at 4 and a FragmentContainerView at 5.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ListItemStatusEntryBinding.viewsWithIds);
                        TextView view1 = (TextView) bindings[3];
                        FragmentContainerView view2 = (FragmentContainerView) bindings[5];
                        LinearLayout layout = (LinearLayout) bindings[1];
                        ImageView view3 = (ImageView) bindings[4];
                        TextView view4 = (TextView) bindings[2];
                        ListItemStatusEntryBinding binding = new ListItemStatusEntryBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    Logger.logError(Messages.withPrefix(tag, "The tag for list_item_status_entry is invalid. Received: "));
                    break;
                }
            }
        }
        // Reached for an unknown layout id and after any logged tag mismatch. A null tag returns
        // earlier, inside the if.
        return null;
    }

    /**
     * Variant of getDataBinder that takes several root views.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read, which on an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // The lookup mirrors the single-view method, but only views[0] is examined, and only to
        // decide whether to log the warning.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                Logger.logWarning("view must have a tag");
            }
        }
        // Every path ends here with null, whether the tag is present, absent or unrelated, so no
        // binding is built from several roots.
        return null;
    }

    /**
     * The layout id for a root tag such as "layout/fragment_login_0", or 0 when the tag names no
     * layout of this mapper.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag is rejected before any method is called on it. A tag with no '/' or without
        // the _0 suffix cannot have the folder/name_0 form, so it yields 0 before any reflection.
        if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            return 0;
        }
        // Worked example: for layout-land/fragment_home_0 the '/' is at index 11, so the substring
        // runs from 12 to length 27 minus 2, giving fragment_home. Because the tag ends in _0, the
        // first '/' always lies before those two characters and the bounds never cross.
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        try {
            // getField reads the public static int field on R.layout named after the layout.
            // getInt(null) works because that field is static. A name with no such field throws
            // NoSuchFieldException, which is handled below.
            int layoutId = R.layout.class.getField(name).getInt(null);
            // A real layout that this mapper does not handle still returns 0, because the lookup
            // has no index for it. Only ids with a local index above 0 are returned.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException covers both NoSuchFieldException and
            // IllegalAccessException, so an unknown name or an inaccessible field gives 0 instead
            // of propagating.
            return 0;
        }
    }

    /**
     * The layouts declare no variables, so "_all" (0) is the only BR id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Only id 0 has a name. Every other id, including negative ones, returns null.
        return localId == 0 ? "_all" : null;
    }
}
