package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The credit and debit screen for dealers, opened from the dashboard.
 */
public class CreditAndDebitActivity extends AppCompatActivity {
}
