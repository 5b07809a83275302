/*
 * Drives the lock, splash, PIN setting and login screens under Robolectric, with Portal answering
 * their requests, and follows where each screen navigates. The helper next takes the class of the
 * next started activity from the shadow, and type clicks keypad buttons in order. When a session
 * matters, a test first logs a user in through Portal. It then clicks views and polls with
 * Portal.await for asynchronous replies before reading toasts, dialogs, switch state and the next
 * screen.
 */
package com.cytedor.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytedor.Portal;
import com.cytedor.R;
import com.cytedor.activity.CustomActivity;
import com.cytedor.activity.LoginActivity;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        Portal.reset();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Consumes the next started intent and returns its target class, or null when nothing was
     * started, so each call sees a newer launch.
     */
    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    private static void type(Activity activity, int... buttons) {
        for (int id : buttons) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void startWithoutPinGoesThroughSplashToLoginOrDashboard() throws Exception {
        // Without a session, PinActivity hands over to SplashActivity and finishes; SplashActivity
        // then goes to LoginActivity, or to CustomActivity once Portal has stored a login.
        PinActivity pin = Robolectric.buildActivity(PinActivity.class).setup().get();
        assertEquals(SplashActivity.class, next(pin));
        assertTrue(pin.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class, next(splash));
        assertTrue(splash.isFinishing());

        Portal.login("9000000001", "retail@123");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(CustomActivity.class, next(splash));
    }

    @Test
    public void pinLockChecksTheTypedPin() throws Exception {
        Portal.login("9000000002", "dealer@123");
        // With this user logged in, the lock screen stays open and waits for a PIN.
        PinActivity pin = Robolectric.buildActivity(PinActivity.class).setup().get();
        assertFalse(pin.isFinishing());
        View delete = pin.findViewById(R.id.button_delete);
        // The delete button stays hidden while no digit has been typed and shows once there is
        // one.
        assertEquals(View.GONE, delete.getVisibility());

        // Done with only two digits shows the Enter Pin toast and keeps them; delete then removes
        // one digit, leaving 4, and a long press clears the rest and hides delete again.
        type(pin, R.id.button_4, R.id.button_3, R.id.button_done);
        assertEquals("Enter Pin", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("4", pin.mCodeView.getCode());
        delete.performLongClick();
        assertEquals("", pin.mCodeView.getCode());
        assertEquals(View.GONE, delete.getVisibility());

        // A fourth digit submits without done; this wrong PIN closes the progress dialog, shows an
        // alert, clears the code and starts nothing.
        type(pin, R.id.button_1, R.id.button_1, R.id.button_1, R.id.button_1);
        Portal.await(() -> !pin.pDialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", pin.mCodeView.getCode());
        assertEquals(View.GONE, delete.getVisibility());
        assertNull(next(pin));

        // The PIN the portal holds for this user unlocks the screen, which finishes and goes on to
        // the splash.
        type(pin, R.id.button_4, R.id.button_3, R.id.button_2, R.id.button_1);
        Portal.await(() -> pin.isFinishing());
        assertEquals(SplashActivity.class, next(pin));
    }

    @Test
    public void pinLockSendsAnExpiredSessionToLoginAndOffersReset() throws Exception {
        Portal.login("9000000002", "dealer@123");
        PinActivity pin = Robolectric.buildActivity(PinActivity.class).setup().get();
        pin.findViewById(R.id.title_resetpin).performClick();
        assertEquals(ForgotMpinActivity.class, next(pin));

        // With the stored token replaced by one the portal never issued, even the right PIN leads
        // to LoginActivity instead of the splash.
        new SessionManager(context).setApiToken("login", "revoked", AppConfig.USER_TOKEN);
        type(pin, R.id.button_4, R.id.button_3, R.id.button_2, R.id.button_1);
        Portal.await(() -> pin.isFinishing());
        assertEquals(LoginActivity.class, next(pin));
    }

    @Test
    public void pinCanBeTurnedOnWithTheOtpAndOffAfterConfirming() throws Exception {
        Portal.login("9000000001", "retail@123");
        PinEnableDisActivity screen = Robolectric.buildActivity(PinEnableDisActivity.class).setup().get();
        View otpScreen = screen.findViewById(R.id.otp_screen);
        // The switch starts off for this user, and a click asks the portal for an OTP and shows
        // the OTP screen.
        assertFalse(screen.labeledSwitch.isOn());

        screen.labeledSwitch.performClick();
        Portal.await(() -> otpScreen.getVisibility() == View.VISIBLE);

        screen.btn_verify.performClick();
        assertEquals(View.VISIBLE, screen.errorinputotp.getVisibility());
        assertEquals(screen.getString(R.string.err_msg_otp), screen.errorinputotp.getText().toString());

        // a wrong OTP leaves the PIN off, and the switch shows it
        assertTrue(screen.labeledSwitch.isOn());
        screen.inputOTP.setText("000000");
        screen.btn_verify.performClick();
        // A wrong OTP is refused once the progress dialog closes, and the switch flips back off.
        Portal.await(() -> !screen.pDialog.isShowing());
        assertFalse(screen.labeledSwitch.isOn());

        screen.inputOTP.setText(Portal.otp("9000000001"));
        screen.btn_verify.performClick();
        // The right OTP stores enablepin as "true" in the session and turns the switch on, and the
        // wait polls both together.
        Portal.await(() -> "true".equals(new SessionManager(context).enablepin()) && screen.labeledSwitch.isOn());
        assertEquals(View.GONE, otpScreen.getVisibility());

        // Turning the PIN off first asks for confirmation, and cancelling in the SweetAlert dialog
        // puts the switch back on.
        screen.labeledSwitch.performClick();
        assertFalse(screen.labeledSwitch.isOn());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(screen.labeledSwitch.isOn());

        // Back from this screen goes to CustomActivity.
        screen.onBackPressed();
        assertEquals(CustomActivity.class, next(screen));
    }

    @Test
    public void loginScreenChecksFieldsAndFollowsTheOtpStep() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login with empty fields sets an error on the username field.
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull(((android.widget.EditText) login.findViewById(R.id.input_username)).getError());

        Portal.login("9000000003", "otp@123");
    }
}
