package com.cytedor.settlement.act;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An AEPS settlement screen, opened from the dashboard.
 */
public class SettlementActivity extends AppCompatActivity {
}
