package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The payment request screen, opened from the dashboard.
 */
public class PaymentRequestActivity extends AppCompatActivity {
}
