/*
 * Stand-in for the AEPS provider SDK, which drives a biometric device and is not served here
 * (a device SDK is not rebuilt): its configuration types, and a plain start screen that shows the
 * configuration it was started with.
 */
package com.clareinfotech.aepssdk.util.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SslPinningConfiguration implements Serializable {

    public final boolean enabled;
    public final String domain;
    public final ArrayList<String> pins;

    public SslPinningConfiguration(boolean enabled, String domain, List<String> pins) {
        this.enabled = enabled;
        this.domain = domain;
        this.pins = new ArrayList<>(pins);
    }
}
