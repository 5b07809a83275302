package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The operator payment screen for a single fixed operator, opened from the dashboard.
 */
public class DyanmicActivity extends AppCompatActivity {
}
