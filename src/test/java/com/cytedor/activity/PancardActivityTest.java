/*
 * Tests the PAN application form against the portal server that Portal starts. It covers the
 * validation that blocks sending, the spinner codes the activity stores, and what a successful or
 * failed reply does to the form. Each test reloads the server's seed data first. The helpers drive
 * the real widgets and run the main looper so that posted callbacks have landed before the
 * asserts.
 */
package com.cytedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.cytedor.Portal;
import com.cytedor.R;
import com.cytedor.requestmanager.LoginRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PancardActivityTest {

    private PancardActivity a;

    @Before
    public void setUp() throws Exception {
        Portal.reset();
        // Cleared before each test, as Portal.login also does, so a value set during an earlier
        // test does not carry over.
        LoginRequest.mInstance = null;
    }

    private void open() {
        a = Robolectric.buildActivity(PancardActivity.class).setup().get();
    }

    private void select(int id, int row) {
        ((Spinner) a.findViewById(id)).setSelection(row);
        // Spinner selection listeners are called from a posted message, so the looper must run
        // before the activity's field holds the chosen code.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** Picks a row of every spinner, types the fields and picks the date of birth. */
    private void complete() {
        select(R.id.application_mode, 2);
        select(R.id.application_type, 1);
        select(R.id.application_category, 1);
        select(R.id.application_gender, 2);
        select(R.id.application_physical, 2);
        ((EditText) a.findViewById(R.id.input_name)).setText("Meena Iyer");
        ((EditText) a.findViewById(R.id.input_email)).setText("meena@mail.example");
        ((EditText) a.findViewById(R.id.input_number)).setText("9222222222");
        a.findViewById(R.id.dbo).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 1990, 2, 5 is the fifth of March, shown as 03-05-1990.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit() {
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void completeAgreedFormOpensTheApplicationPageAndClearsTheForm() throws Exception {
        // Logs in a seeded user so the portal accepts the submission; the failure test leaves this
        // step out.
        Portal.login("9000000001", "retail@123");
        open();

        submit();
        // With nothing picked, the first check is the mode spinner, and the hidden progress dialog
        // shows that nothing was sent.
        assertEquals("Select Application Mode", ShadowToast.getTextOfLatestToast());
        assertFalse(a.pDialog.isShowing());

        complete();
        assertEquals("03-05-1990", text(R.id.input_dbo));
        assertEquals("ESIGN", a.APP_MODE);
        assertEquals("49A", a.APP_TYPE);
        assertEquals("P", a.APP_CAT);
        assertEquals("F", a.APP_GEN);
        assertEquals("N", a.APP_PHYSICAL);

        ((EditText) a.findViewById(R.id.input_dbo)).setText("");
        submit();
        assertEquals(View.VISIBLE, a.findViewById(R.id.errorinputDBO).getVisibility());
        assertFalse(a.pDialog.isShowing());

        ((EditText) a.findViewById(R.id.input_dbo)).setText("03-05-1990");
        // Every field is valid again, but the agree box is still unchecked, which keeps the
        // request from going out.
        submit();
        assertEquals(View.GONE, a.findViewById(R.id.errorinputDBO).getVisibility());
        assertFalse(a.pDialog.isShowing());

        ((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
        submit();
        assertTrue(a.pDialog.isShowing());
        Portal.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent tab = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // Success opens the returned page in a viewer and resets the fields and stored codes, so
        // APP_MODE becomes the empty string.
        assertTrue(tab.getDataString().startsWith(Portal.HOST + "/pan/"));
        assertFalse(a.pDialog.isShowing());
        assertEquals("", text(R.id.input_name));
        assertEquals("", a.APP_MODE);

        // Filling the reset form again shows that it still submits; the progress dialog closes
        // once the reply is handled.
        complete();
        ((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
        submit();
        assertTrue(a.pDialog.isShowing());
        Portal.await(() -> !a.pDialog.isShowing());
    }

    @Test
    public void failedReplyShowsTheServerMessage() throws Exception {
        // With no login, the portal answers with a failure. Its message must reach the error
        // dialog, and the form must keep what was typed.
        open();
        complete();
        ((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
        submit();
        Portal.await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);

        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.oops), dialog.getTitleText());
        assertEquals("Session expired, please login again", dialog.getContentText());
        assertEquals("Meena Iyer", text(R.id.input_name));
    }
}
