package com.cytedor.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytedor.config.AppConfig;
import com.cytedor.listener.RequestListener;
import com.cytedor.network.CustomStringVolleyRequest;
import com.cytedor.network.CustomVolleyRequestQueue;
import com.cytedor.utils.MapQuery;

import org.json.JSONObject;

import java.util.Map;

/**
 * The shape the request managers share with LoginRequest: a form POST through the process's
 * Volley queue, HTTP failures mapped to AppConfig's messages, and a JSON reply (statuscode and
 * status required) handed to the subclass, which reports one status pair to the listener.
 */
public abstract class BaseRequest implements Response.Listener<String>, Response.ErrorListener {

    /** The caller's context, kept from the latest getInstance call. */
    public Context mContext;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, this, this);
        if (AppConfig.LOG) {
            Log.e(getClass().getSimpleName(), url + MapQuery.urlEncodeUTF8(params));
        }
        paramsval = url;
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, (float) 1));
        CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue().add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            if (networkResponse.statusCode == 404) {
                requestListener.onStatus("ERROR", AppConfig.ERROR404);
            } else if (networkResponse.statusCode == 500) {
                requestListener.onStatus("ERROR", AppConfig.ERROR500);
            } else if (networkResponse.statusCode == 503) {
                requestListener.onStatus("ERROR", AppConfig.ERROR503);
            } else if (networkResponse.statusCode == 504) {
                requestListener.onStatus("ERROR", AppConfig.ERROR504);
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            onReply(obj, obj.getString("statuscode"), obj.getString("status"));
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + e.getClass().getName()));
        }
    }

    /**
     * Handles a parsed reply and reports one status pair to requestListener. A key the reply lacks
     * throws, which is reported as ERROR.
     */
    protected abstract void onReply(JSONObject obj, String statuscode, String status) throws Exception;
}
