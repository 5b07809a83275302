package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The policy page screen, opened from the dashboard.
 */
public class PolicyActivity extends AppCompatActivity {
}
