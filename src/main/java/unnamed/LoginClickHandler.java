/*
 * Handles clicks in one of two modes, set by the constructor, and casts its Object fields to
 * match. In mode 0 it reads the login form, flags empty fields, and when both fields are filled
 * locks the form and sends a login request whose result goes to LoginTask. In mode 1 it opens a
 * time picker preset to the time shown on a button. The picker uses a 12- or 24-hour clock from
 * the date_time_format preference, and a confirmed pick goes to TimePickedListener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.time.LocalTime;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.login.LoginFragment;
import stasis.client_android.activities.fragments.recover.RecoverFragment;

public final class LoginClickHandler implements View.OnClickListener {
    /**
     * 0 means login form and 1 means time button. Each constructor sets it to match the types it
     * stores.
     */
    public final int sourceType;
    /**
     * Holds the LoginViewHolder in mode 0 and the Button in mode 1.
     */
    public final Object view;
    public final Fragment fragment;
    public final SharedPreferences preferences;
    public final android.content.Context context;
    /**
     * Holds the NavController in mode 0 and the RecoverState in mode 1.
     */
    public final Object state;

    public LoginClickHandler(LoginViewHolder viewMod, LoginFragment fragment, SharedPreferences shared, Context fragment_context, NavController formState) {
        this.sourceType = 0;
        view = viewMod;
        this.fragment = fragment;
        preferences = shared;
        context = fragment_context;
        state = formState;
    }




    @Override
    public final void onClick(View v) {
        switch (sourceType) {
            case 0:
                LoginViewHolder viewMod = (LoginViewHolder) view;
                LoginFragment fragment = (LoginFragment) this.fragment;
                NavController state = (NavController) this.state;
                EditText usernameEdit = viewMod.loginUsernameInput.getEditText();
                String userName;
                Editable usernameText;
                String usernameValue;
                // Each step is null-checked. A missing edit text or text ends as an empty
                // username.
                if (usernameEdit != null && (usernameText = usernameEdit.getText()) != null && (usernameValue = usernameText.toString()) != null) {
                    // Only the username is trimmed; the password is used as typed. For example, "
                    // bob " becomes "bob".
                    userName = Strings.trim(usernameValue).toString();
                } else {
                    userName = null;
                }

                if (userName == null) {
                    userName = "";
                }

                EditText passwordEdit = viewMod.loginPasswordInput.getEditText();
                String password;
                if (passwordEdit != null) {
                    Editable passEdit = passwordEdit.getText();
                    if (passEdit != null) {
                        password = passEdit.toString();
                    } else {
                        password = null;
                    }
                } else {
                    password = null;
                }

                CharSequence pass = "";
                if (password == null) {
                    password = pass.toString();
                }

                // Each field gets its own error check, so both errors can show at once. Filled
                // fields have their error cleared.
                if (userName.length() == 0) {
                    viewMod.loginUsernameInput.setErrorEnabled(true);
                    viewMod.loginUsernameInput.setError(fragment.getString(R.string.login_username_error));
                } else {
                    viewMod.loginUsernameInput.setErrorEnabled(false);
                    viewMod.loginUsernameInput.setError(null);
                }

                boolean passwordMissing = password.length() == 0;
                if (passwordMissing) {
                    viewMod.loginPasswordInput.setErrorEnabled(true);
                    viewMod.loginPasswordInput.setError(fragment.getString(R.string.login_password_error));
                } else {
                    viewMod.loginPasswordInput.setErrorEnabled(false);
                    viewMod.loginPasswordInput.setError(null);
                }

                // The request is sent only when both fields are filled. Hiding and disabling the
                // button first stops a second click while the request runs.
                if (userName.length() >0 && password.length() > 0) {
                    viewMod.loginButton.setVisibility(View.GONE);
                    viewMod.loginInProgress.setVisibility(View.VISIBLE);
                    viewMod.loginUsernameInput.setEnabled(false);
                    viewMod.loginPasswordInput.setEnabled(false);
                    viewMod.loginButton.setEnabled(false);


                    ClientManager credentials = fragment.credentials;
                    if (credentials == null) {
                        Objects2.throwUninitialized("credentials");
                        throw null;
                    }

                    // The same task is used as the request callback and as the receiver of the
                    // configuration failure below.
                    LoginTask loginTask = new LoginTask(fragment, preferences, viewMod, userName, context, state, 2);
                    ClientHolder holder = credentials.clientHolder;
                    // A null result from map is taken to mean there is no client. The task then
                    // gets a Failure with "Client not configured" right away.
                    if (holder.clientSlot.map(new ClientRequest(userName, password, loginTask, holder)) == null) {
                        loginTask.onResult(new Failure(new RuntimeException("Client not configured")));
                    }
                }

                return;
            default:
                Button button = (Button) view;
                RecoverFragment finalFragment = (RecoverFragment)this.fragment;
                RecoverState finalFormState = (RecoverState)this.state;
                CharSequence buttonText = button.getText();
                android.content.Context context = (Context)this.context;
                // The button's current text is parsed back into a LocalTime, so the picker opens
                // at the time shown.
                LocalTime fragment_context = DateFormats.parseTime(buttonText, context);
                // Starts as a 12-hour picker; the preference below may switch it to 24-hour.
                MaterialTimePicker.Builder formState = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H);
                formState.setHour(fragment_context.getHour());
                formState.setMinute(fragment_context.getMinute());
                // Defaults to "system" when the preference is unset, and the null check also maps
                // a null result to "system".
                String timeString = this.preferences.getString("date_time_format", "system");
                if (timeString == null) {
                    timeString = "system";
                }

                boolean timePreferenceSystemMatch = timeString.equals("system");
                ClockFormatSystem TimePreferenceSystem = ClockFormatSystem.INSTANCE;
                ClockFormatIso TimePreferenceIso = ClockFormatIso.INSTANCE;

                ClockFormat finalTimeFormat;
                if (timePreferenceSystemMatch) {
                     finalTimeFormat = TimePreferenceSystem;
                } else {
                    boolean timePreferenceIsoMatch = timeString.equals("iso");
                    // Any value other than "system" or "iso" fails through ArgumentChecks.fail,
                    // and the picker is not shown.
                    if (!timePreferenceIsoMatch) {
                        ArgumentChecks.fail(Formatter2.concat("Unexpected format found: [", timeString, "]"));
                        return;
                    }

                    finalTimeFormat = TimePreferenceIso;
                }

                // For ISO the picker switches to the 24-hour clock, keeping hour and minute.
                if (finalTimeFormat.equals(TimePreferenceIso)) {
                    formState.setTimeFormat(TimeFormat.CLOCK_24H);
                }

                MaterialTimePicker timePicker = formState.build();
                // Registered for the positive button only, so dismissing the picker leaves the
                // button unchanged.
                TimePickedListener timeUpdateListener = new TimePickedListener(button, timePicker, context, finalFormState);
                timePicker.addOnPositiveButtonClickListener(timeUpdateListener);
                // The picker's toString is used as its fragment tag.
                timePicker.show(finalFragment.getFragmentManager(), timePicker.toString());
                return;
        }


    }

    /**
     * Sets up mode 1, the time button on the recover screen.
     */
    public LoginClickHandler(Button dateButton, Context context, SharedPreferences sharedPreferences, RecoverFragment recoverFragment, RecoverState recoverState) {
        this.sourceType = 1;
        view = dateButton;
        this.context = context;
        preferences = sharedPreferences;
        fragment = recoverFragment;
        state = recoverState;
    }
}
