package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The downline history screen for dealers, opened from the dashboard.
 */
public class DownActivity extends AppCompatActivity {
}
