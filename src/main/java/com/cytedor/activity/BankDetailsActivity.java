package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bank details screen, opened from the dashboard.
 */
public class BankDetailsActivity extends AppCompatActivity {
}
