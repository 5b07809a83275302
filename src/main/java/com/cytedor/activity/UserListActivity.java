package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user list screen for dealers, opened from the dashboard.
 */
public class UserListActivity extends AppCompatActivity {
}
