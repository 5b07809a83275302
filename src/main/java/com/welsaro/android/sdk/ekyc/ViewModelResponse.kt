package com.welsaro.android.sdk.ekyc

/**
 * What each CommonRepo call emits: the data of a successful reply, the server's message of a
 * failed one, or the failure that came up on the way.
 */
sealed class ViewModelResponse {
    class Success(val data: Any?) : ViewModelResponse()
    class Failed(val message: String?) : ViewModelResponse()
    class Error(val throwable: Throwable) : ViewModelResponse()
}
