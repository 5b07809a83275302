/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): a named payment
 * mode and its option, passed between screens in a Bundle.
 */
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMode implements Parcelable {

    private final String name;
    private final PaymentOption option;

    public PaymentMode(String name, PaymentOption option) {
        this.name = name;
        this.option = option;
    }

    public String getName() {
        return name;
    }

    public PaymentOption getOption() {
        return option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeSerializable(option);
    }

    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            return new PaymentMode(in.readString(), (PaymentOption) in.readSerializable());
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };
}
