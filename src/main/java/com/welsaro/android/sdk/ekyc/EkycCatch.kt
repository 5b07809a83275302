/*
 * Emits the caught error wrapped in ViewModelResponse.Error to the collector, without printing a
 * stack trace first.
 */
package com.welsaro.android.sdk.ekyc

import kotlinx.coroutines.flow.FlowCollector

internal class EkycCatch : suspend (FlowCollector<ViewModelResponse>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<ViewModelResponse>, e: Throwable) {
        collector.emit(ViewModelResponse.Error(e))
    }

}
