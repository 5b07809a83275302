package com.cytedor.listener;

import com.cytedor.appsession.SessionManager;
import com.cytedor.model.RechargeBean;

/**
 * Told when the balance or session changes, with the session, an optional recharge and two
 * strings that say what happened.
 */
public interface BalUpdateListener {
    void onUpdate(SessionManager session, RechargeBean recharge, String response, String format);
}
