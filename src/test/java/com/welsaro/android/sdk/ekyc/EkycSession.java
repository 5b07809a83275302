package com.welsaro.android.sdk.ekyc;

import android.content.Context;

import com.cytedor.Portal;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.requestmanager.LoginRequest;
import com.cytedor.utils.EkycUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: logs a seeded user of a freshly reset portal stand-in in through LoginRequest, then
 * hands the SDK the config built from that session, as HomeFragment does before it starts eKYC.
 */
final class EkycSession {

    private EkycSession() {
    }

    static void login(String username, String password) throws Exception {
        Portal.reset();
        LoginRequest.mInstance = null;
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.USERNAME, username);
        params.put(AppConfig.PWD, password);
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        String[] status = {null};
        LoginRequest.getInstance(context).serverRequest((s, m) -> status[0] = s, username, "0", true,
                AppConfig.USER_LOGIN_URL, params);
        Portal.await(() -> status[0] != null);
        EKycApp.Companion.init(context);
        EKycApp.getInstance().setEKycConfig(EkycUtil.INSTANCE.config(context, new SessionManager(context)));
    }
}
