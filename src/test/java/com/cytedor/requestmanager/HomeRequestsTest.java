/*
 * Calls the app's home-screen request singletons one at a time against Portal after logging a user
 * in. Each test checks what a request reports to a RequestListener and what it stores in the
 * session or in Constant's static lists. The send helper builds the parameter map with the session
 * token and JSON format, clears the recorded status, fires the request and polls until the
 * listener reports. Some results are cross-checked by asking Portal directly for the token check
 * reply, which shows balances, flags and whether a token is still valid.
 */
package com.cytedor.requestmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytedor.Portal;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.ekokyc.RequestOtp;
import com.cytedor.ekokyc.RequestOtpVerify;
import com.cytedor.listener.RequestListener;
import com.cytedor.model.LastTenBean;
import com.cytedor.utils.Constant;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** HomeFragment's request classes against the portal stand-in: what each reports and stores. */
@RunWith(RobolectricTestRunner.class)
public class HomeRequestsTest {

    private static final String USER = "9000000001";
    private Context context;
    private SessionManager session;
    private String status;
    private String message;
    /**
     * Keeps only the latest report; send clears status before each request so that a stale value
     * never satisfies the wait.
     */
    private final RequestListener listener = (s, m) -> {
        status = s;
        message = m;
    };

    @Before
    public void setUp() throws Exception {
        Portal.reset();
        context = RuntimeEnvironment.getApplication();
        session = new SessionManager(context);
        // Logging in stores a live token in the session, which send and verifyToken read back.
        Portal.login(USER, "retail@123");
    }

