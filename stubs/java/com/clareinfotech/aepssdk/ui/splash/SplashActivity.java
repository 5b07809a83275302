/*
 * Stand-in for the AEPS provider SDK, which drives a biometric device and is not served here
 * (a device SDK is not rebuilt): its configuration types, and a plain start screen that shows the
 * configuration it was started with.
 */
package com.clareinfotech.aepssdk.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.clareinfotech.aepssdk.util.config.AepsConfiguration;

public class SplashActivity extends AppCompatActivity {

    public static final String EXTRA_CONFIGURATION = "aeps_configuration";
    /** The Kotlin-style companion that callers start the SDK through. */
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AepsConfiguration config = (AepsConfiguration) getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText("AEPS SDK stand-in\nProvider: " + config.provider + "\nMenu: " + config.mainMenu
                + "\nDaily 2FA: " + config.daily2fa + "\nTransaction 2FA: " + config.txn2fa);
        setContentView(text);
    }

    public static final class Companion {

        public void start(Activity activity, AepsConfiguration configuration) {
            activity.startActivity(new Intent(activity, SplashActivity.class)
                    .putExtra(EXTRA_CONFIGURATION, configuration));
        }
    }
}
