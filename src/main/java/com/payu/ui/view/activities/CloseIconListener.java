/*
 * Ends the checkout when the icon is tapped.
 */
package com.payu.ui.view.activities;

import android.view.View;

/**
 * The summary's close icon leaves the checkout.
 */
public final class CloseIconListener implements View.OnClickListener {

    public final CheckoutActivity activity;

    public CloseIconListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish closes CheckoutActivity; no result is set here.
        activity.finish();
    }
}
