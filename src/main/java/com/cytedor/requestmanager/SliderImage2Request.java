package com.cytedor.requestmanager;

import android.content.Context;

import com.cytedor.utils.Constant;

import org.json.JSONObject;

/**
 * Fetches the bottom slider's banners into Constant.BANNER2, then reports "900".
 */
public class SliderImage2Request extends BaseRequest {

    public static SliderImage2Request mInstance;

    public static SliderImage2Request getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SliderImage2Request();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        if (statuscode.equals("SUCCESS")) {
            Constant.BANNER2 = SliderImageRequest.banners(obj);
            requestListener.onStatus("900", status);
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }
}
