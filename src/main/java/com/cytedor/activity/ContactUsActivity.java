package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contact screen, opened from the registration screen and the dashboard menu.
 */
public class ContactUsActivity extends AppCompatActivity {
}
