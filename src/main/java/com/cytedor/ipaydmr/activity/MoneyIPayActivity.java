package com.cytedor.ipaydmr.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A money transfer screen, opened from the dashboard.
 */
public class MoneyIPayActivity extends AppCompatActivity {
}
