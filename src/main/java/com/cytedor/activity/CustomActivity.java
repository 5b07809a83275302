package com.cytedor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The dashboard's host screen, reached after login.
 */
public class CustomActivity extends AppCompatActivity {
}
