package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.PayUSIParams
import com.payu.ui.R

/**
 * Titles a standing-instruction payment with its billing amount; hidden without one.
 */
class SummaryObserver(val fragment: PaymentOptionsFragment) : Observer<PayUSIParams?> {
    override fun onChanged(value: PayUSIParams?) {
        fragment.siSummaryTitle?.visibility = if (value != null) View.VISIBLE else View.GONE
        fragment.siSummaryTitle?.text = value?.let { fragment.getString(R.string.payu_si_summary, it.billingAmount) }
    }
}
