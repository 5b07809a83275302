package com.cytedor.listener;

/**
 * Slot type for screens that report transactions.
 */
public interface TransactionsListener {
}
