/*
 * Sends the ViewModelResponse fixed at construction to the collector it is invoked with, each call
 * alike.
 */
package com.welsaro.android.sdk.ekyc

import kotlinx.coroutines.flow.FlowCollector

internal class StatesEmit(private val response: ViewModelResponse) :
    suspend (FlowCollector<ViewModelResponse>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<ViewModelResponse>) {
        collector.emit(response)
    }

}
