/*
 * Sends login, OTP and token check requests through the LoginRequest singleton to Portal, then
 * checks the status and message given to the listener and what SessionManager holds afterwards.
 * The send helper puts a username, one credential and the JSON format in the map, clears the
 * status and polls until the listener reports. A session token equal to AppConfig.USER_TOKEN means
 * no login was stored, and any other value means one was. The last test points requests at replies
 * and hosts that carry no login, to check the ERROR reports.
 */
package com.cytedor.requestmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytedor.Portal;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.listener.RequestListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private Context context;
    private String status;
    private String message;
    private final RequestListener listener = (s, m) -> {
        status = s;
        message = m;
    };

    @Before
    public void setUp() throws Exception {
        Portal.reset();
        // Clearing the singleton makes each test build a fresh LoginRequest with this test's
        // context rather than reuse one from an earlier test.
        LoginRequest.mInstance = null;
        context = RuntimeEnvironment.getApplication();
    }

    private void send(String url, String username, String key, String value) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.USERNAME, username);
        params.put(key, value);
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        status = null;
        // The username goes both into the map and in as the second argument; the fourth argument
        // is "0" here and "1" in the token checks below.
        LoginRequest.getInstance(context).serverRequest(listener, username, "0", true, url, params);
        Portal.await(() -> status != null);
    }

    @Test
    public void loginStoresTheSessionFromTheReply() throws Exception {
        send(AppConfig.USER_LOGIN_URL, "9000000002", AppConfig.PWD, "dealer@123");

        assertEquals("SUCCESS", status);
        SessionManager session = new SessionManager(context);
        // A successful login replaces the default token with the one from the reply and stores the
        // role, outlet name and feature flags from the same profile.
        assertFalse(session.getUSER_API_TOKEN().equals(AppConfig.USER_TOKEN));
        assertEquals("login", session.getUSER_LOGIN());
        assertEquals("SDealer", session.getUSER_ROLE());
        assertEquals("Gupta Distributors", session.getUSER_OUTLETNAME());
        assertEquals("true", session.getEnablePrepaid());
        assertTrue(session.LOGIN_RESPONSE().isEnablemicroatm());
        assertFalse(session.LOGIN_RESPONSE().isIsipaykycapproved());
    }

    @Test
    public void wrongPasswordFailsWithTheServerMessageAndStoresNothing() throws Exception {
        send(AppConfig.USER_LOGIN_URL, "9000000001", AppConfig.PWD, "wrong");

        assertEquals("FAILED", status);
        assertEquals("Invalid username or password", message);
        // A failed login leaves the session token at its default.
        assertEquals(AppConfig.USER_TOKEN, new SessionManager(context).getUSER_API_TOKEN());
    }

    @Test
    public void otpUserLogsInThroughTheOtpStep() throws Exception {
        send(AppConfig.USER_LOGIN_URL, "9000000003", AppConfig.PWD, "otp@123");
        // This user's password step reports LOGINOTP and stores no token; only the OTP request
        // carrying the code Portal issued logs in, while a wrong code reports FAILED.
        assertEquals("LOGINOTP", status);
        assertEquals(AppConfig.USER_TOKEN, new SessionManager(context).getUSER_API_TOKEN());

        send(AppConfig.USER_LOGIN_OTP_URL, "9000000003", AppConfig.OTP, "000000");
        assertEquals("FAILED", status);

        send(AppConfig.USER_LOGIN_OTP_URL, "9000000003", AppConfig.OTP, Portal.otp("9000000003"));
        assertEquals("SUCCESS", status);
        assertFalse(new SessionManager(context).getUSER_API_TOKEN().equals(AppConfig.USER_TOKEN));
    }

    @Test
    public void tokenCheckPassesForTheStoredTokenOnly() throws Exception {
        send(AppConfig.USER_LOGIN_URL, "9000000001", AppConfig.PWD, "retail@123");
        SessionManager session = new SessionManager(context);

        status = null;
        // The token check is sent with a null parameter map and still passes for the stored token.
        LoginRequest.getInstance(context).serverRequest(listener, session.getUSER_NAME(), "1", true,
                AppConfig.VERIFYTOKEN_URL, null);
        Portal.await(() -> status != null);
        assertEquals("SUCCESS", status);

        // Overwriting the stored token with one the portal never issued makes the same check
        // report FAILED.
        session.setApiToken("login", "revoked", AppConfig.USER_TOKEN);
        status = null;
        LoginRequest.getInstance(context).serverRequest(listener, session.getUSER_NAME(), "1", true,
                AppConfig.VERIFYTOKEN_URL, null);
        Portal.await(() -> status != null);
        assertEquals("FAILED", status);
    }

    @Test
    public void unexpectedRepliesReportError() throws Exception {
        // a SUCCESS reply without the profile keys
        send(Portal.HOST + "/stub/reset", "9000000001", AppConfig.PWD, "retail@123");
        assertEquals("ERROR", status);

        // An unknown path reports ERROR with AppConfig.ERROR404 as the message, while the refused
        // connection below gives the generic AppConfig.ERROR.
        send(AppConfig.BASE_URL + "/no-such-endpoint", "9000000001", AppConfig.PWD, "retail@123");
        assertEquals("ERROR", status);
        assertEquals(AppConfig.ERROR404, message);

        // no server answers: the connection fails with no response
        send(Portal.HOST + ":1/ws/mobile/v5/login", "9000000001", AppConfig.PWD, "retail@123");
        assertEquals("ERROR", status);
        assertEquals(AppConfig.ERROR, message);
    }
}
