package com.welsaro.android.sdk.ekyc

import android.content.Context

/**
 * The SDK's single instance, made by init, holding the config the host app sets before it starts
 * EKycActivity.
 */
class EKycApp private constructor() {
    var eKycConfig: EKycConfig? = null

    companion object {
        @JvmStatic
        lateinit var instance: EKycApp
            private set

        /** Starts the SDK afresh, without a config; the context is not needed by its calls. */
        fun init(context: Context) {
            instance = EKycApp()
        }
    }
}
