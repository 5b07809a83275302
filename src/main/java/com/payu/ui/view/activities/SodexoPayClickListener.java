package com.payu.ui.view.activities;

import android.view.View;

import com.payu.base.models.SodexoCardOption;

/**
 * The food-card sheet's pay button closes the sheet and asks to confirm paying with that card.
 */
public final class SodexoPayClickListener implements View.OnClickListener {

    public final CheckoutActivity activity;
    public final SodexoCardOption option;

    public SodexoPayClickListener(CheckoutActivity activity, SodexoCardOption option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        activity.closeSheet();
        activity.viewModel.pay(option);
    }
}
