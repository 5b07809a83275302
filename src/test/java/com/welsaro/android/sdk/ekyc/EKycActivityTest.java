/*
 * Robolectric tests for EKycActivity, started the way the app does for a logged-in session.
 * start() waits until the screen either finishes or shows its OTP field, which marks the end of
 * its first step. submit() types a code, taps submit and waits for the screen to finish.
 * assertResult reads the result code and the "intent_status" and "intent_result" extras. Success
 * and failure both finish with RESULT_OK and differ only in those extras, while back press
 * finishes with RESULT_CANCELED.
 */
package com.welsaro.android.sdk.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytedor.Portal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EKycActivityTest {

    private EKycActivity activity;

    /** Starts the screen as HomeFragment does, for a logged-in user, and waits for its first step to end. */
    private void start(String username, String password) throws Exception {
        // Login must come first, because it resets the portal and sets the SDK config the activity
        // uses.
        EkycSession.login(username, password);
        activity = Robolectric.buildActivity(EKycActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EKycActivity.class)).setup().get();
        // A user who is not onboarded ends by finishing, and an onboarded one ends at OTP entry,
        // so waiting for either covers both.
        Portal.await(() -> activity.isFinishing() || otp().getVisibility() == View.VISIBLE);
    }

    private EditText otp() {
        return activity.findViewById(R.id.ekyc_otp);
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.ekyc_status)).getText().toString();
    }

    private void submit(String code) throws Exception {
        otp().setText(code);
        activity.findViewById(R.id.ekyc_submit).performClick();
        // The server's answer to the OTP arrives after the click, so the test waits for the screen
        // to finish before reading the result.
        Portal.await(activity::isFinishing);
    }

    private void assertResult(String status, String message) {
        ShadowActivity shadow = shadowOf(activity);
        // RESULT_OK is expected for failures too. Only the status extra tells "success" from
        // "failed".
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(status, shadow.getResultIntent().getStringExtra("intent_status"));
        assertEquals(message, shadow.getResultIntent().getStringExtra("intent_result"));
    }

    @Test
    public void onboardedUserEntersTheSentOtpAndSucceeds() throws Exception {
        start("9000000001", "retail@123");
        // The status line is expected to name the Aadhaar masked to its last four digits.
        assertEquals("Enter the OTP sent for Aadhaar XXXXXXXX0123", status());

        submit(Portal.otp("9000000001"));
        assertResult("success", "eKYC completed");
    }

    @Test
    public void wrongOtpFailsWithTheServerMessage() throws Exception {
        start("9000000001", "retail@123");
        // "000000" is not the issued code, so the server's "Invalid OTP" is expected back as the
        // failure message.
        submit("000000");
        assertResult("failed", "Invalid OTP");
    }

    @Test
    public void userNotOnboardedFails() throws Exception {
        start("9000000002", "dealer@123");
        // start() already returned because the screen finished, since the second user has no
        // onboarding.
        assertTrue(activity.isFinishing());
        assertResult("failed", "Complete your merchant onboarding before eKYC");
    }

    @Test
    public void emptyOtpShowsAnErrorAndSendsNothingAndBackCancels() throws Exception {
        start("9000000001", "retail@123");
        // An empty OTP is expected to set an error on the field, leave the status unchanged and
        // keep the screen open.
        activity.findViewById(R.id.ekyc_submit).performClick();
        assertEquals("Enter the OTP", otp().getError().toString());
        assertEquals("Enter the OTP sent for Aadhaar XXXXXXXX0123", status());
        assertFalse(activity.isFinishing());

        // Back press is expected to finish with RESULT_CANCELED and no result extras checked.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
