package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.PaymentMode
import com.payu.ui.model.adapters.SavedCardsAdapter

/**
 * Lists the emitted saved cards among the other options.
 */
class ValueObserver(val fragment: PaymentOptionsFragment) : Observer<ArrayList<PaymentMode>?> {
    override fun onChanged(value: ArrayList<PaymentMode>?) {
        fragment.otherOptionsList?.adapter = SavedCardsAdapter(value)
    }
}
