/*
 * Wraps each remote call of authApiService in a cold Flow that emits one ViewModelResponse:
 * Success with a payload, Failed with the server's status text, or Error with the thrown
 * exception. Callers pass a request map, or, for the onboarding and lookup calls, one is built
 * from the configured apiToken plus format=json. Most calls compare a status code string to pick
 * Success or Failed, while the two lookup calls skip that check. Calls share no state beyond the
 * global config and service they read.
 */
package com.welsaro.android.sdk.ekyc

import com.welsaro.android.sdk.ekyc.network.authApiService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Each method below makes its request when the flow is collected, so .catch turns a failed
 * request into an Error response.
 */
class CommonRepo(dispatcher: CoroutineDispatcher) {
    /**
     * Both SUCCESS and LOGINOTP count as success, and the whole response is passed on rather than
     * its data field, so the receiver still sees which of the two codes arrived.
     */
    suspend fun login(map: HashMap<String, String>): Flow<ViewModelResponse> {
        return flow {
            val data = authApiService.login(map)
            val status =
                if (data.statuscode == "SUCCESS" || data.statuscode == "LOGINOTP") ViewModelResponse.Success(
                    data
                ) else ViewModelResponse.Failed(data.status)
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

    /**
     * Accepts the same two codes as login, so a verify call answered with LOGINOTP again still
     * yields Success.
     */
    suspend fun verifyOtpLogin(map: HashMap<String, String>): Flow<ViewModelResponse> {
        return flow {
            val data = authApiService.loginOtp(map)
            val status =
                if (data.statuscode == "SUCCESS" || data.statuscode == "LOGINOTP") ViewModelResponse.Success(
                    data
                ) else ViewModelResponse.Failed(data.status)
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

    suspend fun checkOnboarding(): Flow<ViewModelResponse> {
        // The map is filled when the method is called, not when the flow is collected, so a flow
        // that has already been returned keeps the token read at that moment. A missing config or
        // token puts a null apiToken into the request.
        val map: MutableMap<String, String?> = HashMap()
        map["apiToken"] = EKycApp.instance.eKycConfig?.apiToken
        map["format"] = "json"

        return flow {
            val data = authApiService.checkOnboarding(map)
            val status =
                if (data.statuscode == "SUCCESS") ViewModelResponse.Success(data.data) else ViewModelResponse.Failed(
                    data.status
                )
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }


    suspend fun getOnboardingData(): Flow<ViewModelResponse> {
        val map: MutableMap<String, String?> = HashMap()
        map["apiToken"] = EKycApp.instance.eKycConfig?.apiToken
        map["format"] = "json"

        return flow {
            val onboarding = authApiService.getOnboardingData(map)

            // When onboarding.data is an OnboardingData, the safe cast yields that same object, so
            // the flags set below end up in the Success payload. Null or any other type gets a
            // fresh OnboardingData instead.
            val data = onboarding.data as? OnboardingData ?: OnboardingData()

            // Copy the per-document upload flags from the response envelope into the onboarding data
            data.fingpayEnableFileAadhaarFront = onboarding.fingpayEnableFileAadhaarFront
            data.fingpayEnableFileAadhaarBack = onboarding.fingpayEnableFileAadhaarBack
            data.fingpayEnableFilePancard = onboarding.fingpayEnableFilePancard
            data.fingpayEnableFileGst = onboarding.fingpayEnableFileGst
            data.fingpayEnableFileShopimage = onboarding.fingpayEnableFileShopimage
            data.fingpayEnableFileCancelledCheque = onboarding.fingpayEnableFileCancelledCheque
            data.fingpayEnableFileTradebusinessproof = onboarding.fingpayEnableFileTradebusinessproof

            // The choice rests on statuscode alone, and the flags copied above do not affect it.
            val status =
                if (onboarding.statuscode == "SUCCESS") ViewModelResponse.Success(onboarding.data) else ViewModelResponse.Failed(
                    onboarding.status
                )
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

    suspend fun getStates(): Flow<ViewModelResponse> {
        val map: MutableMap<String, String?> = HashMap()
        map["apiToken"] = EKycApp.instance.eKycConfig?.apiToken
        map["format"] = "json"

        return flow {
            val data = authApiService.getStates(map)
            // No status field is checked here. Any response that parses becomes Success wrapped in
            // ListState, and only a thrown exception gives Error.
            val status: ViewModelResponse = ViewModelResponse.Success(ListState(data))
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

    suspend fun getCompanyTypes(): Flow<ViewModelResponse> {
        val map: MutableMap<String, String?> = HashMap()
        map["apiToken"] = EKycApp.instance.eKycConfig?.apiToken
        map["format"] = "json"

        return flow {
            val data = authApiService.getCompanyTypes(map)
            // Like getStates, this never emits Failed, but it passes the response on unwrapped.
            val status: ViewModelResponse = ViewModelResponse.Success(data)
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

    /**
     * onboardUser, sendOtp, verifyOtp and ekyc all follow this shape: SUCCESS maps to Success
     * carrying data.data, and every other code maps to Failed carrying data.status.
     */
    suspend fun onboardUser(map: HashMap<String, String>): Flow<ViewModelResponse> {
        return flow {
            val data = authApiService.onboardUser(map)
            val status =
                if (data.statuscode == "SUCCESS") ViewModelResponse.Success(data.data) else ViewModelResponse.Failed(
                    data.status
                )
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }

    }

    suspend fun txnId(map: HashMap<String, String>): Flow<ViewModelResponse> {
        return flow {
            val data = authApiService.txnId(map)
            // This endpoint reports through response_code and response_msg instead of statuscode
            // and status. On "TXN" the payload is only the TXN_ID of the first transaction. An
            // empty transactions list, or a first entry that is not a TransactionId, throws inside
            // the flow and so comes out as Error.
            val status =
                if (data.response_code == "TXN") ViewModelResponse.Success(((data.transactions[0]) as TransactionId).TXN_ID) else ViewModelResponse.Failed(
                    data.response_msg
                )
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

    suspend fun sendOtp(map: HashMap<String, String>): Flow<ViewModelResponse> {
        return flow {
            val data = authApiService.sendOtp(map)
            val status =
                if (data.statuscode == "SUCCESS") ViewModelResponse.Success(data.data) else ViewModelResponse.Failed(
                    data.status
                )
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

    suspend fun verifyOtp(map: HashMap<String, String>): Flow<ViewModelResponse> {
        return flow {
            val data = authApiService.verifyOtp(map)
            // The comparison is exact and case-sensitive, so a reply of "success" or "Success"
            // yields Failed.
            val status =
                if (data.statuscode == "SUCCESS") ViewModelResponse.Success(data.data) else ViewModelResponse.Failed(
                    data.status
                )
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

    suspend fun ekyc(map: HashMap<String, String>): Flow<ViewModelResponse> {
        return flow {
            val data = authApiService.ekyc(map)
            // Failed carries data.status as the message, even when that field is absent from the
            // reply.
            val status = if (data.statuscode == "SUCCESS") ViewModelResponse.Success(data.data)
            else ViewModelResponse.Failed(data.status)
            emit(status)
        }.catch {
            emit(ViewModelResponse.Error(it as Exception))
        }
    }

}
