package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The DTH toll-free numbers screen, opened from the dashboard.
 */
public class DthTollfreeActivity extends AppCompatActivity {
}
