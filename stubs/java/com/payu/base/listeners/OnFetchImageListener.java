/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): the callback that
 * receives a payment option's icon.
 */
package com.payu.base.listeners;

import android.graphics.Bitmap;

public interface OnFetchImageListener {

    void onImageGenerated(Bitmap bitmap);
}
