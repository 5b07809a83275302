package com.cytedor.secure;

import android.content.Context;

import com.cytedor.requestmanager.BaseRequest;

import org.json.JSONObject;

/**
 * Asks the server to send an OTP for turning the PIN lock on or off; reports "PIN" when sent.
 */
public class CallPinRequest extends BaseRequest {

    public static CallPinRequest mInstance;

    public static CallPinRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CallPinRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode.equals("SUCCESS") ? "PIN" : statuscode, status);
    }
}
