/*
 * Declares one callback, PinAuth, taking a session, two strings and a parameter map.
 */
package com.cytedor.secure;

import com.cytedor.appsession.SessionManager;

import java.util.Map;

public interface PinListener {
    void PinAuth(SessionManager session, String pinlock, String pin, Map<String,String> params);
}
