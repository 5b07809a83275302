package com.cytedor.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends a retailer registration and reports the reply's statuscode (SUCCESS, FAILED, ...) with
 * its message.
 */
public class UserRegisterRequest extends BaseRequest {

    public static UserRegisterRequest mInstance;

    public static UserRegisterRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserRegisterRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode, status);
    }
}
