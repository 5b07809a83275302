package com.cytedor.secure;

import android.content.Context;

import com.cytedor.requestmanager.BaseRequest;

import org.json.JSONObject;

/**
 * Checks the lock-screen PIN. A SUCCESS reply reports "PIN" with its result: "1" the PIN is
 * right, "2" the session must log in again.
 */
public class VerifyPinRequest extends BaseRequest {

    public static VerifyPinRequest mInstance;

    public static VerifyPinRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VerifyPinRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        if (statuscode.equals("SUCCESS")) {
            requestListener.onStatus("PIN", obj.getString("result"));
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }
}
