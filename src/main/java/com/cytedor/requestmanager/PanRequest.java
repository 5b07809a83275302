package com.cytedor.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends a PAN application. A SUCCESS reply reports "PAN" with the URL of the application's page;
 * any other reply reports its statuscode and message.
 */
public class PanRequest extends BaseRequest {

    public static PanRequest mInstance;

    public static PanRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PanRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        if (statuscode.equals("SUCCESS")) {
            requestListener.onStatus("PAN", obj.getString("url"));
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }
}
