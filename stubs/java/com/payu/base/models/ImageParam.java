/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): an icon request
 * for a payment option, with the drawable to show meanwhile.
 */
package com.payu.base.models;

public class ImageParam {

    public final PaymentOption paymentOption;
    public final boolean isCardIcon;
    public final int defaultIcon;

    public ImageParam(PaymentOption paymentOption, boolean isCardIcon, int defaultIcon) {
        this.paymentOption = paymentOption;
        this.isCardIcon = isCardIcon;
        this.defaultIcon = defaultIcon;
    }
}
