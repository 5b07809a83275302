package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The change password screen, opened from the dashboard.
 */
public class ChangePasswordActivity extends AppCompatActivity {
}
