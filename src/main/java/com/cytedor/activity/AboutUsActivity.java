package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The about screen, opened from the dashboard menu.
 */
public class AboutUsActivity extends AppCompatActivity {
}
