package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reports screen, opened from the dashboard.
 */
public class ReportServicesActivity extends AppCompatActivity {
}
