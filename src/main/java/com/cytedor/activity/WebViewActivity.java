package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The in-app web page screen, opened from the dashboard.
 */
public class WebViewActivity extends AppCompatActivity {
}
