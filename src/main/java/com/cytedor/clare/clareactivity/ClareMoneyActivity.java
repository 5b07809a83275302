package com.cytedor.clare.clareactivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A money transfer screen, opened from the dashboard.
 */
public class ClareMoneyActivity extends AppCompatActivity {
}
