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
        // True or null hides progress and shows the payment container, and mainContent is left as
        // it is.
        if (bool == null || bool.booleanValue()) {
            View view = activity.progressView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View view2 = this.activity.paymentContainer;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // False hides mainContent and shows progress. The payment container ends up visible in
        // both branches.
        View view3 = this.activity.mainContent;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        View view4 = this.activity.progressView;
        if (view4 != null) {
            view4.setVisibility(View.VISIBLE);
        }
        View view5 = this.activity.paymentContainer;
        if (view5 != null) {
            view5.setVisibility(View.VISIBLE);
        }
    }
}
