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

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The shape the request managers share with LoginRequest: a form POST through the process's
 * Volley queue, HTTP failures mapped to AppConfig's messages, and a JSON reply (statuscode and
 * status required) handed to the subclass, which reports one status pair to the listener.
 */
public abstract class BaseRequest implements Response.Listener<String>, Response.ErrorListener {

    private static final Map<Class<?>, BaseRequest> INSTANCES = new HashMap<>();

    /** The caller's context, kept from the latest getInstance call. */
    public Context mContext;
    public RequestListener requestListener;
    public String paramsval = "blank";

    /** The one instance of each request class, given the latest caller's context. */
    protected static synchronized <T extends BaseRequest> T instance(Class<T> type, Supplier<T> create,
                                                                   Context context) {
        T request = type.cast(INSTANCES.computeIfAbsent(type, t -> create.get()));
        request.mContext = context;
        return request;
    }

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
        } else {
            requestListener.onStatus("ERROR", AppConfig.ERROR);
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
     * Handles a parsed reply and reports one status pair to requestListener; by default the reply's
     * own statuscode and message. A key the reply lacks throws, which is reported as ERROR.
     */
    protected void onReply(JSONObject obj, String statuscode, String status) throws Exception {
        requestListener.onStatus(statuscode, status);
    }
}
