/*
 * Stand-in for the payment gateway's base SDK (a billing service, not rebuilt): card networks.
 */
package com.payu.base.models;

public enum CardScheme {
    VISA, MASTERCARD, AMEX, RUPAY
}
