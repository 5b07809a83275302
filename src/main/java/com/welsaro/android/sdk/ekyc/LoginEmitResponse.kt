/*
 * Passes the given ViewModelResponse to this flow collector unchanged, suspending until emit
 * returns.
 */
package com.welsaro.android.sdk.ekyc

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewModelResponse>.loginEmitResponse(response: ViewModelResponse) {
    emit(response)
}
