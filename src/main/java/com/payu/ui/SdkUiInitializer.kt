package com.payu.ui

import com.payu.base.models.BaseApiLayer

/**
 * Hands the checkout UI its api layer: the caller sets apiLayer before starting CheckoutActivity.
 */
object SdkUiInitializer {
    var apiLayer: BaseApiLayer? = null
}
