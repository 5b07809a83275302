package com.cytedor.rbldmr.listener;

/**
 * Slot type for screens that refresh a tab.
 */
public interface TabRefershListener {
}
