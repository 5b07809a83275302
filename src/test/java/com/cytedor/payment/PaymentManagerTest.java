/*
 * Drives the UPI payment activity under Robolectric from launch to final status, with Portal
 * answering its network calls. Most tests log in through Portal, then start the activity with a
 * gateway type, the type main and an amount of 100. They wait for the order reply to launch the
 * payment app, sometimes settle the order on Portal, and then feed a result back so the activity
 * queries the order status. Checks read the activity's public fields (ORDER_ID, DEEPLINK, title,
 * BACKON, dialog), the shown dialogs and toasts, and the report captured by the listener set in
 * setUp.
 */
package com.cytedor.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cytedor.Portal;
import com.cytedor.R;
import com.cytedor.config.AppConfig;
import com.cytedor.requestmanager.LoginRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The UPI payment screen as the app starts it, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {

    private Context context;
    /**
     * Holds the four values of the latest listener call, or null if AppConfig.CALLBACKLISTENER has
     * not fired since setUp.
     */
    private List<Object> callback;

    @Before
    public void setUp() throws Exception {
        // Reset comes first so balances, orders and tokens from an earlier test do not carry over.
        Portal.reset();
        context = RuntimeEnvironment.getApplication();
        callback = null;
        // The app reports completion through this static listener, and replacing it before each
        // test keeps reports from an earlier activity out of callback.
        AppConfig.CALLBACKLISTENER = (code, status, data, extra) -> callback = Arrays.asList(code, status, data, extra);
    }

    /**
     * setup() runs create, start and resume, so the order request is already sent when this
     * returns; the fixed amount of 100 is what the deeplink and messages below echo.
     */
    private PaymentManager start(String gateway) {
        Intent intent = new Intent(context, PaymentManager.class)
                .putExtra(AppConfig.UPI_PG_TYPE, gateway)
                .putExtra(AppConfig.TYPE, "main")
                .putExtra(AppConfig.AMT, "100");
        return Robolectric.buildActivity(PaymentManager.class, intent).setup().get();
    }

    /** Starts a "yesbank" payment and waits until the payment app chooser is launched. */
    private ShadowActivity.IntentForResult payWithYesBank(PaymentManager activity) throws Exception {
        // The chooser is launched only after the asynchronous order reply, so this polls with
        // peek, which leaves the record in place, and then takes it with get so later checks see
        // only newer launches.
        Portal.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The payment app returns: waits for the status query's reply to be shown. */
    private void returnFromPaymentApp(PaymentManager activity, Intent launched) throws Exception {
        // RESULT_OK with no data makes the activity send its status query, and BACKON is the sign
        // that the query has finished; until then, back only shows the processing note.
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, null);
        Portal.await(() -> activity.BACKON);
    }

    /** A "yesbank" payment that the portal settles as paid or failed, back from the payment app. */
    private PaymentManager settledPayment(boolean paid) throws Exception {
        Portal.login("9000000001", "retail@123");
        PaymentManager activity = start("yesbank");
        ShadowActivity.IntentForResult launched = payWithYesBank(activity);
        // Settling must fall between the launch, when ORDER_ID is known, and the return, so that
        // the status query sees the order as paid or failed; without it the order stays pending.
        Portal.call("/stub/upi/settle", "orderId=" + activity.ORDER_ID + "&paid=" + paid);
        returnFromPaymentApp(activity, launched.intent);
        return activity;
    }

    /** The main wallet's balance, as the app's token check stores it in the session. */
    private String balance() throws Exception {
        String[] status = {null};
        // The status is only used as a signal; the value checked is what the token check left
        // under balance in cytedor_session, or an empty string if nothing was stored.
        LoginRequest.getInstance(context).serverRequest((s, m) -> status[0] = s, "9000000001", "1", true,
                AppConfig.VERIFYTOKEN_URL, new HashMap<>());
        Portal.await(() -> status[0] != null);
        return context.getSharedPreferences("cytedor_session", Context.MODE_PRIVATE).getString("balance", "");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void yesBankOpensTheChooserAndAPendingOrderShowsThePendingPopup() throws Exception {
        Portal.login("9000000001", "retail@123");
        PaymentManager activity = start("yesbank");
        ShadowActivity.IntentForResult launched = payWithYesBank(activity);

        // The chooser wraps the UPI intent, and that intent's data must be exactly the deeplink
        // the activity built.
        assertEquals(Intent.ACTION_CHOOSER, launched.intent.getAction());
        Intent upi = launched.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.DEEPLINK, upi.getDataString());
        assertTrue(activity.DEEPLINK.startsWith("upi://pay?"));
        // tr carries the order id and am carries the amount extra, so an order id of 42 would give
        // tr=42&am=100& in the link.
        assertTrue(activity.DEEPLINK.contains("tr=" + activity.ORDER_ID + "&am=100&"));
        // The first shown dialog is the progress dialog opened with the order request, and it is
        // closed once the payment app is launched.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());

        // back before a status only shows the note
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Before a status arrives, back is held: only the processing note toast appears and the
        // activity stays open.
        assertEquals(context.getString(R.string.processing_note), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        returnFromPaymentApp(activity, launched.intent);
        // With no settle call the order is still pending, so the screen title and the popup
        // heading both read PENDING.
        assertEquals("PENDING", activity.title.getText().toString());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("PENDING", text(popup, R.id.popup_heading));
        assertEquals("Payment of Rs 100 is pending", text(popup, R.id.popup_description));
        // A pending result does not call the listener; only the popup's dismiss button ends the
        // activity.
        assertNull(callback);

        popup.findViewById(R.id.popup_dismiss).performClick();
        assertFalse(popup.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidOrderShowsSuccessCallsTheListenerAndFinishes() throws Exception {
        PaymentManager activity = settledPayment(true);
        assertEquals("SUCCESS", activity.title.getText().toString());
        // On success the listener gets SUCCESS, the message, an empty string and null, and the
        // activity finishes with no popup click.
        assertEquals(Arrays.asList("SUCCESS", "Payment of Rs 100 received", "", null), callback);
        assertTrue(activity.isFinishing());
        // The main wallet goes from 1500.00 to 1600.00, the 100 paid in; the failed case below
        // leaves it at 1500.00.
        assertEquals("1600.00", balance());
    }

    @Test
    public void failedOrderShowsTheAlertAndBackThenFinishes() throws Exception {
        PaymentManager activity = settledPayment(false);
        assertEquals("FAILED", activity.title.getText().toString());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("FAILED", text(popup, R.id.popup_heading));
        assertEquals("Payment of Rs 100 failed", text(popup, R.id.popup_description));
        // A failed result neither calls the listener nor finishes the activity, which then waits
        // for back; back now leaves because a status has been shown.
        assertNull(callback);
        assertFalse(activity.isFinishing());
        assertEquals("1500.00", balance());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sevenPaymentsInARowEachGetTheirStatus() throws Exception {
        Portal.login("9000000001", "retail@123");
        // Seven activities in a row under one session, each placing its own order, must each end
        // with their own pending status.
        for (int i = 0; i < 7; i++) {
            PaymentManager activity = start("yesbank");
            returnFromPaymentApp(activity, payWithYesBank(activity).intent);
            assertEquals("PENDING", activity.title.getText().toString());
        }
    }

    @Test
    public void mroboOpensTheDeeplinkInACustomTab() throws Exception {
        Portal.login("9000000001", "retail@123");
        PaymentManager activity = start("mrobo");
        // The tab launch is recorded both as a plain start and as a start for result, so this
        // waits on the first record and reads the intent from the second.
        Portal.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent tab = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // EXTRA_SESSION is the extra a CustomTabsIntent adds, which tells a tab launch apart from
        // a plain ACTION_VIEW.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertTrue(activity.DEEPLINK.contains("tr=" + activity.ORDER_ID + "&"));
        assertEquals(activity.DEEPLINK, tab.getDataString());
        // the tab opens once, through the launcher whose return queries the status
        shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void statusQueryThatCannotConnectLetsBackLeave() throws Exception {
        Portal.login("9000000001", "retail@123");
        PaymentManager activity = start("yesbank");
        ShadowActivity.IntentForResult launched = payWithYesBank(activity);
        // the status server is unreachable when the payment app returns
        activity.CALLBACK_URL = Portal.HOST + ":1/upiorderstatus";
        returnFromPaymentApp(activity, launched.intent);

        // Once the query has failed, back is no longer held by the processing note and it finishes
        // the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrderClosesTheProgressAndLaunchesNothing() throws Exception {
        // no login: the portal refuses the order for the session's placeholder token
        PaymentManager activity = start("yesbank");
        // With no login the order request is refused, and the latest dialog here is the progress
        // dialog that the request opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        Portal.await(() -> !progress.isShowing());
        // Nothing is launched, and ORDER_ID keeps its initial "0" because no order was created.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("0", activity.ORDER_ID);
    }

    @Test
    public void noNetworkShowsTheAlertAndSendsNoRequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network makes the activity's connectivity check fail when it
        // starts.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        PaymentManager activity = start("yesbank");

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(context.getString(R.string.oops), text(popup, R.id.popup_heading));
        assertEquals(context.getString(R.string.network_conn), text(popup, R.id.popup_description));
        // The progress dialog field stays null, which shows the order request never started; the
        // visible popup is the network alert.
        assertNull(activity.dialog);
    }
}
