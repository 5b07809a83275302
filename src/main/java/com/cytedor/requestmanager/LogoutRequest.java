package com.cytedor.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Logs out this device, or all the user's devices (by the URL); reports "LOGOUT" when done.
 */
public class LogoutRequest extends BaseRequest {

    public static LogoutRequest mInstance;

    public static LogoutRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LogoutRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode.equals("SUCCESS") ? "LOGOUT" : statuscode, status);
    }
}
