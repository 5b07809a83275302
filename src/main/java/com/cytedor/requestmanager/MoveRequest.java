package com.cytedor.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Moves an amount between the user's two wallets (the URL picks the direction); reports "MOVE"
 * when done.
 */
public class MoveRequest extends BaseRequest {

    public static MoveRequest mInstance;

    public static MoveRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MoveRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) {
        requestListener.onStatus(statuscode.equals("SUCCESS") ? "MOVE" : statuscode, status);
    }
}
