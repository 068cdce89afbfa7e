package stasis.client_android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import stasis.client.android.R;

/**
 * Hosts the welcome, bootstrap and login screens (xml/welcome_navigation), shown until the device
 * is configured and its user logged in.
 */
public class WelcomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }
}
