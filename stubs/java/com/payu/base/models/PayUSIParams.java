/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): the standing
 * instruction (recurring payment) parameters, dates as yyyy-MM-dd.
 */
package com.payu.base.models;

public class PayUSIParams {

    private final String billingAmount;
    private final String paymentStartDate;
    private final String paymentEndDate;

    public PayUSIParams(String billingAmount, String paymentStartDate, String paymentEndDate) {
        this.billingAmount = billingAmount;
        this.paymentStartDate = paymentStartDate;
        this.paymentEndDate = paymentEndDate;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public String getPaymentStartDate() {
        return paymentStartDate;
    }

    public String getPaymentEndDate() {
        return paymentEndDate;
    }
}
