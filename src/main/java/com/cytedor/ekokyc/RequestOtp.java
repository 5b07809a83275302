package com.cytedor.ekokyc;

import android.content.Context;

import com.cytedor.requestmanager.BaseRequest;

import org.json.JSONObject;

/**
 * Asks the portal to send the Eko KYC OTP. Reports the reply's own statuscode with its message
 * (302: OTP sent, 1317: complete the KYC first).
 */
public class RequestOtp extends BaseRequest {

    public static RequestOtp mInstance;

    public static RequestOtp getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestOtp();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode, status);
    }
}
