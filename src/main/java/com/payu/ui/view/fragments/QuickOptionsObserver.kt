package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.model.models.PaymentOptionsData

/**
 * Shows each emitted set of quick options in the fragment.
 */
class QuickOptionsObserver(val fragment: PaymentOptionsFragment) : Observer<PaymentOptionsData> {
    override fun onChanged(value: PaymentOptionsData) {
        fragment.showQuickOptions(value)
    }
}
