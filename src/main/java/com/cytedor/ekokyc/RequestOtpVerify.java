package com.cytedor.ekokyc;

import android.content.Context;

import com.cytedor.requestmanager.BaseRequest;

import org.json.JSONObject;

/**
 * Verifies the Eko KYC OTP. Reports the reply's own statuscode with its message (876: verified,
 * 1282: wrong OTP, enter it again, 101: no OTP requested).
 */
public class RequestOtpVerify extends BaseRequest {

    public static RequestOtpVerify mInstance;

    public static RequestOtpVerify getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestOtpVerify();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode, status);
    }
}
