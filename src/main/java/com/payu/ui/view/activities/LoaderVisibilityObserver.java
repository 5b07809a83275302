/*
 * Toggles the activity's loader view from a boolean LiveData.
 */
package com.payu.ui.view.activities;

import android.view.View;

import androidx.lifecycle.Observer;

public final class LoaderVisibilityObserver<T> implements Observer<Boolean> {

    public final CheckoutActivity activity;

    public LoaderVisibilityObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        // True maps to GONE and false to VISIBLE, so true here hides the loader rather than
        // showing it. A null loader view is skipped.
        if (bool) {
            View view = activity.loaderView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            View view = activity.loaderView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
