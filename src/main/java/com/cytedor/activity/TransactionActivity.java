package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The transaction search screen, opened from the dashboard.
 */
public class TransactionActivity extends AppCompatActivity {
}
