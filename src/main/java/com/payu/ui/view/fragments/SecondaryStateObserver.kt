package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer

/**
 * Shows the checkout options section (the saved cards) while true.
 */
class SecondaryStateObserver(val fragment: PaymentOptionsFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.checkoutOptionsLayout?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
