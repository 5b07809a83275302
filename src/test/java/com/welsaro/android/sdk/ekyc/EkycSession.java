package com.welsaro.android.sdk.ekyc;

import android.content.Context;

import com.cytedor.Portal;
import com.cytedor.appsession.SessionManager;
import com.cytedor.utils.EkycUtil;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: logs a seeded user of a freshly reset portal stand-in in, then hands the SDK the
 * config built from that session, as HomeFragment does before it starts eKYC.
 */
final class EkycSession {

    private EkycSession() {
    }

    static void login(String username, String password) throws Exception {
        Portal.reset();
        Context context = RuntimeEnvironment.getApplication();
        Portal.login(username, password);
        EKycApp.Companion.init(context);
        EKycApp.getInstance().setEKycConfig(EkycUtil.INSTANCE.config(context, new SessionManager(context)));
    }
}
