package com.cytedor.plan.planlistener;

/**
 * Slot type for screens that report a selected plan.
 */
public interface SelectListener {
}
