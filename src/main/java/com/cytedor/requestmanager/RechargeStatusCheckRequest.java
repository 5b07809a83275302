package com.cytedor.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks the status of a transaction by its reference id; reports "STATUS_CHECK" with the
 * portal's status text.
 */
public class RechargeStatusCheckRequest extends BaseRequest {

    public static RechargeStatusCheckRequest mInstance;

    public static RechargeStatusCheckRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RechargeStatusCheckRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode.equals("SUCCESS") ? "STATUS_CHECK" : statuscode,
                status);
    }
}
