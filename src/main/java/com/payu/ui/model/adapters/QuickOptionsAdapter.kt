package com.payu.ui.model.adapters

import android.content.Context
import android.view.View
import com.payu.base.models.PaymentMode
import com.payu.ui.viewmodel.CheckoutViewModel

/**
 * Lists the quick options by name. Tapping one selects it for payment.
 */
class QuickOptionsAdapter(
    context: Context?,
    private val viewModel: CheckoutViewModel?,
    modes: ArrayList<PaymentMode>
) : SavedCardsAdapter(modes) {

    override fun onSelect(view: View, mode: PaymentMode) {
        viewModel?.selectPaymentOption(mode.option)
    }
}
