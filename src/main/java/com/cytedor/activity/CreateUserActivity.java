package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The create user screen for dealers, opened from the dashboard.
 */
public class CreateUserActivity extends AppCompatActivity {
}
