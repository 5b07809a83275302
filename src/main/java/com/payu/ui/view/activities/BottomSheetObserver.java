/*
 * Opens a new bottom sheet each time the observed layout id is emitted, passing that id to the
 * fragment under the "layoutId" argument key.
 */
package com.payu.ui.view.activities;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.payu.ui.model.widgets.BottomSheetFragment;

public final class BottomSheetObserver<T> implements Observer<Integer> {

    public final CheckoutActivity activity;

    public BottomSheetObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(Integer layoutId) {
        CheckoutActivity checkoutActivity = this.activity;
        // The shown flag and the stored fragment reference let other observers, such as
        // OffersObserver, reach this sheet. Each emission replaces the reference with a fresh
        // fragment.
        checkoutActivity.isBottomSheetShown = true;
        BottomSheetFragment fragment = new BottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", layoutId);
        fragment.setArguments(bundle);
        checkoutActivity.bottomSheetFragment = fragment;
        fragment.show(checkoutActivity.getSupportFragmentManager(), "bottomSheetFragment");
    }
}
