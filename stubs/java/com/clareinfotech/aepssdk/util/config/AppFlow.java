/*
 * Stand-in for the AEPS provider SDK, which drives a biometric device and is not served here
 * (a device SDK is not rebuilt): its configuration types, and a plain start screen that shows the
 * configuration it was started with.
 */
package com.clareinfotech.aepssdk.util.config;

import java.io.Serializable;

/** The eKYC-OTP flags of six providers, then their eKYC flags, in the same provider order. */
public class AppFlow implements Serializable {

    public final boolean[] flags;

    public AppFlow(boolean ipayOtp, boolean paysprintOtp, boolean fingpayOtp, boolean clareOtp,
                   boolean yesbankOtp, boolean ekoOtp, boolean ipayEkyc, boolean paysprintEkyc,
                   boolean fingpayEkyc, boolean clareEkyc, boolean yesbankEkyc, boolean ekoEkyc) {
        flags = new boolean[]{ipayOtp, paysprintOtp, fingpayOtp, clareOtp, yesbankOtp, ekoOtp,
                ipayEkyc, paysprintEkyc, fingpayEkyc, clareEkyc, yesbankEkyc, ekoEkyc};
    }
}
