/*
 * Receives a fetched payment option bitmap and places it in the payment option icon inside the
 * view given at construction.
 */
package com.payu.ui.view.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.ui.R;

import org.jetbrains.annotations.NotNull;

public final class PaymentOptionIconListener implements OnFetchImageListener {

    public final View view;

    public PaymentOptionIconListener(View view) {
        this.view = view;
    }

    @Override
    public void onImageGenerated(@NotNull Bitmap bitmap) {
        ImageView imageView;
        // If the view is null or has no ivPaymentOptionIcon ImageView, the bitmap is dropped
        // without error.
        if (view != null && (imageView = view.findViewById(R.id.ivPaymentOptionIcon)) != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
