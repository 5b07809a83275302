package com.cytedor.secure;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The PIN reset screen, opened from the lock screen and the dashboard menu.
 */
public class ForgotMpinActivity extends AppCompatActivity {
}
