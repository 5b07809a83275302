/*
 * A Volley request that always POSTs, sends the given map as form parameters, and hands the reply
 * body to the listener as a UTF-8 string. Failures go to the error listener passed to the
 * superclass.
 */
package com.cytedor.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A form-encoded POST of the given params whose reply is handed on as a String.
 */
public class CustomStringVolleyRequest extends Request<String> {

    private final Map<String, String> params;
    private final Response.Listener<String> listener;

    public CustomStringVolleyRequest(String url, Map<String, String> params,
                                     Response.Listener<String> listener,
                                     Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls this when it builds the POST body, so the map the caller passed is what
        // gets encoded.
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The body is decoded as UTF-8 whatever charset the server names. The cache headers are
        // parsed so the queue's disk cache can store the reply as those headers allow.
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley delivers on the main thread by default, so the listener may touch views.
        listener.onResponse(response);
    }
}
