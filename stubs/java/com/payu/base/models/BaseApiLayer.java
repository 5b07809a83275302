/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): holds the payment
 * parameters and options its caller hands it, answers icon requests with a placeholder bitmap and
 * records the payment handed to it without paying anything.
 */
package com.payu.base.models;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.payu.base.listeners.OnFetchImageListener;

import java.util.ArrayList;

public class BaseApiLayer {

    private final PayUPaymentParams payUPaymentParams;
    private final ArrayList<PaymentMode> quickOptions;
    private final ArrayList<PaymentMode> savedCards;
    private final ArrayList<PayUOfferDetails> offers;
    private PaymentOption handedPayment;

    public BaseApiLayer(PayUPaymentParams payUPaymentParams, ArrayList<PaymentMode> quickOptions,
                        ArrayList<PaymentMode> savedCards, ArrayList<PayUOfferDetails> offers) {
        this.payUPaymentParams = payUPaymentParams;
        this.quickOptions = quickOptions;
        this.savedCards = savedCards;
        this.offers = offers;
    }

    public PayUPaymentParams getPayUPaymentParams() {
        return payUPaymentParams;
    }

    public ArrayList<PaymentMode> getQuickOptions() {
        return quickOptions;
    }

    public ArrayList<PaymentMode> getSavedCards() {
        return savedCards;
    }

    public ArrayList<PayUOfferDetails> getOffers() {
        return offers;
    }

    public void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener) {
        Bitmap placeholder = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(Color.GRAY);
        listener.onImageGenerated(placeholder);
    }

    /** Records the payment; no gateway is reached, so nothing is paid and no result follows. */
    public void makePayment(PaymentOption paymentOption) {
        Log.i("BaseApiLayer", "payment handed over: " + paymentOption);
        handedPayment = paymentOption;
    }

    public PaymentOption getHandedPayment() {
        return handedPayment;
    }
}
