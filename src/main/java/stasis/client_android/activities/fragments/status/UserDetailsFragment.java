/*
 * Loads the user's record through StatusFragment.load with kind 1 and fills the bound layout: an
 * info line, six limit rows or a "none" text, permission chips, and the creation and update times.
 * The callback first hides the loading indicator. On failure it shows the reason in the info view
 * and hides the content layout.
 */
package stasis.client_android.activities.fragments.status;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;

import kotlin.Unit;
import stasis.client.android.R;
import stasis.client_android.lib.model.server.users.User;
import unnamed.DateFormats;
import unnamed.Failure;
import unnamed.LimitsRowBinding;
import unnamed.Success;
import unnamed.UserBindingBase;

/**
 * The status screen's user part: the user as the server knows it, with the user's limits (one
 * LimitsRowBinding row each) and permissions.
 */
public class UserDetailsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UserBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false);
        StatusFragment.load(this, 1, result -> {
            binding.userLoadingInProgress.setVisibility(View.GONE);
            if (result instanceof Failure) {
                binding.userInfo.setText(StatusFragment.unavailable(this, (Failure) result));
                binding.contentLayout.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            // On success the value is cast to User, because kind 1 is the user load; any other
            // type would throw ClassCastException.
            User user = (User) ((Success) result).value;
            binding.userInfo.setText(getString(R.string.user_field_content_info, user.id,
                    getString(user.active ? R.string.status_active : R.string.status_inactive)));
            User.Limits limits = user.limits;
            // contentLayout and userLimitsNone are toggled in opposite ways, so only one of the
            // limits block and the "none" text is visible. The limit rows are filled only when
            // limits exist.
            binding.contentLayout.setVisibility(limits == null ? View.GONE : View.VISIBLE);
            binding.userLimitsNone.setVisibility(limits == null ? View.VISIBLE : View.GONE);
            if (limits != null) {
                // The rows in the order the layout shows them.
                show(binding.secondLimitsRow, R.string.user_limits_max_devices, String.valueOf(limits.maxDevices));
                // Each call sets both the title and the value of one included row. The pairing of
                // binding and limit in these calls is the only thing that decides what each row
                // shows.
                show(binding.firstLimitsRow, R.string.user_limits_max_crates, String.valueOf(limits.maxCrates));
                show(binding.fifthLimitsRow, R.string.user_limits_max_storage, Formatter.formatFileSize(requireContext(), limits.maxStorage));
                show(binding.fourthLimitsRow, R.string.user_limits_max_storage_per_crate,
                        Formatter.formatFileSize(requireContext(), limits.maxStoragePerCrate));
                // Retentions are shown as whole days because toDays truncates; for example, 47
                // hours counts as 1. The int cast chooses the plural form, while the long count is
                // the number displayed.
                show(binding.sixthLimitsRow, R.string.user_limits_max_retention, getResources().getQuantityString(R.plurals.duration_days, (int) limits.maxRetention.toDays(), limits.maxRetention.toDays()));
                show(binding.thirdLimitsRow, R.string.user_limits_min_retention, getResources().getQuantityString(R.plurals.duration_days, (int) limits.minRetention.toDays(), limits.minRetention.toDays()));
            }
            // Existing chips are cleared first, so if the callback runs again there is still one
            // chip per permission. An empty permission list leaves the group empty.
            binding.userPermissions.removeAllViews();
            for (String permission : user.permissions) {
                Chip chip = new Chip(requireContext());
                chip.setText(permission);
                binding.userPermissions.addView(chip);
            }
            binding.userCreated.setText(getString(R.string.field_content_created, DateFormats.formatDateTime(user.created, requireContext())));
            binding.userUpdated.setText(getString(R.string.field_content_updated, DateFormats.formatDateTime(user.updated, requireContext())));
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    /**
     * Fills one included limits row. title is a string resource id, and value is text that is
     * already formatted.
     */
    private static void show(LimitsRowBinding row, int title, String value) {
        row.title.setText(title);
        row.value.setText(value);
    }
}
