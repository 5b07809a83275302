package com.welsaro.android.sdk.ekyc

/**
 * What the SDK's calls need from the host app: the portal's apiToken of the logged-in user, the
 * portal's base URL (ending in "/") and the user's Aadhaar number.
 */
class EKycConfig(val apiToken: String?, val baseUrl: String, val aadhaarNumber: String?)
