/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): the payment
 * parameters the merchant app hands over.
 */
package com.payu.base.models;

public class PayUPaymentParams {

    private final String amount;
    private final String transactionId;
    private final String convenienceFee;
    private final String gst;
    private final String gstRate;
    private final PayUSIParams payUSIParams;

    public PayUPaymentParams(String amount, String transactionId, String convenienceFee, String gst,
                             String gstRate, PayUSIParams payUSIParams) {
        this.amount = amount;
        this.transactionId = transactionId;
        this.convenienceFee = convenienceFee;
        this.gst = gst;
        this.gstRate = gstRate;
        this.payUSIParams = payUSIParams;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getConvenienceFee() {
        return convenienceFee;
    }

    public String getGst() {
        return gst;
    }

    public String getGstRate() {
        return gstRate;
    }

    public PayUSIParams getPayUSIParams() {
        return payUSIParams;
    }
}
