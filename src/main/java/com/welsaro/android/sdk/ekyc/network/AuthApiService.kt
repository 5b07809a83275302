/*
 * Declares the portal's eKYC endpoints as Retrofit suspend functions and builds the service for
 * them on demand. Each call posts its map as form fields to a path relative to the configured base
 * URL, which Retrofit requires to end in "/". Gson then reads the JSON reply into the matching
 * Replies class.
 */
package com.welsaro.android.sdk.ekyc.network

import com.welsaro.android.sdk.ekyc.EKycApp
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The portal's eKYC calls: each posts its parameters (apiToken among them) as a form. */
interface AuthApiService {
    @FormUrlEncoded
    @POST("fingpay_login")
    suspend fun login(@FieldMap map: Map<String, String?>): StatusReply

    @FormUrlEncoded
    @POST("fingpay_login_otp")
    suspend fun loginOtp(@FieldMap map: Map<String, String?>): StatusReply

    @FormUrlEncoded
    @POST("fingpay_check_onboarding")
    suspend fun checkOnboarding(@FieldMap map: Map<String, String?>): StatusReply

    @FormUrlEncoded
    @POST("fingpay_onboarding_data")
    suspend fun getOnboardingData(@FieldMap map: Map<String, String?>): OnboardingDataReply

    @FormUrlEncoded
    @POST("fingpay_states")
    suspend fun getStates(@FieldMap map: Map<String, String?>): ListReply

    @FormUrlEncoded
    @POST("fingpay_company_types")
    suspend fun getCompanyTypes(@FieldMap map: Map<String, String?>): ListReply

    @FormUrlEncoded
    @POST("fingpay_onboard_user")
    suspend fun onboardUser(@FieldMap map: Map<String, String?>): StatusReply

    @FormUrlEncoded
    @POST("fingpay_txn_id")
    suspend fun txnId(@FieldMap map: Map<String, String?>): TxnIdReply

    @FormUrlEncoded
    @POST("fingpay_send_otp")
    suspend fun sendOtp(@FieldMap map: Map<String, String?>): StatusReply

    @FormUrlEncoded
    @POST("fingpay_verify_otp")
    suspend fun verifyOtp(@FieldMap map: Map<String, String?>): StatusReply

    @FormUrlEncoded
    @POST("fingpay_ekyc")
    suspend fun ekyc(@FieldMap map: Map<String, String?>): StatusReply
}

/**
 * One client is shared. The getter below builds a new Retrofit on every read, so a changed base
 * URL applies to the next call. It throws if EKycApp.init has not run or no config is set.
 */
private val client = OkHttpClient()

/** The service at the base URL of the config EKycApp holds now. */
val authApiService: AuthApiService
    get() = Retrofit.Builder()
        .baseUrl(EKycApp.instance.eKycConfig!!.baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AuthApiService::class.java)
