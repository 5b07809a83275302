package com.cytedor.requestmanager;

import android.content.Context;

import com.cytedor.model.BannerBean;
import com.cytedor.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the top slider's banners into Constant.BANNER, then reports "899".
 */
public class SliderImageRequest extends BaseRequest {

    public static SliderImageRequest mInstance;

    public static SliderImageRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SliderImageRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        if (statuscode.equals("SUCCESS")) {
            Constant.BANNER = banners(obj);
            requestListener.onStatus("899", status);
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }

    /** The banners of a slider reply: its "data" list of objects with a bannerurl. */
    static List<BannerBean> banners(JSONObject obj) throws Exception {
        JSONArray data = obj.getJSONArray("data");
        List<BannerBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            list.add(new BannerBean(data.getJSONObject(i).getString("bannerurl")));
        }
        return list;
    }
}
