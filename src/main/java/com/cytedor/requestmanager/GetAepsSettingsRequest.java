package com.cytedor.requestmanager;

import android.content.Context;

import com.cytedor.appsession.SessionManager;

import org.json.JSONObject;

/**
 * Fetches the AEPS settings (fingpay KYC approval, eKYC and 2FA flags, 2FA charge) into the
 * session, then reports "SETAEPS".
 */
public class GetAepsSettingsRequest extends BaseRequest {

    public static GetAepsSettingsRequest mInstance;

    public static GetAepsSettingsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetAepsSettingsRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        if (statuscode.equals("SUCCESS")) {
            SessionManager session = new SessionManager(mContext);
            session.setAepsSettings(obj.getString("isfingpaykycapproved"),
                    obj.getString("isfingpayv2kycapproved"),
                    obj.getString("enablefingpayaepsekyc"),
                    obj.getString("enablefingpayaepsdaily2fa"),
                    obj.getString("enablefingpayaepstxn2fa"),
                    obj.getString("enableipayaepsekycotp"),
                    obj.getString("enablefingpayaepsekycotp"));
            session.setaeps2facharge(obj.getString("aeps2facharge"));
            requestListener.onStatus("SETAEPS", status);
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }
}
