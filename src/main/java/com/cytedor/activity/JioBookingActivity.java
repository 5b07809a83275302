package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The phone booking screen, opened from the dashboard.
 */
public class JioBookingActivity extends AppCompatActivity {
}
