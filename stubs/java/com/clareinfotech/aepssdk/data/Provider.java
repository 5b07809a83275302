/*
 * Stand-in for the AEPS provider SDK, which drives a biometric device and is not served here
 * (a device SDK is not rebuilt): its configuration types, and a plain start screen that shows the
 * configuration it was started with.
 */
package com.clareinfotech.aepssdk.data;

public enum Provider {
    FINGPAY, EKO
}
