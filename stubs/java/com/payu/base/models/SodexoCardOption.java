/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): a food card with
 * its number and balance.
 */
package com.payu.base.models;

public class SodexoCardOption extends PaymentOption {

    private final String cardNumber;
    private final String balance;

    public SodexoCardOption(String bankName, CardBinInfo cardBinInfo, String cardNumber, String balance) {
        super(bankName, cardBinInfo);
        this.cardNumber = cardNumber;
        this.balance = balance;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBalance() {
        return balance;
    }
}
