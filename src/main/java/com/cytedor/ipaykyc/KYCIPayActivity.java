package com.cytedor.ipaykyc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The money transfer KYC screen, opened from the dashboard.
 */
public class KYCIPayActivity extends AppCompatActivity {
}
