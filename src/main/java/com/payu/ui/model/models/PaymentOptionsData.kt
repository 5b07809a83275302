package com.payu.ui.model.models

import com.payu.base.models.PaymentMode

/**
 * The payment modes offered as quick options.
 */
class PaymentOptionsData(val paymentModes: ArrayList<PaymentMode>?)
