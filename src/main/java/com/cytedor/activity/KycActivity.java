package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The KYC screen, opened from the dashboard.
 */
public class KycActivity extends AppCompatActivity {
}
