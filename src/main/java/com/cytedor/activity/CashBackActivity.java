package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The cashback offers screen, opened from the dashboard.
 */
public class CashBackActivity extends AppCompatActivity {
}
