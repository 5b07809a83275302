package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user payment request list screen for dealers, opened from the dashboard.
 */
public class UserPaymentRequestActivity extends AppCompatActivity {
}
