package com.cytedor.utils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The process's one OkHttp client, for requests that post a raw JSON body.
 */
public class OkhttpUtil {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkhttpUtil mInstance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkhttpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OkhttpUtil();
        }
        return mInstance;
    }

    /** A call that POSTs the JSON text to the URL; the caller enqueues or executes it. */
    public Call RawRequest(String url, String json) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
        return client.newCall(request);
    }
}
