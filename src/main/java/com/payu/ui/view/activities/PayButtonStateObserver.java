package com.payu.ui.view.activities;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Enables the pay button only for true while progressView exists and is GONE. Every other case
 * dims the button to half opacity and disables it.
 */
public final class PayButtonStateObserver<T> implements Observer<Boolean> {

    public final CheckoutActivity activity;

    public PayButtonStateObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        if (bool) {
            View progressView = activity.progressView;
            if (progressView != null && progressView.getVisibility() == View.GONE) {
                View view = activity.payButton;
                if (view != null) {
                    view.setAlpha(1.0f);
                }
                View view2 = activity.payButton;
                if (view2 != null) {
                    view2.setEnabled(true);
                }
                // Returning here skips the dimming below.
                return;
            }
        }
        View view3 = activity.payButton;
        if (view3 != null) {
            view3.setAlpha(0.5f);
        }
        View view4 = activity.payButton;
        if (view4 != null) {
            view4.setEnabled(false);
        }
    }
}
