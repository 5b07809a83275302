/*
 * Implements onReply for the settings request. A SUCCESS reply becomes eight session settings and
 * the status "SET". Any other statuscode goes to the listener unchanged, with the reply's message.
 */
package com.cytedor.requestmanager;

import android.content.Context;

import com.cytedor.appsession.SessionManager;

import org.json.JSONObject;

/**
 * Fetches the user's settings and stores them in the session, then reports "SET".
 */
public class SettingsRequest extends BaseRequest {

    public static SettingsRequest getInstance(Context context) {
        return instance(SettingsRequest.class, SettingsRequest::new, context);
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        if (statuscode.equals("SUCCESS")) {
            // Java evaluates all eight getString calls before setSettings runs. A missing key
            // throws JSONException, so nothing is stored and "SET" is not reported.
            new SessionManager(mContext).setSettings(obj.getString("enablepin"),
                    obj.getString("enablepinforlogin"), obj.getString("supportcall"),
                    obj.getString("ipayname"), obj.getString("ekoname"),
                    obj.getString("clarename"), obj.getString("dmrsix"), obj.getString("enableoffers"));
            requestListener.onStatus("SET", status);
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }
}
