/*
 * Keeps a single Volley RequestQueue for the whole process. It is created and started the first
 * time getInstance is called, and is then shared by every caller.
 */
package com.cytedor.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The one Volley queue of the process, started on first use.
 */
public class CustomVolleyRequestQueue {

    /**
     * Stays null until the first getInstance call; the synchronized getter stops two threads from
     * building two queues.
     */
    private static CustomVolleyRequestQueue mInstance;
    private final RequestQueue mRequestQueue;

    private CustomVolleyRequestQueue(Context context) {
        // Uses the application context, so the queue does not hold on to an activity. Cached
        // replies live in the volley folder under the app cache directory.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        // The disk cache is capped at 1024 × 1024 = 1,048,576 bytes.
        mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir, 1024 * 1024),
                new BasicNetwork(new HurlStack()));
        // start launches the dispatcher threads; without it, added requests would never be sent.
        mRequestQueue.start();
    }

    public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CustomVolleyRequestQueue(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
