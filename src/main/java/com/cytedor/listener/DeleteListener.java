package com.cytedor.listener;

/**
 * Slot type for screens that report a deletion.
 */
public interface DeleteListener {
}
