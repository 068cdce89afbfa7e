/*
 * Shows an uncaught exception's message and stack trace, both read from the launching intent's
 * extras, and starts a CrashReportCountdown (given the binding and this activity) that onDestroy
 * cancels.
 */
package stasis.client_android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.CrashReportActivityBinding;
import unnamed.CrashReportCountdown;

/**
 * Shown after an uncaught exception: the exception's message and stack trace, closing itself
 * after a short countdown or with its close button.
 */
public class CrashReportActivity extends AppCompatActivity {
    public CrashReportActivityBinding binding;
    public CrashReportCountdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CrashReportActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        binding.message.setText(getIntent().getStringExtra("stasis.client_android.activities.CrashReportActivity.extra_exception_message"));
        binding.stackTrace.setText(getIntent().getStringExtra("stasis.client_android.activities.CrashReportActivity.extra_exception_stack_trace"));
        // The close button finishes at once, without waiting for the countdown.
        binding.close.setOnClickListener(view -> finish());

        countdown = new CrashReportCountdown(binding, this);
        countdown.start();
    }

    @Override
    protected void onDestroy() {
        // Guarded because countdown is only assigned at the end of onCreate, so it can still be
        // null here.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }
}
