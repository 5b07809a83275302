/*
 * Prints a thrown error's stack trace, then emits it wrapped in ViewModelResponse.Error to the
 * given flow collector.
 */
package com.welsaro.android.sdk.ekyc

import kotlinx.coroutines.flow.FlowCollector

internal class CompanyTypesCatch : suspend (FlowCollector<ViewModelResponse>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<ViewModelResponse>, e: Throwable) {
        e.printStackTrace()
        collector.emit(ViewModelResponse.Error(e))
    }

}
