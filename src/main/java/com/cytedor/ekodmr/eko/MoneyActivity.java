package com.cytedor.ekodmr.eko;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A money transfer screen, opened from the dashboard.
 */
public class MoneyActivity extends AppCompatActivity {
}
