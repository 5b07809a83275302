package com.cytedor.requestmanager;

import android.content.Context;

import com.cytedor.appsession.SessionManager;

import org.json.JSONObject;

/**
 * Fetches today's offers and stores their title, content and flag in the session. A SUCCESS
 * reply reports nothing (the caller's handler has no branch for it); any other reply is reported.
 */
public class OffersRequest extends BaseRequest {

    public static OffersRequest mInstance;

    public static OffersRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new OffersRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        if (statuscode.equals("SUCCESS")) {
            new SessionManager(mContext).setOffers(obj.getString("title"), obj.getString("content"),
                    obj.getString("enableoffers"));
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }
}
