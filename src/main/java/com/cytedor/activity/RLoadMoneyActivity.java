package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The load money screen, opened from the dashboard.
 */
public class RLoadMoneyActivity extends AppCompatActivity {
}
