package com.cytedor.utils

import android.content.Context
import com.cytedor.appsession.SessionManager
import com.cytedor.config.AppConfig
import com.welsaro.android.sdk.ekyc.EKycConfig

/** Builds the eKYC SDK's config from the logged-in session. */
object EkycUtil {
    /** The session's apiToken and Aadhaar number; the SDK's calls go to the portal's BASE_URL. */
    fun config(context: Context?, session: SessionManager): EKycConfig =
        EKycConfig(session.getUSER_API_TOKEN(), AppConfig.BASE_URL + "/", session.getPrefAadhaarNumber())
}
