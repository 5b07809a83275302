package com.cytedor.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Logs out this device, or all the user's devices (by the URL); reports "LOGOUT" when done.
 */
public class LogoutRequest extends BaseRequest {

    public static LogoutRequest getInstance(Context context) {
        return instance(LogoutRequest.class, LogoutRequest::new, context);
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode.equals("SUCCESS") ? "LOGOUT" : statuscode, status);
    }
}
