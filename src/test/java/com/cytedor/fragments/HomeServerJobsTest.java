/*
 * Robolectric tests of the HomeFragment work that depends on server replies: banners, the last-ten
 * list, pull-to-refresh, logout, wallet moves, offers, recharge status, and the AEPS, micro ATM
 * and eKYC tile flows. open() logs a seeded user in, builds CustomActivity and waits with
 * Portal.await until the last-ten adapter and both sliders are filled, because those arrive after
 * the screen is up. Results are read back from Robolectric shadows: awaitStarted() for started
 * screens, dialog() for the texts of the latest dialog, ShadowToast for toasts. runEkyc() drives
 * the eKYC screen itself and returns its result to the host with receiveResult, so the tile flow
 * can continue.
 */
package com.cytedor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clareinfotech.aepssdk.util.config.AepsConfiguration;
import com.cytedor.Portal;
import com.cytedor.R;
import com.cytedor.activity.CustomActivity;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.model.HomeTabBean;
import com.cytedor.model.RechargeBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welsaro.android.sdk.ekyc.EKycActivity;
import com.welsaro.android.sdk.ekyc.EKycApp;
import com.welsaro.android.sdk.ekyc.EKycConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bannerslider.views.BannerSlider;

/** HomeFragment's server-driven jobs, on the running dashboard against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeServerJobsTest {

    /**
     * Seeded accounts used by open(); it picks the password by comparing with USER.
     */
    private static final String USER = "9000000001";
    private static final String DEALER = "9000000002";
    /**
     * Base address the expected banner URLs are built on.
     */
    private static final String FILES = "https://www.portal.example/files/banners/";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preferences the app writes, so tests can check stored tokens and flags.
     */
    private final SessionManager session = new SessionManager(context);
    private CustomActivity host;
    private HomeFragment home;
    /**
     * Last intent caught by awaitStarted(); sdk(), runEkyc() and the tests read its extras, and
     * the next awaitStarted() overwrites it.
     */
    private Intent started;

    @Before
    public void setUp() throws Exception {
        Portal.reset();
    }

    /** Logs the seeded user in and opens the dashboard, waiting for its banners and last ten. */
    private void open(String user) throws Exception {
        // Any user other than USER gets the dealer password.
        Portal.login(user, user.equals(USER) ? "retail@123" : "dealer@123");
        host = Robolectric.buildActivity(CustomActivity.class).setup().get();
        home = (HomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The sliders count only once they hold at least one banner, so a slider that is still
        // empty keeps the wait going.
        Portal.await(() -> home.lasthorizontaladapter != null && !shown(home.bannerSlider).isEmpty()
                && !shown(home.bannerSlider2).isEmpty());
    }

    /** What each banner of the slider shows: its image URL, or "res:" and its drawable. */
    private static List<String> shown(BannerSlider slider) {
        // The slider's first child is the strip holding one ImageView per banner.
        ViewGroup strip = (ViewGroup) slider.getChildAt(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            ImageView image = (ImageView) strip.getChildAt(i);
            // ImageLoader keeps the URI it is loading for each view; a trailing size suffix is
            // cut, e.g. "a.png_480x320" becomes "a.png". Without a URI, the drawable's resource id
            // is reported as "res:" plus that id.
            String uri = ImageLoader.getInstance().getLoadingUriForView(image);
            shown.add(uri != null ? uri.replaceAll("_\\d+x\\d+$", "")
                    : "res:" + shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        return shown;
    }

    private void tap(int tile) {
        // Looks the tile up by id among the fragment's AEPS list; if no tile has that id, nothing
        // is clicked and no error is raised.
        List<HomeTabBean> tiles = home.getAepsList();
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getId() == tile) {
                home.gridviewtab_aeps.performItemClick(null, i, tile);
            }
        }
    }

    private void refresh() {
        // Pulls the listener out of the private field by reflection and calls onRefresh directly,
        // which does not set the spinner itself, so isRefreshing later reflects what the fragment
        // did.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(home.swipeRefreshLayout, "mListener")
                .onRefresh();
    }

    private void location(boolean on) {
        LocationManager manager = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched together, so any location check sees location fully on or
        // fully off.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** Waits for the next activity the app starts and returns its class's simple name. */
    private String awaitStarted() throws Exception {
        // The assignment inside the condition keeps the intent, since getNextStartedActivity hands
        // each one out only once.
        Portal.await(() -> (started = shadowOf(host).getNextStartedActivity()) != null);
        // Keeps only the simple class name, e.g. "com.x.LoginActivity" becomes "LoginActivity".
        return started.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The AEPS SDK stand-in's configuration: provider, menu and the two 2FA flags. */
    private String sdk() throws Exception {
        assertEquals("SplashActivity", awaitStarted());
        // The configuration travels as the serializable extra "aeps_configuration" of the
        // SplashActivity intent.
        AepsConfiguration c = (AepsConfiguration) started.getSerializableExtra("aeps_configuration");
        return c.provider + " " + c.mainMenu + " " + c.daily2fa + " " + c.txn2fa;
    }

    /** Runs the eKYC screen started, entering the OTP (null: the one sent) if asked; hands back its result. */
    private void runEkyc(String otp) throws Exception {
        assertEquals("EKycActivity", awaitStarted());
        Intent request = started;
        EKycActivity ekyc = Robolectric.buildActivity(EKycActivity.class, request).setup().get();
        EditText field = ekyc.findViewById(R.id.ekyc_otp);
        // The eKYC screen either finishes by itself or shows the OTP field; the test waits for
        // whichever comes first.
        Portal.await(() -> ekyc.isFinishing() || field.getVisibility() == View.VISIBLE);
        if (!ekyc.isFinishing()) {
            // A null otp enters the OTP sent to USER, even when the dashboard belongs to another
            // user.
            field.setText(otp != null ? otp : Portal.otp(USER));
            ekyc.findViewById(R.id.ekyc_submit).performClick();
            Portal.await(ekyc::isFinishing);
        }
        // Passes the finished screen's result code and intent to the host as the result of the
        // original request, so the fragment's handling of the result runs.
        shadowOf(host).receiveResult(request, shadowOf(ekyc).getResultCode(), shadowOf(ekyc).getResultIntent());
    }

    /** The visible texts of the latest dialog, joined by " | ". */
    private static String dialog() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog, collect gets null and adds nothing, so the result is the empty string.
        collect(dialog == null ? null : dialog.getWindow().getDecorView(), texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        // Depth first, so texts come in view-tree order; hidden and empty TextViews are skipped.
        if (view instanceof TextView && ((TextView) view).length() > 0 && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Writes a value into SessionManager's preferences, under the key it reads. */
    private void store(String key, String value) {
        context.getSharedPreferences("cytedor_session", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void slidersShowTheUsersBannersElseTheirPlaceholders() throws Exception {
        open(USER);
        // Spaces in banner file names reach the loader percent-encoded.
        assertEquals(List.of(FILES + "festive%20offer.png", FILES + "aeps.png"), shown(home.bannerSlider));
        assertEquals(List.of(FILES + "refer%20and%20earn.png"), shown(home.bannerSlider2));

        open(DEALER);
        // A user without banners gets one placeholder drawable per slider.
        assertEquals(List.of("res:" + R.drawable.ic_transparent), shown(home.bannerSlider));
        assertEquals(List.of("res:" + R.drawable.logo), shown(home.bannerSlider2));
    }

    @Test
    public void lastTenShowsTheNewestTransactionsInTheirStatusColours() throws Exception {
        open(USER);
        HomeFragment.LastHorizontalAdapter adapter = home.lasthorizontaladapter;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound directly rather than by scrolling, so every row is
            // read whatever fits on screen.
            HomeFragment.LastHorizontalAdapter.MyViewHolder row =
                    adapter.createViewHolder(home.lastten_horizontal_recycler_view, 0);
            adapter.bindViewHolder(row, i);
            // The status colour is compared as the hex of the text's ARGB value; only the PENDING
            // row keeps its spinner visible.
            rows.add(row.amt.getText() + " " + row.mn.getText() + " " + row.provider.getText() + " "
                    + row.time.getText() + " " + row.status_first.getText() + " "
                    + Integer.toHexString(row.status_first.getCurrentTextColor())
                    + (row.loading.getVisibility() == View.VISIBLE ? " spinner" : ""));
        }
        // The fourth expected row keeps its timestamp text unchanged, so a value the list does not
        // reformat is shown as received.
        assertEquals(List.of(
                "299.0 9876500008 Vi 01 Dec 2026, 10:12 AM SUCCESS ff43ba02",
                "10.5 9876543210 Airtel 01 Dec 2026, 10:05 AM PENDING ff33b5e5 spinner",
                "666.0 9876500007 Jio 01 Dec 2026, 09:00 AM FAILED ffff4444",
                "155.0 9876500006 Airtel 2026-11-30T18:45:00Z SUCCESS ff43ba02",
                "239.0 9876500005 Jio 29 Nov 2026, 12:15 PM SUCCESS ff43ba02",
                "50.0 9876500004 BSNL 28 Nov 2026, 07:30 PM INITIATED ff000000",
                "300.0 1234567890 Tata Play 28 Nov 2026, 10:00 AM SUCCESS ff43ba02",
                "99.0 9876500003 Airtel 27 Nov 2026, 05:40 PM REFUND ff9c27b0",
                "49.0 9876500002 Vi 27 Nov 2026, 08:05 AM FAILED ffff4444",
                "199.0 9876500001 Jio 26 Nov 2026, 11:20 AM SUCCESS ff43ba02"), rows);
    }

    @Test
    public void pullToRefreshReloadsForAValidTokenAndLogsARevokedOneOut() throws Exception {
        open(USER);
        String token = session.getUSER_API_TOKEN();
        Object before = home.lasthorizontaladapter;
        refresh();
        // Set by the fragment, since onRefresh was called directly.
        assertTrue(home.swipeRefreshLayout.isRefreshing());
        // A reload is detected by the fragment replacing its last-ten adapter.
        Portal.await(() -> home.lasthorizontaladapter != before);
        assertFalse(home.swipeRefreshLayout.isRefreshing());

        // Revokes the token on the server while the app still holds it.
        Portal.call("/ws/mobile/v5/logout", "apiToken=" + token);
        refresh();
        assertEquals("LoginActivity", awaitStarted());
        assertTrue(host.isFinishing());

        // With the stored token replaced locally, the refresh ends in a generic toast and the
        // spinner is cleared.
        session.setApiToken("logout", "00", "00");
        refresh();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(home.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void logoutRevokesThisTokenAndLogoutAllEveryTokenThenLoginOpens() throws Exception {
        // This first login's token plays a second device; each open() below logs in again and gets
        // a new token.
        Portal.login(USER, "retail@123");
        String otherDevice = session.getUSER_API_TOKEN();
        for (int button : new int[] {R.id.logout, R.id.logoutall}) {
            open(USER);
            String mine = session.getUSER_API_TOKEN();
            home.view.findViewById(button).performClick();
            assertEquals("LoginActivity", awaitStarted());
            assertTrue(host.isFinishing());
            // Both buttons leave the stored login and token as "logout" and "00".
            assertEquals("logout 00", session.getUSER_LOGIN() + " " + session.getUSER_API_TOKEN());
            assertTrue(verify(mine).startsWith("FAILED"));
            // logout revokes only this device's token; logoutall revokes the other device's too.
            assertTrue(verify(otherDevice).startsWith(button == R.id.logout ? "SUCCESS" : "FAILED"));
        }
        // The toast reports two devices: the token revoked by this login and the earlier one.
        assertEquals("Logged out from all devices (2)", ShadowToast.getTextOfLatestToast());
    }

    /** The stand-in's token check: statuscode, and the wallets when valid. */
    private static String verify(String token) throws Exception {
        JSONObject reply = Portal.call("/ws/mobile/v5/verifytoken", "apiToken=" + token);
        // optString gives "" for a missing key, so a failed check yields "FAILED" followed by two
        // empty fields.
        return reply.getString("statuscode") + " " + reply.optString("balance") + " " + reply.optString("dmrbalance");
    }

    @Test
    public void moveWalletMovesTheAmountOrSaysWhyNot() throws Exception {
        open(USER);
        tap(1005);
        Dialog amount = ShadowDialog.getLatestDialog();
        // An empty amount shows the field error and keeps the dialog open.
        amount.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, amount.findViewById(R.id.erroramt).getVisibility());
        assertTrue(amount.isShowing());

        Object before = home.lasthorizontaladapter;
        ((EditText) amount.findViewById(R.id.amt)).setText("100");
        amount.findViewById(R.id.btn_submit).performClick();
        Portal.await(() -> home.lasthorizontaladapter != before);
        assertTrue(dialog().startsWith("Success | Rs 100 moved from the DMR wallet to the main wallet"));
        // After moving 100 the main wallet shows 1600.00 and the transfer wallet 150.00.
        assertEquals("SUCCESS 1600.00 150.00", verify(session.getUSER_API_TOKEN()));

        tap(1005);
        amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.amt)).setText("150.01");
        amount.findViewById(R.id.btn_submit).performClick();
        Portal.await(() -> dialog().startsWith("Oops... | Insufficient DMR wallet balance: Rs 150.00"));
    }

    @Test
    public void todaysOffersTileFetchesTheOffersAndItsDialogShowsThem() throws Exception {
        open(USER);
        // The today's-offers tile is tapped twice; each pass waits until the stored title is
        // "Today's offers".
        for (int i = 0; i < 2; i++) {
            home.offers_horizontal_recycler_view.scrollToPosition(2);
            shadowOf(Looper.getMainLooper()).idle();
            home.offers_horizontal_recycler_view.findViewHolderForAdapterPosition(2).itemView
                    .findViewById(R.id.ok).performClick();
            Portal.await(() -> session.getPrefTitle().equals("Today's offers"));
        }
        Dialog offers = ShadowDialog.getLatestDialog();
        assertEquals("Today's offers", ((TextView) offers.findViewById(R.id.title)).getText().toString());
        // The WebView shows exactly the content stored in the session.
        assertEquals(session.getPrefContent(), shadowOf((WebView) offers.findViewById(R.id.content))
                .getLastLoadDataWithBaseURL().data);
        assertTrue(session.getPrefContent().startsWith("<h3>Cashback weekend</h3>"));
    }

    @Test
    public void rechargeUpdateShowsTheTransactionsStatusTenSecondsLater() throws Exception {
        open(USER);
        // the reference id of the recharge just sent (no code stores it yet)
        store("apirefid", "T1010");
        // Calls the fragment's update callback directly with status "STATUS", as if a recharge had
        // just been sent.
        home.onUpdate(session, new RechargeBean(), "STATUS", "");
        String status = "Transaction T1010 of Rs 10.50 to 9876543210 (Airtel) is PENDING";
        // After nine seconds the progress dialog has not appeared; after two more the status
        // dialog follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(home.pDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Portal.await(() -> dialog().startsWith(status));
    }

    @Test
    public void aepsTileNeedsTheSettingsLocationAndKycBeforeItStartsTheSdk() throws Exception {
        open(USER);
        // With location off the tile only shows and hides its progress dialog and starts nothing.
        location(false);
        tap(1000);
        Portal.await(() -> !home.pDialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        location(true);
        tap(1000);
        runEkyc(null);
        // The provider, the menu, daily 2FA on and per-transaction 2FA off are what sdk() must
        // report.
        String fingpay = "FINGPAY [CASH_WITHDRAWAL, AADHAR_PAY, BALANCE_ENQUIRY, MINI_STATEMENT, EKYC] true false";
        assertEquals(fingpay, sdk());
        // A second tap goes straight to the SDK with the same configuration, with no eKYC in
        // between.
        tap(1000);
        assertEquals(fingpay, sdk());

        // Revoking the token makes the next tap report an expired session.
        Portal.call("/ws/mobile/v5/logout", "apiToken=" + session.getUSER_API_TOKEN());
        tap(1000);
        Portal.await(() -> !home.pDialog.isShowing());
        assertTrue(dialog().startsWith("FAILED | Session expired, please login again"));
    }

    @Test
    public void microAtmTileRunsTheEkycOfAnUnapprovedUserThenOpensCardSwipe() throws Exception {
        open(USER);
        location(true);
        tap(1006);
        // A wrong OTP fails the eKYC; the config still holds the session's API token and the
        // user's number.
        runEkyc("000000");
        EKycConfig config = EKycApp.getInstance().getEKycConfig();
        assertEquals(session.getUSER_API_TOKEN() + " 234567890123", config.getApiToken() + " " + config.getAadhaarNumber());
        assertTrue(dialog().startsWith("Oops... | Invalid OTP"));

        tap(1006);
        runEkyc(null);
        // After a successful eKYC the tile opens the card swipe screen, and so does the next tap.
        assertEquals("CardUPIActivity", awaitStarted());
        tap(1006);
        assertEquals("CardUPIActivity", awaitStarted());
        // The approval is stored in the session.
        assertTrue(session.isfingpaykycapproved());
    }

    @Test
    public void ekycOfAUserNotOnboardedEndsInTheWarningDialogNotTheSdk() throws Exception {
        open(DEALER);
        location(true);
        tap(1000);
        runEkyc(null);
        // The dealer's eKYC ends in a warning dialog, and nothing is started.
        assertTrue(dialog().startsWith("Oops... | Complete your merchant onboarding before eKYC"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void ekoTileVerifiesTheKycOtpThenStartsTheSdkWithEko() throws Exception {
        open(USER);
        tap(1001);
        Portal.await(() -> dialog().contains("| OTP sent to your registered mobile " + USER));
        Dialog otp = ShadowDialog.getLatestDialog();
        // A one-digit OTP is not sent and the dialog stays open; a two-digit wrong one gets a
        // server error.
        enterOtp("1");
        assertTrue(otp.isShowing());
        enterOtp("12");
        Portal.await(() -> dialog().contains("| Wrong OTP, enter the OTP sent to " + USER));
        enterOtp(Portal.otp(USER));
        assertEquals("KycActivity", awaitStarted());
        // The KYC screen is opened with SELECTTYPE "false".
        assertEquals("false", started.getStringExtra(AppConfig.SELECTTYPE));
        assertEquals("Mobile verified for AEPS, review your KYC details", ShadowToast.getTextOfLatestToast());

        refresh();
        // A refresh brings the approved flag into the session, after which the tile starts the
        // SDK.
        Portal.await(() -> session.isekokycapproved().equals("true"));
        tap(1001);
        assertEquals("EKO [CASH_WITHDRAWAL, AADHAR_PAY, BALANCE_ENQUIRY, MINI_STATEMENT] false false", sdk());
    }

    @Test
    public void ekoTileSendsAUserWhoseKycIsPendingToTheKycScreen() throws Exception {
        // This user's dashboard is opened without waiting for banners, since the tile check does
        // not depend on them.
        Portal.login("9000000003", "otp@123");
        host = Robolectric.buildActivity(CustomActivity.class).setup().get();
        home = (HomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        tap(1001);
        assertEquals("KycActivity", awaitStarted());
        assertEquals("false", started.getStringExtra(AppConfig.SELECTTYPE));
    }

    private void enterOtp(String otp) {
        // Works on whichever dialog is latest, so the OTP dialog must be the one on top.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_otp)).setText(otp);
        dialog.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aReplyTheHandlerDoesNotKnowShowsTheGenericServerError() throws Exception {
        open(USER);
        // "ELSE" is a status code the fragment's handler does not match, so it falls back to the
        // generic error dialog.
        home.onStatus("ELSE", "Server not Responding!");
        assertTrue(dialog().startsWith("Oops... | Server error, please try again"));
    }
}
