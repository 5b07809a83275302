/*
 * Tests the registration screen against the portal server that Portal starts. It covers
 * client-side checks that stop at the first bad field, a new and an already-registered mobile, the
 * login that follows success, the referral link, the contact and call buttons, and the redirect of
 * a logged-in session. register clicks and waits for the result dialog; started reads and consumes
 * the next activity the given one started.
 */
package com.cytedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytedor.Portal;
import com.cytedor.R;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.requestmanager.LoginRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Reloads the seed data, so a mobile registered by an earlier test does not make the next
        // registration fail.
        Portal.reset();
        LoginRequest.mInstance = null;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Building with a given intent lets a test supply link data, as the referral test does.
     */
    private static RegisterActivity open(Intent intent) {
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private RegisterActivity open() {
        return open(new Intent(app, RegisterActivity.class));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fills every field with fixed values, taking the mobile, PAN and Aadhaar from the caller.
     */
    private static void fill(RegisterActivity a, String mobile, String pan, String aadhaar) {
        type(a, R.id.input_shopname, "Kumar Mobiles");
        type(a, R.id.input_fname, "Arun");
        type(a, R.id.input_lname, "Kumar");
        type(a, R.id.input_email, "arun@mail.example");
        type(a, R.id.input_number, mobile);
        type(a, R.id.input_aadhaar, aadhaar);
        type(a, R.id.input_pancard, pan);
        type(a, R.id.input_address, "4 Station Road");
        type(a, R.id.input_taluk, "Hosur");
        type(a, R.id.input_district, "Krishnagiri");
        type(a, R.id.input_pincode, "635109");
    }

    /**
     * Takes the next started activity off the record, so a second call sees the one after it.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static SweetAlertDialog register(RegisterActivity a) throws Exception {
        a.findViewById(R.id.btn_reg).performClick();
        // The progress dialog must show at once and be gone before the result dialog appears.
        assertTrue(a.pDialog.isShowing());
        Portal.await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertFalse(a.pDialog.isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertError(RegisterActivity a, int id, int message) {
        TextView error = a.findViewById(id);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(a.getString(message), error.getText().toString());
    }

    @Test
    public void firstInvalidFieldShowsItsErrorAndNothingIsSent() {
        RegisterActivity a = open();
        // With an empty form, only the first field's error shows.
        a.findViewById(R.id.btn_reg).performClick();
        assertError(a, R.id.error_shopname, R.string.error_outlet);

        // Aadhaar number with a wrong Verhoeff check digit
        fill(a, "9111111111", "ABCDE1234F", "234567890123");
        a.findViewById(R.id.btn_reg).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.error_shopname).getVisibility());
        assertError(a, R.id.errorinputaadhaar, R.string.err_msg_v_aadhaar);

        // Only the last digit changes, which lets the Aadhaar pass. The new PAN has four letters
        // before five digits instead of five before four, so the PAN check is reached and fails.
        type(a, R.id.input_aadhaar, "234567890124");
        type(a, R.id.input_pancard, "ABCD12345F");
        a.findViewById(R.id.btn_reg).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.errorinputaadhaar).getVisibility());
        assertError(a, R.id.errorinputpancard, R.string.err_msg_v_pan);

        assertFalse(a.pDialog.isShowing());
        // No progress dialog and no dialog of any kind shows the request was never sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registeredUserGoesToLoginAndCanLogInWithTheSmsPassword() throws Exception {
        RegisterActivity a = open();
        fill(a, "9111111111", "ABCDE1234F", "234567890124");
        SweetAlertDialog dialog = register(a);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlertType());

        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login opens with CLEAR_TOP, and the registration screen finishes.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.input_username, "9111111111");
        // The portal would send this password by SMS, so the test asks the server for it instead.
        type(login, R.id.input_password,
                Portal.call("/stub/password", "username=9111111111").getString("status"));
        login.findViewById(R.id.btn_login).performClick();
        Portal.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(CustomActivity.class.getName(), started(login));
    }

    @Test
    public void alreadyRegisteredMobileGetsTheFailedDialog() throws Exception {
        RegisterActivity a = open();
        // 9000000001 is the seeded user the other tests log in with, so the portal refuses it and
        // the screen stays open.
        fill(a, "9000000001", "ABCDE1234F", "234567890124");
        SweetAlertDialog dialog = register(a);

        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlertType());
        assertEquals("Mobile number 9000000001 is already registered", dialog.getContentText());
        assertFalse(a.isFinishing());
    }

    @Test
    public void referralLinkOpensTheScreenWithTheCodeFilledIn() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.REFERRAL + "ABC123"));
        // The manifest must route a referral link to this screen; the text after
        // AppConfig.REFERRAL is the code that gets filled in.
        assertEquals(RegisterActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        RegisterActivity a = open(link.setClass(app, RegisterActivity.class));
        assertEquals("ABC123", ((EditText) a.findViewById(R.id.input_referral)).getText().toString());
    }

    @Test
    public void contactAndCallButtonsOpenTheirTargets() {
        // The third setting is the support number the call button dials.
        new SessionManager(app).setSettings("false", "false", "18001234567", "", "", "", "", "false");
        RegisterActivity a = open();

        a.findViewById(R.id.btn_contactus).performClick();
        assertEquals(ContactUsActivity.class.getName(), started(a));

        a.findViewById(R.id.btn_call_req).performClick();
        // The call intent is read from the application's record of started activities, not the
        // activity's.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18001234567", call.getDataString());
    }

    @Test
    public void loggedInSessionIsSentToTheDashboard() {
        // A stored login token sends the screen straight to the dashboard, and it finishes before
        // the form can be used.
        new SessionManager(app).setApiToken("login", "a1b2c3", "");
        RegisterActivity a = open();

        assertEquals(CustomActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }
}
