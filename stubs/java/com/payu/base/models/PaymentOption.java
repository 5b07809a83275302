/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): one way to pay,
 * such as a saved card.
 */
package com.payu.base.models;

import java.io.Serializable;

public class PaymentOption implements Serializable {

    private final String bankName;
    private final CardBinInfo cardBinInfo;

    public PaymentOption(String bankName, CardBinInfo cardBinInfo) {
        this.bankName = bankName;
        this.cardBinInfo = cardBinInfo;
    }

    public String getBankName() {
        return bankName;
    }

    public CardBinInfo getCardBinInfo() {
        return cardBinInfo;
    }
}
