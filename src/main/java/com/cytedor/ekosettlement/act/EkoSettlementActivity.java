package com.cytedor.ekosettlement.act;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An AEPS settlement screen, opened from the dashboard.
 */
public class EkoSettlementActivity extends AppCompatActivity {
}
