package com.payu.ui.view.activities;

/**
 * Carries the checkout activity to a text watcher.
 */
public final class CheckoutHolder {

    public final CheckoutActivity activity;

    public CheckoutHolder(CheckoutActivity activity) {
        this.activity = activity;
    }
}
