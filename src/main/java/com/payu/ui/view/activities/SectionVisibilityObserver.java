/*
 * Switches the activity between its loading and loaded layouts from a boolean LiveData.
 */
package com.payu.ui.view.activities;

import android.view.View;

import androidx.lifecycle.Observer;

public final class SectionVisibilityObserver<T> implements Observer<Boolean> {

    public final CheckoutActivity activity;

    public SectionVisibilityObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        // Null is treated like true. The progress view is hidden and the payment container is
        // shown, while mainContent is left as it was.
        if (bool == null || bool.booleanValue()) {
            View progressView = activity.progressView;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            View paymentContainer = this.activity.paymentContainer;
            if (paymentContainer != null) {
                paymentContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        // On false, main content is hidden and progress is shown, but the payment container is
        // still made visible, so it is on screen in both states. Each view is skipped if it is
        // null.
        View mainContent = this.activity.mainContent;
        if (mainContent != null) {
            mainContent.setVisibility(View.GONE);
        }
        View progressView = this.activity.progressView;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        View paymentContainer = this.activity.paymentContainer;
        if (paymentContainer != null) {
            paymentContainer.setVisibility(View.VISIBLE);
        }
    }
}
