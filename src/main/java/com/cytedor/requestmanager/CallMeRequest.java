package com.cytedor.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks the portal to call the user back; reports "CALL" when it is booked.
 */
public class CallMeRequest extends BaseRequest {

    public static CallMeRequest mInstance;

    public static CallMeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CallMeRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode.equals("SUCCESS") ? "CALL" : statuscode, status);
    }
}
