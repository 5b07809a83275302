package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The refer and earn screen, opened from the dashboard.
 */
public class ReferActivity extends AppCompatActivity {
}
