package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The commission list screen, opened from the dashboard.
 */
public class ExpandableSocialListViewActivity extends AppCompatActivity {
}
