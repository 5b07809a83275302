/*
 * Enables or dims the activity's pay button from a boolean LiveData.
 */
package com.payu.ui.view.activities;

import android.view.View;

import androidx.lifecycle.Observer;

public final class PayButtonStateObserver<T> implements Observer<Boolean> {

    public final CheckoutActivity activity;

    public PayButtonStateObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        // The button is enabled at full opacity only when the value is true and the progress view
        // exists and is GONE. In every other case it is disabled at half opacity, including true
        // while progress is showing or true with no progress view.
        if (bool) {
            View progressView = activity.progressView;
            if (progressView != null && progressView.getVisibility() == View.GONE) {
                View payButton = activity.payButton;
                if (payButton != null) {
                    payButton.setAlpha(1.0f);
                    payButton.setEnabled(true);
                }
                // Returning here keeps the disabling code below from undoing the enable.
                return;
            }
        }
        View payButton = activity.payButton;
        if (payButton != null) {
            payButton.setAlpha(0.5f);
            payButton.setEnabled(false);
        }
    }
}
