/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): what a card's
 * number range tells about it.
 */
package com.payu.base.models;

import java.io.Serializable;

public class CardBinInfo implements Serializable {

    private final CardScheme cardScheme;

    public CardBinInfo(CardScheme cardScheme) {
        this.cardScheme = cardScheme;
    }

    public CardScheme getCardScheme() {
        return cardScheme;
    }
}
