package com.cytedor.secure;

import android.content.Context;

import com.cytedor.requestmanager.BaseRequest;

import org.json.JSONObject;

/**
 * Sends the OTP that turns the PIN lock on or off; reports "PINV" when it was accepted.
 */
public class CallPinVerifyRequest extends BaseRequest {

    public static CallPinVerifyRequest mInstance;

    public static CallPinVerifyRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CallPinVerifyRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode.equals("SUCCESS") ? "PINV" : statuscode, status);
    }
}
