package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contact screen, opened from the dashboard.
 */
public class ContactUsActivity extends AppCompatActivity {
}
