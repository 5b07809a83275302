package com.cytedor.micro;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The card and UPI cash screen, opened from the dashboard.
 */
public class CardUPIActivity extends AppCompatActivity {
}
