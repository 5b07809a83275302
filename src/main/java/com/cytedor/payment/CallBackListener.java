package com.cytedor.payment;

/**
 * Told the final outcome of a payment: status code, status text and two optional values.
 */
public interface CallBackListener {
    void callback(String statuscode, String status, String data, Object extra);
}
