package com.cytedor.paytm.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The payment gateway add money screen, opened from the dashboard.
 */
public class AddMoneyActivity extends AppCompatActivity {
}
