package com.cytedor.ekokyc;

import android.content.Context;

import com.cytedor.requestmanager.BaseRequest;


/**
 * Asks the portal to send the Eko KYC OTP. Reports the reply's own statuscode with its message
 * (302: OTP sent, 1317: complete the KYC first).
 */
public class RequestOtp extends BaseRequest {

    public static RequestOtp getInstance(Context context) {
        return instance(RequestOtp.class, RequestOtp::new, context);
    }
}
