package com.cytedor.model;

/**
 * A recharge handed on with a balance update.
 */
public class RechargeBean {
}
