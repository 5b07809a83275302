package com.cytedor.usingupi.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A UPI add money screen, opened from the dashboard.
 */
public class UsingMobRobUPIActivity extends AppCompatActivity {
}
