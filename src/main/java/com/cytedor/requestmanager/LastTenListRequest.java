package com.cytedor.requestmanager;

import android.content.Context;

import com.cytedor.model.LastTenBean;
import com.cytedor.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the user's last transactions (newest first) into Constant.LASTTEN, then reports
 * "LAST".
 */
public class LastTenListRequest extends BaseRequest {

    public static LastTenListRequest mInstance;

    public static LastTenListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LastTenListRequest();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        if (statuscode.equals("SUCCESS")) {
            JSONArray data = obj.getJSONArray("data");
            List<LastTenBean> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject t = data.getJSONObject(i);
                list.add(new LastTenBean(t.getString("status"), t.getString("amt"), t.getString("mn"),
                        t.getString("providername"), t.getString("timestamp")));
            }
            Constant.LASTTEN = list;
            requestListener.onStatus("LAST", status);
        } else {
            requestListener.onStatus(statuscode, status);
        }
    }
}
