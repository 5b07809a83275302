package com.cytedor.usingupi.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The QR code screen, opened from the dashboard.
 */
public class QRCodeGenActivity extends AppCompatActivity {
}
