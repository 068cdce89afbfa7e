/*
 * Builds the settings screen from R.xml.settings and ties each clickable preference to an action.
 * Account actions collect texts through ask; connect then runs a ConnectAction of a given kind
 * behind a password check on the shared client, and reportFailure turns failures into toasts.
 * Dialogs that need more than a bundle get their objects through providedArguments, under a key
 * that show also writes into the dialog's bundle. onCreate resolves the view models and registers
 * the analytics LiveData before any click handler can use them. reset clears the client and stored
 * data and opens the welcome screen.
 */
package stasis.client_android.activities.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Base64;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.activities.WelcomeActivity;
import stasis.client_android.activities.fragments.settings.DeviceSecretExportDialogFragment;
import stasis.client_android.activities.fragments.settings.PermissionsDialogFragment;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure;
import unnamed.AnalyticsDialogFragment;
import unnamed.Arguments;
import unnamed.ArgumentsMarker;
import unnamed.ClientConfig;
import unnamed.ClientManager;
import unnamed.ConnectAction;
import unnamed.DeviceSecret;
import unnamed.DeviceSecretHolder;
import unnamed.Failure;
import unnamed.PullDeviceSecretArguments;
import unnamed.PullDeviceSecretDialogFragment;
import unnamed.RulesViewModel;
import unnamed.SchedulesViewModel;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;
import unnamed.Success;
import unnamed.SwitchingSupplier2;
import unnamed.TokenTaskStart;

