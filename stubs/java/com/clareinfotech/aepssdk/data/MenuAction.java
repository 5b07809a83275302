/*
 * Stand-in for the AEPS provider SDK, which drives a biometric device and is not served here
 * (a device SDK is not rebuilt): its configuration types, and a plain start screen that shows the
 * configuration it was started with.
 */
package com.clareinfotech.aepssdk.data;

public enum MenuAction {
    CASH_WITHDRAWAL, AADHAR_PAY, BALANCE_ENQUIRY, MINI_STATEMENT, EKYC, DAILY_2FA_AEPS, DAILY_2FA_AADHAR_PAY
}
