/*
 * Handles the cancel choice on the checkout sheet. It logs a "No" analytics event under "Checkout
 * L1", then asks the view model to show its dialog by setting showDialogEvent to true.
 */
package com.payu.ui.view.activities;

import android.view.View;

import com.payu.ui.model.utils.AnalyticsTracker;
import com.payu.ui.viewmodel.CheckoutViewModel;

public final class NoClickListener implements View.OnClickListener {

    public final CheckoutActivity activity;

    public NoClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.tracker.trackEvent(this.activity.getApplicationContext(), "No", "Checkout L1");
        CheckoutViewModel checkoutViewModel = this.activity.viewModel;
        // Without a view model, only the analytics event is sent.
        if (checkoutViewModel != null) {
            checkoutViewModel.showDialogEvent.setValue(Boolean.TRUE);
        }
    }
}
