package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The operator list screen for a recharge or bill type, opened from the dashboard.
 */
public class OperatorsActivity extends AppCompatActivity {
}