/**
 * Settings screen: preferences, reset, analytics, device secret, password and permissions.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements ArgumentProvider {
    /**
     * Holds, by key, objects that child dialogs need but that cannot go in a Bundle, such as
     * LiveData and callbacks; show puts only the key in the dialog's arguments.
     */
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public ClientConfig config;
    public RulesViewModel rules;
    public SchedulesViewModel schedules;
    public ClientManager clientManager;
    /** Whether analytics are collected (analytics_enabled), shared with the analytics dialog. */
    private final MutableLiveData<Boolean> analyticsEnabled = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Config, rules and schedules are scoped to this fragment, while ClientManager comes from
        // the activity's store and is shared with its other fragments.
        ViewModelProvider provider = new ViewModelProvider(this);
        config = provider.get(ClientConfig.class);
        rules = provider.get(RulesViewModel.class);
        schedules = provider.get(SchedulesViewModel.class);
        clientManager = new ViewModelProvider(requireActivity()).get(ClientManager.class);

        SharedPreferences preferences = config.store.preferences;
        // Defaults to true when the preference has never been written.
        analyticsEnabled.setValue(preferences.getBoolean("analytics_enabled", true));
        // The observer also receives the value just set once the fragment starts. A never-written
        // preference is therefore stored as true, and every later change from the analytics dialog
        // is written back with apply().
        analyticsEnabled.observe(this, enabled -> preferences.edit().putBoolean("analytics_enabled", enabled).apply());
        // Stored under the same key the analytics click passes to show, which registers nothing
        // new for that dialog.
        providedArguments.store.put("analytics", analyticsEnabled);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The settings are kept with the device's configuration (ConfigStore), where the code reads them.
        getPreferenceManager().setSharedPreferencesName("stasis.client_android.persistence.config");
        setPreferencesFromResource(R.xml.settings, rootKey);

        onClick("analytics", () -> {
            AnalyticsDialogFragment dialog = new AnalyticsDialogFragment();
            // With null arguments, show leaves in place the LiveData that onCreate stored under
            // "analytics".
            show(dialog, dialog.getArgumentsKey(), "analytics", null);
        });
        // Three masked fields: current, new and confirmation. For example, texts {"a","b","c"}
        // only toast the mismatch, while {"a","b","b"} runs kind 0 with current "a" and new "b".
        onClick("update_user_password", () -> ask(R.string.settings_update_password_title, 3, texts -> {
            if (!texts[1].equals(texts[2])) {
                toast(getString(R.string.pull_device_secret_password_confirmation_error));
            } else {
                connect(0, texts[0], texts[1], reportFailure(R.string.settings_update_password_failed));
            }
        }, R.string.settings_current_password_hint, R.string.settings_new_password_hint, R.string.settings_new_password_confirmation_hint));
        // Only the first of the two fields is masked; kind 2 gets the current password and the new
        // user name.
        onClick("update_user_name", () -> ask(R.string.settings_update_user_name_title, 1,
                texts -> connect(2, texts[0], texts[1], reportFailure(R.string.settings_update_user_name_failed)),
                R.string.settings_current_password_hint, R.string.settings_new_user_name_hint));
        // ask lets the remote password be blank, and here a blank one becomes null before reaching
        // ConnectAction kind 1.
        onClick("push_device_secret", () -> ask(R.string.settings_push_device_secret_title, 2,
                texts -> connect(1, texts[0], texts[1].isEmpty() ? null : texts[1], reportFailure(R.string.settings_push_device_secret_failed)),
                R.string.settings_current_password_hint, R.string.settings_remote_password_hint));
        onClick("pull_device_secret", () -> {
            PullDeviceSecretDialogFragment dialog = new PullDeviceSecretDialogFragment();
            // The dialog is handed this lambda, which runs kind 3 with the passwords and callback
            // it passes in, and returns Unit as the Kotlin function type requires.
            show(dialog, dialog.getArgumentsKey(), "pull_device_secret", new PullDeviceSecretArguments((password, remotePassword, callback) -> {
                connect(3, (String) password, (String) remotePassword, (Function1) callback);
                return Unit.INSTANCE;
            }));
        });
        onClick("export_device_secret", () -> {
            // Only a loaded secret (a Success) is exported; with no client, or any other result,
            // the click does nothing.
            DeviceSecretHolder client = clientManager.clientHolder.clientSlot.get();
            Object secret = client != null ? client.secretReference.get() : null;
            if (secret instanceof Success) {
                // Uses URL-safe Base64 without padding, the same alphabet the import check
                // decodes; for example, 32 bytes give 43 characters.
                String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(((DeviceSecret) ((Success) secret).value).secret);
                DeviceSecretExportDialogFragment dialog = new DeviceSecretExportDialogFragment();
                // Arguments pairs the encoded text with copySecret as the dialog's copy action.
                show(dialog, dialog.argumentsKey, "export_device_secret", new Arguments(encoded, this::copySecret));
            }
        });
        onClick("import_device_secret", () -> ask(R.string.settings_import_device_secret_title, 1, texts -> {
            try {
                // Decoding only validates the text: characters outside the URL-safe alphabet or an
                // impossible length throw IllegalArgumentException and lead to the invalid toast.
                // The text itself, not the decoded bytes, is passed to kind 4.
                Base64.getUrlDecoder().decode(texts[1]);
                connect(4, texts[0], texts[1], reportFailure(R.string.settings_import_device_secret_failed));
            } catch (IllegalArgumentException e) {
                toast(getString(R.string.settings_import_device_secret_invalid));
            }
        }, R.string.settings_current_password_hint, R.string.settings_device_secret_hint));
        onClick("permissions", () -> new PermissionsDialogFragment()
                .show(getChildFragmentManager(), "stasis.client_android.activities.fragments.settings.PermissionsDialogFragment"));
        onClick("reset", () -> {
            ConfirmationDialogFragment dialog = new ConfirmationDialogFragment()
                    .setTitle(getString(R.string.settings_reset_title))
                    .setMessage(getString(R.string.settings_reset_confirmation));
            // The confirmation's argument is ignored; confirming is enough to reset.
            dialog.onConfirm = ignored -> {
                reset();
                return Unit.INSTANCE;
            };
            dialog.show(getChildFragmentManager(), "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
        });
    }

    /**
     * Removes the configuration, the rules and schedules (SwitchingSupplier2 kind 1) and drops the
     * client built from that configuration, then shows the welcome screen.
     */
    private void reset() {
        clientManager.clientHolder.clientSlot.map(client -> {
            client.reset();
            // Cancelling the client's retryPolicy scope cancels the coroutines launched in it
            // after the client is reset.
            kotlinx.coroutines.CoroutineScopeKt.cancel(client.retryPolicy, null);
            return Unit.INSTANCE;
        });
        startActivity(new Intent(requireContext(), WelcomeActivity.class));
        new SwitchingSupplier2(1, this).execute();
        // The slot is cleared last because the map above still needs the client it holds.
        clientManager.clientHolder.clientSlot.reset();
    }

    /**
     * Checks the user's password (TokenTaskStart) and, when it is right, has ConnectAction of the
     * kind run the operation (0 password update, 1 device secret push, 2 user name update, 3 pull,
     * 4 import); onResult gets its outcome.
     */
    private void connect(int kind, String password, String other, Function1 onResult) {
        // Kind 4, the import, uses a constructor that takes no kind; every other kind passes it as
        // the last argument.
        ConnectAction action = kind == 4
                ? new ConnectAction(this, password, other, navigator(), onResult, requireContext())
                : new ConnectAction(this, navigator(), password, other, onResult, requireContext(), kind);
        // A null from map means there was no client to check the password with, so onResult gets a
        // Failure at once instead of waiting for a result.
        if (clientManager.clientHolder.clientSlot.map(new TokenTaskStart(password, action)) == null) {
            onResult.invoke(new Failure(new RuntimeException("Client not configured")));
        }
    }

    /**
     * Builds the onResult callback shared by the text-based actions. A success is silent; a
     * Failure shows the message formatted with either the invalid-password text, for an
     * AccessDeniedFailure, or the error's own message.
     */
    private Function1 reportFailure(int message) {
        return result -> {
            if (result instanceof Failure) {
                Throwable error = ((Failure) result).error;
                toast(getString(message, error instanceof AccessDeniedFailure ? getString(R.string.settings_invalid_password) : error.getMessage()));
            }
            return Unit.INSTANCE;
        };
    }

    /**
     * Receives the encoded secret as an Object from the Kotlin side, puts it on the clipboard
     * labelled with the export title, and confirms with a toast.
     */
    private Object copySecret(Object secret) {
        ClipboardManager clipboard = requireContext().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.settings_export_device_secret_title), (String) secret));
        toast(getString(R.string.settings_device_secret_copied));
        return Unit.INSTANCE;
    }

    /** Shows the dialog with the id (under its argumentsKey) of the arguments this fragment provides it. */
    private void show(DialogFragment dialog, String argumentsKey, String key, ArgumentsMarker arguments) {
        // Null arguments register nothing, keeping whatever is already stored under key.
        if (arguments != null) {
            providedArguments.register(key, arguments);
        }
        Bundle bundle = new Bundle();
        bundle.putString(argumentsKey, key);
        dialog.setArguments(bundle);
        // Tagged with the dialog's class name in the child fragment manager.
        dialog.show(getChildFragmentManager(), dialog.getClass().getName());
    }

    /**
     * Asks for the texts of the given hints in a dialog, the first passwords of them hidden, and
     * hands them to onConfirm once all are given (the second of a push, the remote password, may
     * be left out).
     */
    private void ask(int title, int passwords, Consumer<String[]> onConfirm, int... hints) {
        LinearLayout fields = new LinearLayout(requireContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        fields.setPadding(48, 16, 48, 0);
        TextInputEditText[] inputs = new TextInputEditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            TextInputLayout field = new TextInputLayout(requireContext());
            field.setHint(getString(hints[i]));
            inputs[i] = new TextInputEditText(field.getContext());
            // Only fields before index passwords are masked; for example, passwords 1 with two
            // hints masks only the first.
            if (i < passwords) {
                inputs[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            field.addView(inputs[i]);
            fields.addView(field);
        }
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setView(fields)
                .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
                    String[] texts = new String[inputs.length];
                    boolean given = true;
                    for (int i = 0; i < inputs.length; i++) {
                        texts[i] = String.valueOf(inputs[i].getText());
                        // Every field must be non-empty except the remote password; for example, a
                        // push confirmed with a blank remote password still reaches onConfirm.
                        given &= !texts[i].isEmpty() || hints[i] == R.string.settings_remote_password_hint;
                    }
                    if (given) {
                        onConfirm.accept(texts);
                    } else {
                        toast(getString(R.string.settings_input_missing));
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    private void onClick(String key, Runnable action) {
        // findPreference returns null for a key absent from R.xml.settings, so every key used with
        // onClick must exist there.
        findPreference(key).setOnPreferenceClickListener(preference -> {
            action.run();
            return true;
        });
    }

    private void toast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the application's single Navigator, created on its first use.
     */
    private unnamed.Navigator navigator() {
        return ((ClientApplication) requireActivity().getApplication()).navigator();
    }

    public ClientManager getClientManager() {
        return clientManager;
    }

    /**
     * Gives ArgumentProvider access to the same store that show registers into.
     */
    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
