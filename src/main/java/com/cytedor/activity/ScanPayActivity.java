package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The scan and pay screen, opened from the dashboard.
 */
public class ScanPayActivity extends AppCompatActivity {
}
