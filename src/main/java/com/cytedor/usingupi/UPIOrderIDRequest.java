package com.cytedor.usingupi;

import android.content.Context;

import com.cytedor.requestmanager.BaseRequest;

import org.json.JSONObject;

/**
 * Asks the portal for a UPI payment order. A SUCCESS reply is reported as "ORDERID" with the
 * reply's JSON text (orderid, deeplink, callback); any other reply as its statuscode and status.
 */
public class UPIOrderIDRequest extends BaseRequest {

    public static UPIOrderIDRequest mInstance;

    public static UPIOrderIDRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UPIOrderIDRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        if (statuscode.equals("SUCCESS")) {
            requestListener.onStatus("ORDERID", obj.toString());
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }
}
