/*
 * One View.OnClickListener class serves many buttons. The kind number picks a branch in onClick,
 * and target is cast to whatever that branch expects, so a kind paired with the wrong target type
 * fails with ClassCastException on click. The branches navigate between screens, show information
 * or option dialogs in a fragment's child fragment manager, toggle detail panels or password
 * masking, dismiss dialogs, and request runtime and all-files permissions. Several kinds share
 * identical bodies, and any kind not matched by a case falls to the default, which dismisses a
 * DialogFragment.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionFormFragment;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionListFragment;
import stasis.client_android.activities.fragments.bootstrap.BootstrapIntroFragment;
import stasis.client_android.activities.fragments.bootstrap.BootstrapProvideCodeFragment;
import stasis.client_android.activities.fragments.login.LoginFragment;
import stasis.client_android.activities.fragments.schedules.SchedulesFragment;
import stasis.client_android.activities.fragments.search.SearchFragment;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment;
import stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch taken in onClick; fixed at construction.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on; its required type depends on kind.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0: moves from the bootstrap intro screen to the server entry screen,
                // passing an empty argument bundle built from zero pairs.
                NavController controller = NavHostFragment.findNavController((BootstrapIntroFragment) target);
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                controller.navigate(R.id.action_bootstrapIntroFragment_to_bootstrapProvideServerFragment, bundle, null);
                return;
            }
            case 1:
                ((NavController) target).navigateUp();
                return;
            case 2: {
                // Kinds 2, 4 and 17 share one pattern: build an InformationDialogFragment from two
                // string resources of the target fragment and show it in that fragment's child
                // fragment manager, tagged with the dialog class name. Kind 2 uses the bootstrap
                // code hint texts.
                Fragment fragment = (BootstrapProvideCodeFragment) target;
                InformationDialogFragment dialog = new InformationDialogFragment();
                String title = fragment.getString(R.string.bootstrap_code_hint);
                dialog.setTitle(title);
                String message = fragment.getString(R.string.bootstrap_code_hint_extra);
                dialog.setMessage(message);
                FragmentManager host = fragment.getChildFragmentManager();
                dialog.show(host, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
                return;
            }
            case 3: {
                // Kind 3: clears the field's text in place; update runs only when an EditText is
                // attached, after the text is gone.
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.update();
                }
                return;
            }
            case 4: {
                // Kind 4 shows the help texts for the dataset definition field.
                Fragment fragment = (DatasetDefinitionFormFragment) target;
                InformationDialogFragment dialog = new InformationDialogFragment();
                String title = fragment.getString(R.string.dataset_definition_field_title_info);
                dialog.setTitle(title);
                String message = fragment.getString(R.string.dataset_definition_field_help_info);
                dialog.setMessage(message);
                FragmentManager host = fragment.getChildFragmentManager();
                dialog.show(host, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
                return;
            }
            case 5: {
                // Kind 5: opens the dataset definition form with a "definition" argument of null.
                NavController controller = NavHostFragment.findNavController((DatasetDefinitionListFragment) target);
                Bundle bundle = new Bundle();
                // UUID implements Serializable but not Parcelable, so this check is false and the
                // null goes in through putSerializable; for UUID the failure branch below is not
                // reached.
                if (Parcelable.class.isAssignableFrom(UUID.class)) {
                    bundle.putParcelable("definition", null);
                } else {
                    if (!Serializable.class.isAssignableFrom(UUID.class)) {
                        ArgumentChecks.fail(UUID.class.getName()
                                .concat(" must implement Parcelable or Serializable or must be an Enum."));
                        return;
                    }
                    bundle.putSerializable("definition", null);
                }
                controller.navigate(R.id.action_backupFragment_to_datasetDefinitionFormFragment, bundle, null);
                return;
            }
            case 6: {
                // Kind 6: expands or collapses the details view; its current visibility decides
                // the new one.
                ExpandableItemHolder holder = (ExpandableItemHolder) target;
                View details = holder.details;
                TextView header = holder.header;
                // The header icon shows which way the next tap will switch.
                if (details.getVisibility() == View.VISIBLE) {
                    details.setVisibility(View.GONE);
                    header.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_status_expand, 0);
                } else {
                    details.setVisibility(View.VISIBLE);
                    header.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_status_collapse, 0);
                }
                return;
            }
            case 7: {
                // Kind 7 acts on an entry row's binding; a details view that is INVISIBLE counts
                // as not visible and becomes VISIBLE.
                EntryItemBinding binding = ((EntryViewHolder) target).binding;
                View details = binding.details;
                // Toggles between VISIBLE and GONE.
                details.setVisibility(details.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                return;
            }
            case 8:
                ((Runnable) target).run();
                return;
            case 9: {
                // Kinds 9, 12, 22 and the default all dismiss the target DialogFragment's dialog;
                // when the fragment has no dialog, the click does nothing.
                Dialog dialog = ((DialogFragment) target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 10: {
                // Kind 10: shows the login options dialog, with a fixed value stored under the
                // dialog's own argumentsKey, hosted by the login fragment's child fragment
                // manager.
                Fragment loginFragment = (LoginFragment) target;
                MoreOptionsDialogFragment dialog = new MoreOptionsDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putString(dialog.argumentsKey, "MoreOptionsDialogFragment");
                dialog.setArguments(arguments);
                dialog.show(loginFragment.getChildFragmentManager(), "stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment");
                return;
            }
            case 11: {
                MainActivityBinding host = (MainActivityBinding) target;
                int state = MainActivity.STATE;
                // Kind 11: opens the drawer from the start edge, which is the left in
                // left-to-right layouts and the right in right-to-left ones.
                DrawerLayout drawer = (DrawerLayout) host.drawerLayout;
                drawer.openDrawer(Gravity.START);
                return;
            }
            case 12: {
                Dialog dialog = ((DialogFragment) target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 13: {
                // Kind 13: switches the field between masked and plain text.
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                TextView field = delegate.editText;
                if (field != null) {
                    // The cursor position is read before the transformation changes and set back
                    // afterwards, keeping the caret where it was; a negative value means no
                    // selection, and nothing is restored.
                    int selectionEnd = field.getSelectionEnd();
                    TextView field2 = delegate.editText;
                    // hidden is 1 when the field currently masks its text with
                    // PasswordTransformationMethod; masking is then removed, otherwise it is
                    // applied.
                    int hidden = field2 == null || !(field2.getTransformationMethod() instanceof PasswordTransformationMethod)
                            ? 0 : 1;
                    TextView field3 = delegate.editText;
                    if (hidden != 0) {
                        field3.setTransformationMethod(null);
                    } else {
                        field3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.update();
                }
                return;
            }
            case 14: {
                // Kind 14: requests the app's runtime permissions when any is missing. Then, on
                // API 30 and later, it opens the all-files access settings screen if that access
                // is absent.
                Activity activity = (Activity) target;
                String[] permissions = Permissions.required();
                int granted = 1;
                // granted starts at 1 and drops to 0 at the first permission not granted, then
                // stays 0 for the rest of the loop; an empty list leaves it at 1, and no request
                // is made.
                for (String permission : permissions) {
                    int result = ContextCompat.checkSelfPermission(activity, permission);
                    if (granted != 0 && result == PackageManager.PERMISSION_GRANTED) {
                        granted = 1;
                    } else {
                        granted = 0;
                    }
                }
                if (granted == 0) {
                    String[] requested = Permissions.required();
                    HashSet set = new HashSet<>();
                    for (int index = 0; index < requested.length; index++) {
                        // A null or empty name aborts the click through Checks.fail, which also
                        // skips the all-files access step below.
                        if (TextUtils.isEmpty(requested[index])) {
                            Checks.fail(Strings.append(new StringBuilder("Permission request for permissions "),
                                    Arrays.toString(requested), " must not contain null or empty values"));
                            return;
                        }
                        // Below API 33 the notification permission is not requested at runtime, so
                        // its indexes are collected for removal.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                                && TextUtils.equals(requested[index], "android.permission.POST_NOTIFICATIONS")) {
                            set.add(index);
                        }
                    }
                    int size = set.size();
                    // Example: [A, POST_NOTIFICATIONS] on API 31 gives set {1} and a filtered
                    // array of length 1 holding A. If every entry is removed, the sizes match and
                    // no request is sent. Both request calls use code 1.
                    String[] filtered = size > 0 ? new String[requested.length - size] : requested;
                    if (size > 0) {
                        if (size != requested.length) {
                            int slot = 0;
                            for (int index = 0; index < requested.length; index++) {
                                if (!set.contains(index)) {
                                    filtered[slot] = requested[index];
                                    slot++;
                                }
                            }
                            activity.requestPermissions(filtered, 1);
                        }
                    } else {
                        activity.requestPermissions(requested, 1);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    // The package URI points the settings screen at this app's own entry.
                    Uri uri = Uri.parse("package:stasis.client.android");
                    activity.startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                            uri));
                }
                return;
            }
            case 15: {
                // Kinds 15 and 16 have the same body: show the primary panel and hide the
                // secondary one.
                PanelSwitcher switcher = (PanelSwitcher) target;
                switcher.primary.setVisibility(View.VISIBLE);
                switcher.secondary.setVisibility(View.GONE);
                return;
            }
            case 16: {
                PanelSwitcher switcher = (PanelSwitcher) target;
                switcher.primary.setVisibility(View.VISIBLE);
                switcher.secondary.setVisibility(View.GONE);
                return;
            }
            case 17: {
                // Kind 17 shows the context help for the rules tree, hosted by any Fragment.
                Fragment fragment = (Fragment) target;
                InformationDialogFragment dialog = new InformationDialogFragment();
                String title = fragment.getString(R.string.context_help_dialog_title);
                dialog.setTitle(title);
                String message = fragment.getString(R.string.context_help_rules_tree);
                dialog.setMessage(message);
                FragmentManager host = fragment.getChildFragmentManager();
                dialog.show(host, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
                return;
            }
            case 18: {
                // Kind 18 toggles a schedule row's details view the same way as kind 7.
                ScheduleItemBinding binding = ((SchedulesAdapterState) target).settings;
                View details = binding.details;
                details.setVisibility(details.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                return;
            }
            case 19: {
                // Kind 19: opens the local schedule form dialog, with a fixed value stored under
                // the dialog's argumentsKey, in the schedules fragment's child fragment manager.
                Fragment schedulesFragment = (SchedulesFragment) target;
                LocalScheduleFormDialogFragment localScheduleFormDialogFragment = new LocalScheduleFormDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putString(localScheduleFormDialogFragment.argumentsKey, "for-schedule-none-LocalScheduleFormDialogFragment");
                localScheduleFormDialogFragment.setArguments(arguments);
                localScheduleFormDialogFragment.show(schedulesFragment.getChildFragmentManager(),
                        "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment");
                return;
            }
            case 20: {
                SearchFragment searchFragment = (SearchFragment) target;
                // Kind 20: shows both the query and filter containers. The binding must already be
                // set; a null binding throws the uninitialized-property error before any view
                // changes.
                SearchBinding searchBinding = searchFragment.binding;
                if (searchBinding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                searchBinding.queryContainer.setVisibility(View.VISIBLE);
                SearchBinding searchBinding2 = searchFragment.binding;
                if (searchBinding2 == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                searchBinding2.filterContainer.setVisibility(View.VISIBLE);
                return;
            }
            case 21:
                // Kind 21 hands the whole click to the view holder's static toggle.
                ToggleViewHolder.onToggle((ToggleViewHolder) target);
                return;
            case 22: {
                Dialog dialog = ((DialogFragment) target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                Dialog dialog = ((DialogFragment) target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
