package com.welsaro.android.sdk.ekyc

/**
 * A merchant's onboarding data as the portal stores it, with the flags saying which documents
 * may be uploaded (CommonRepo copies them in from the reply).
 */
class OnboardingData {
    var merchantName: String? = null
    var shopName: String? = null
    var pan: String? = null
    var stateId: String? = null
    var companyTypeId: String? = null
    var fingpayEnableFileAadhaarFront: Boolean? = null
    var fingpayEnableFileAadhaarBack: Boolean? = null
    var fingpayEnableFilePancard: Boolean? = null
    var fingpayEnableFileGst: Boolean? = null
    var fingpayEnableFileShopimage: Boolean? = null
    var fingpayEnableFileCancelledCheque: Boolean? = null
    var fingpayEnableFileTradebusinessproof: Boolean? = null
}
