package com.cytedor.listener;

/**
 * Receives the outcome of a server request: a status word and the message that goes with it.
 */
public interface RequestListener {
    void onStatus(String status, String message);
}
