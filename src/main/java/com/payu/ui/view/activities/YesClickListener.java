/*
 * Handles the confirm choice on the checkout sheet. It logs a "Yes" analytics event under
 * "Checkout L1", then calls confirmPayment on the activity's view model.
 */
package com.payu.ui.view.activities;

import android.view.View;

import com.payu.ui.model.utils.AnalyticsTracker;
import com.payu.ui.viewmodel.CheckoutViewModel;

public final class YesClickListener implements View.OnClickListener {

    public final CheckoutActivity activity;

    public YesClickListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.tracker.trackEvent(this.activity.getApplicationContext(), "Yes", "Checkout L1");
        CheckoutViewModel checkoutViewModel = this.activity.viewModel;
        // If the view model is null, the tap is only tracked and no payment is confirmed.
        if (checkoutViewModel != null) {
            checkoutViewModel.confirmPayment();
        }
    }
}
