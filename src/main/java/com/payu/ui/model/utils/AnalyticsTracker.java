package com.payu.ui.model.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logs the checkout's user events with the screen they happened on.
 */
public class AnalyticsTracker {

    public static final AnalyticsTracker tracker = new AnalyticsTracker();

    public void trackEvent(Context context, String event, String screen) {
        Log.i("AnalyticsTracker", screen + ": " + event);
    }
}
