package com.cytedor.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks the portal to call the user back; reports "CALL" when it is booked.
 */
public class CallMeRequest extends BaseRequest {

    public static CallMeRequest getInstance(Context context) {
        return instance(CallMeRequest.class, CallMeRequest::new, context);
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode.equals("SUCCESS") ? "CALL" : statuscode, status);
    }
}
