package com.payu.ui.view.activities;

import android.view.View;

/**
 * The offers sheet's close icon closes the sheet.
 */
public final class OfferCloseClickListener implements View.OnClickListener {

    public final CheckoutActivity activity;

    public OfferCloseClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeSheet();
    }
}
