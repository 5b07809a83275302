package com.cytedor.micro;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AEPS and micro ATM report screen, opened from the dashboard.
 */
public class AepsMatmReportActivity extends AppCompatActivity {
}
