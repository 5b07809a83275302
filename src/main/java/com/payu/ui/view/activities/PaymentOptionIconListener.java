package com.payu.ui.view.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.ui.R;

import org.jetbrains.annotations.NotNull;

/**
 * Puts a fetched icon into the given sheet. With a null sheet or no icon view, the bitmap is
 * dropped.
 */
public final class PaymentOptionIconListener implements OnFetchImageListener {

    public final View view;

    public PaymentOptionIconListener(View view2) {
        this.view = view2;
    }

    @Override
    public void onImageGenerated(@NotNull Bitmap bitmap) {
        ImageView imageView;
        View view2 = this.view;
        if (view2 != null && (imageView = (ImageView) view2.findViewById(R.id.ivPaymentOptionIcon)) != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
