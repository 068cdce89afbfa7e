/*
 * Loads this device's record through StatusFragment.load with kind 0 and fills four text views
 * with its name, state, ids, limits and dates. The views are looked up once in onCreateView and
 * captured by the callback. The callback first hides the loading indicator, whatever the outcome.
 * On failure it puts the reason in the info view and leaves the other views as the layout defines
 * them.
 */
package stasis.client_android.activities.fragments.status;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import stasis.client.android.R;
import stasis.client_android.lib.model.server.devices.Device;
import unnamed.DateFormats;
import unnamed.Failure;
import unnamed.Success;

/**
 * The status screen's device part: this device as the server knows it (name, state, ids, limits).
 */
public class DeviceDetailsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = DataBindingUtil.inflate(inflater, R.layout.fragment_device_details, container, false).getRoot();
        TextView info = view.findViewById(R.id.device_info);
        TextView limits = view.findViewById(R.id.device_limits);
        TextView created = view.findViewById(R.id.device_created);
        TextView updated = view.findViewById(R.id.device_updated);
        StatusFragment.load(this, 0, result -> {
            view.findViewById(R.id.device_loading_in_progress).setVisibility(View.GONE);
            if (result instanceof Failure) {
                info.setText(StatusFragment.unavailable(this, (Failure) result));
                return Unit.INSTANCE;
            }
            // On success the value is cast to Device, because kind 0 is the device load; a value
            // of any other type would throw ClassCastException here.
            Device device = (Device) ((Success) result).value;
            info.setText(getString(R.string.device_field_content_info, device.name,
                    getString(device.active ? R.string.status_active : R.string.status_inactive), device.id, device.node));
            Device.Limits limit = device.limits;
            // Without limits a single "none" string is shown. Otherwise sizes go through
            // Formatter.formatFileSize and retentions are shown as whole days: toDays truncates,
            // so a retention of 36 hours counts as 1. The int cast chooses the plural form, while
            // the long count is the number displayed.
            limits.setText(limit == null ? getString(R.string.device_field_content_limits_none)
                    : getString(R.string.device_field_content_limits, limit.maxCrates, Formatter.formatFileSize(requireContext(), limit.maxStorage),
                    Formatter.formatFileSize(requireContext(), limit.maxStoragePerCrate),
                    getResources().getQuantityString(R.plurals.duration_days, (int) limit.minRetention.toDays(), limit.minRetention.toDays()),
                    getResources().getQuantityString(R.plurals.duration_days, (int) limit.maxRetention.toDays(), limit.maxRetention.toDays())));
            created.setText(getString(R.string.field_content_created, DateFormats.formatDateTime(device.created, requireContext())));
            updated.setText(getString(R.string.field_content_updated, DateFormats.formatDateTime(device.updated, requireContext())));
            // Returning Unit.INSTANCE satisfies the Kotlin Function1 callback type when it is
            // called from Java.
            return Unit.INSTANCE;
        });
        return view;
    }
}
