/*
 * Holds one row of the last-ten reply as the five strings LastTenListRequest reads from each
 * entry. Every field is final and set once by the constructor, so a row never changes after it is
 * built.
 */
package com.cytedor.model;

/**
 * One of the user's last transactions, as the last-ten reply lists it.
 */
public class LastTenBean {

    /**
     * All five values stay as the reply's text; neither amount nor timestamp is parsed here.
     */
    private final String status;
    private final String amt;
    private final String mn;
    private final String providername;
    private final String timestamp;

    public LastTenBean(String status, String amt, String mn, String providername, String timestamp) {
        this.status = status;
        this.amt = amt;
        this.mn = mn;
        this.providername = providername;
        this.timestamp = timestamp;
    }

    public String getStatus() {
        return status;
    }

    public String getAmt() {
        return amt;
    }

    public String getMn() {
        return mn;
    }

    public String getProvidername() {
        return providername;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