    /** Sends the request with the session's token and waits for its report. */
    private void send(BaseRequest request, String url, String... keyValues) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        // keyValues are taken in pairs, key then value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // Without this reset, the await below would pass at once on the previous request's status.
        status = null;
        request.serverRequest(listener, url, params);
        // A request that never calls the listener would leave this wait unmet, which is why the
        // offers test waits on the session instead.
        Portal.await(() -> status != null);
    }

    /** The stand-in's token check reply (the profile) for this token. */
    private static JSONObject verifyToken(String token) throws Exception {
        // The reply comes straight from Portal, not through the app, so it shows the server's
        // current view of the token, balances and flags.
        return Portal.call("/ws/mobile/v5/verifytoken", "apiToken=" + token);
    }

    @Test
    public void lastTenStoresTheNewestTenTransactionsAndReportsLast() throws Exception {
        send(LastTenListRequest.getInstance(context), AppConfig.LASTTEN_URL);

        assertEquals("LAST", status);
        // The user has eleven transactions and the list keeps ten, newest first: index 0 holds the
        // newest and index 9 the tenth newest.
        assertEquals(10, Constant.LASTTEN.size());
        LastTenBean newest = Constant.LASTTEN.get(0);
        assertEquals("SUCCESS 299 9876500008 Vi 2026-12-01 10:12:00", newest.getStatus() + " "
                + newest.getAmt() + " " + newest.getMn() + " " + newest.getProvidername() + " "
                + newest.getTimestamp());
        assertEquals("PENDING", Constant.LASTTEN.get(1).getStatus());
        // the oldest of the user's eleven is left out
        assertEquals("2026-11-26 11:20:00", Constant.LASTTEN.get(9).getTimestamp());
    }

    @Test
    public void slidersStoreTheirBannersAndReportTheirCodes() throws Exception {
        send(SliderImageRequest.getInstance(context), AppConfig.USER_GETSLIDER_URL);
        // Each slider request reports its own code as the status and fills its own static list,
        // BANNER or BANNER2.
        assertEquals("899", status);
        assertEquals(2, Constant.BANNER.size());
        assertEquals("https://www.portal.example/files/banners/festive offer.png",
                Constant.BANNER.get(0).getBannerurl());

        send(SliderImage2Request.getInstance(context), AppConfig.USER_GETSLIDER2_URL);
        assertEquals("900", status);
        assertEquals(1, Constant.BANNER2.size());
        assertEquals("https://www.portal.example/files/banners/refer and earn.png",
                Constant.BANNER2.get(0).getBannerurl());
    }

    @Test
    public void offersAreStoredInTheSessionWithoutAReport() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
        status = null;
        OffersRequest.getInstance(context).serverRequest(listener, AppConfig.OFFERDATA_URL, params);
        // OffersRequest writes the session but never calls the listener, so the wait polls the
        // stored title instead of status.
        Portal.await(() -> !session.getPrefTitle().isEmpty());

        assertEquals("Today's offers", session.getPrefTitle());
        assertTrue(session.getPrefContent().startsWith("<h3>Cashback weekend</h3>"));
        assertEquals("true", session.getPrefEnableOffers());
        assertNull(status);
    }

    @Test
    public void aepsSettingsStoreTheKycAndAepsFlagsAndReportSetaeps() throws Exception {
        // The single reply sets each KYC and AEPS flag and the 2FA charge in the session, which
        // the asserts read back one by one.
        send(GetAepsSettingsRequest.getInstance(context), AppConfig.GET_AEPS_SETTINGS_LITE_URL);

        assertEquals("SETAEPS", status);
        assertFalse(session.isfingpaykycapproved());
        assertTrue(session.isfingpayv2kycapproved());
        assertTrue(session.isEnablefingpayaepsekyc());
        assertTrue(session.isEnablefingpayaepsdaily2fa());
        assertFalse(session.isEnablefingpayaepstxn2fa());
        assertFalse(session.enableipayaepsekycotp());
        assertTrue(session.enablefingpayaepsekycotp());
        assertEquals("0", session.aeps2facharge());
    }

    @Test
    public void moveWalletMovesTheAmountAndRefusesMoreThanTheBalance() throws Exception {
        // Moving 100 out of the DMR wallet raises main to 1600.00, so asking next to move 1600.01
        // back exceeds that balance by one paisa and is refused.
        send(MoveRequest.getInstance(context), AppConfig.MOVE_WALLET_URL, AppConfig.AMT, "100");
        assertEquals("MOVE", status);
        assertEquals("Rs 100 moved from the DMR wallet to the main wallet", message);

        send(MoveRequest.getInstance(context), AppConfig.MOVE_WALLET_MAIN_DMR_URL,
                AppConfig.AMT, "1600.01");
        assertEquals("ERROR", status);
        assertEquals("Insufficient main wallet balance: Rs 1600.00", message);
        // The profile shows the refused move changed nothing: main stays 1600.00 and DMR 150.00,
        // which was 250.00 before the first move.
        JSONObject profile = verifyToken(session.getUSER_API_TOKEN());
        assertEquals("1600.00", profile.getString("balance"));
        assertEquals("150.00", profile.getString("dmrbalance"));
    }

    @Test
    public void statusCheckReportsTheTransactionsStatusAndPassesOtherRepliesOn() throws Exception {
        // A known reference is reported as STATUS_CHECK with a summary, while an unknown one
        // passes the server's FAILED status and message through.
        send(RechargeStatusCheckRequest.getInstance(context), AppConfig.GET_TXN_STATUS_URL,
                AppConfig.TRANID, "T1010");
        assertEquals("STATUS_CHECK", status);
        assertEquals("Transaction T1010 of Rs 10.50 to 9876543210 (Airtel) is PENDING", message);

        send(RechargeStatusCheckRequest.getInstance(context), AppConfig.GET_TXN_STATUS_URL,
                AppConfig.TRANID, "T9999");
        assertEquals("FAILED", status);
        assertEquals("No transaction with reference id T9999", message);
    }

    @Test
    public void callMeReportsCall() throws Exception {
        send(CallMeRequest.getInstance(context), AppConfig.CALLME_URL);

        assertEquals("CALL", status);
        assertEquals("We will call you on " + USER + " shortly", message);
    }

    @Test
    public void logoutRevokesThisTokenAndLogoutFromAllDevicesEveryToken() throws Exception {
        // Three logins give three tokens: first, second, and the one now in the session.
        String first = session.getUSER_API_TOKEN();
        Portal.login(USER, "retail@123");
        String second = session.getUSER_API_TOKEN();
        Portal.login(USER, "retail@123");

        // A plain logout revokes only the session's current token, so the first token still passes
        // the token check.
        send(LogoutRequest.getInstance(context), AppConfig.USER_LOGOUT_URL);
        assertEquals("LOGOUT", status);
        assertEquals("FAILED", verifyToken(session.getUSER_API_TOKEN()).getString("statuscode"));
        assertEquals("SUCCESS", verifyToken(first).getString("statuscode"));

        // A fourth login adds another live token; with first, second and this one still valid,
        // logout from all devices reports 3 and revokes them all.
        Portal.login(USER, "retail@123");
        send(LogoutRequest.getInstance(context), AppConfig.USER_LOGOUT_ALL_DEVICES_URL);
        assertEquals("LOGOUT", status);
        assertEquals("Logged out from all devices (3)", message);
        assertEquals("FAILED", verifyToken(first).getString("statuscode"));
        assertEquals("FAILED", verifyToken(second).getString("statuscode"));
    }

    @Test
    public void ekoKycOtpRepliesReportTheirOwnCodes() throws Exception {
        // Verifying before any OTP was requested reports 101; all codes here are compared as the
        // portal sends them.
        send(RequestOtpVerify.getInstance(context), AppConfig.VERIFYUSER, AppConfig.OTP, "123456");
        assertEquals("101", status);

        send(RequestOtp.getInstance(context), AppConfig.REQUEST_OTP);
        assertEquals("302", status);
        assertEquals("OTP sent to your registered mobile " + USER, message);

        // Portal.otp reads the code the portal issued, so appending a 0 gives a wrong code,
        // reported as 1282, before the right one gives 876 and marks the profile approved.
        String otp = Portal.otp(USER);
        send(RequestOtpVerify.getInstance(context), AppConfig.VERIFYUSER, AppConfig.OTP, otp + "0");
        assertEquals("1282", status);
        send(RequestOtpVerify.getInstance(context), AppConfig.VERIFYUSER, AppConfig.OTP, otp);
        assertEquals("876", status);
        assertEquals("true",
                verifyToken(session.getUSER_API_TOKEN()).getString("isekokycapproved"));
    }
}
