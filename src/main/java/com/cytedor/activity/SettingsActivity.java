package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings screen, opened from the dashboard.
 */
public class SettingsActivity extends AppCompatActivity {
}
