/*
 * Wraps the given throwable in ViewModelResponse.Error and emits it to this flow collector.
 */
package com.welsaro.android.sdk.ekyc

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewModelResponse>.sendOtpEmitError(e: Throwable) {
    emit(ViewModelResponse.Error(e))
}
