package com.cytedor.ekokyc;

import android.content.Context;

import com.cytedor.requestmanager.BaseRequest;


/**
 * Verifies the Eko KYC OTP. Reports the reply's own statuscode with its message (876: verified,
 * 1282: wrong OTP, enter it again, 101: no OTP requested).
 */
public class RequestOtpVerify extends BaseRequest {

    public static RequestOtpVerify getInstance(Context context) {
        return instance(RequestOtpVerify.class, RequestOtpVerify::new, context);
    }
}
