/*
 * Stand-in for the AEPS provider SDK, which drives a biometric device and is not served here
 * (a device SDK is not rebuilt): its configuration types, and a plain start screen that shows the
 * configuration it was started with.
 */
package com.clareinfotech.aepssdk.util.config;

import com.clareinfotech.aepssdk.data.MenuAction;
import com.clareinfotech.aepssdk.data.Provider;
import com.clareinfotech.aepssdk.data.RetailerDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class AepsConfiguration implements Serializable {

    public boolean rootCheck;
    public boolean testDeviceCheck;
    public boolean versionCheck;
    public Provider provider;
    public boolean daily2fa;
    public boolean txn2fa;
    public SslPinningConfiguration sslPinning;
    public ArrayList<MenuAction> mainMenu;
    public String twofacharge;
    public String lat;
    public String lng;
    public AppFlow appFlow;
    public RetailerDetail retailerDetail;

    public static class Builder {

        private final AepsConfiguration config = new AepsConfiguration();

        public Builder doRootCheck(boolean check) {
            config.rootCheck = check;
            return this;
        }

        public Builder doTestDeviceCheck(boolean check) {
            config.testDeviceCheck = check;
            return this;
        }

        public Builder doVersionCheck(boolean check) {
            config.versionCheck = check;
            return this;
        }

        public Builder provider(Provider provider) {
            config.provider = provider;
            return this;
        }

        public Builder enableDaily2fa(boolean enable) {
            config.daily2fa = enable;
            return this;
        }

        public Builder enableTxn2fa(boolean enable) {
            config.txn2fa = enable;
            return this;
        }

        public Builder sslPinning(SslPinningConfiguration sslPinning) {
            config.sslPinning = sslPinning;
            return this;
        }

        public Builder mainMenu(ArrayList<MenuAction> menu) {
            config.mainMenu = menu;
            return this;
        }

        public Builder twofacharge(String charge) {
            config.twofacharge = charge;
            return this;
        }

        public Builder lat(String lat) {
            config.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            config.lng = lng;
            return this;
        }

        public Builder appFlow(AppFlow appFlow) {
            config.appFlow = appFlow;
            return this;
        }

        public Builder retailerDetail(RetailerDetail retailerDetail) {
            config.retailerDetail = retailerDetail;
            return this;
        }

        public AepsConfiguration build() {
            return config;
        }
    }
}
