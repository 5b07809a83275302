/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): a bank offer,
 * passed to the offers list in a Bundle.
 */
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PayUOfferDetails implements Parcelable {

    private final String title;
    private final String description;

    public PayUOfferDetails(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }

    public static final Creator<PayUOfferDetails> CREATOR = new Creator<PayUOfferDetails>() {
        @Override
        public PayUOfferDetails createFromParcel(Parcel in) {
            return new PayUOfferDetails(in.readString(), in.readString());
        }

        @Override
        public PayUOfferDetails[] newArray(int size) {
            return new PayUOfferDetails[size];
        }
    };
}
