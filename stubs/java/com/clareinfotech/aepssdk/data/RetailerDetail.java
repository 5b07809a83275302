/*
 * Stand-in for the AEPS provider SDK, which drives a biometric device and is not served here
 * (a device SDK is not rebuilt): its configuration types, and a plain start screen that shows the
 * configuration it was started with.
 */
package com.clareinfotech.aepssdk.data;

import java.io.Serializable;

public class RetailerDetail implements Serializable {

    public final String apiToken;
    public final String aadhaarNumber;

    public RetailerDetail(String apiToken, String aadhaarNumber) {
        this.apiToken = apiToken;
        this.aadhaarNumber = aadhaarNumber;
    }
}
