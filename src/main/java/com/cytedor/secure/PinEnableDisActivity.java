/*
 * Lets the user turn the PIN requirement on or off through a server exchange confirmed by an OTP.
 * The switch or the enable/disable button sends a request to the enable or disable endpoint,
 * chosen by the session's enablepin value, and a "PIN" reply opens the OTP panel. Submitting the
 * OTP goes to the matching verify endpoint, and a "PINV" reply then requests the user's settings.
 * The "SET" reply redraws the switch and button label from the session, and any other status shows
 * the result as a warning and puts the switch back. All replies reach onStatus because the
 * activity is its own RequestListener.
 */
package com.cytedor.secure;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytedor.R;
import com.cytedor.activity.CustomActivity;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.config.CommonsObjects;
import com.cytedor.listener.RequestListener;
import com.cytedor.requestmanager.SettingsRequest;

import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class PinEnableDisActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "PinEnableDisActivity";
    public static long BACK_PRESS;
    public Context CONTEXT;
    /**
     * Every branch in this class reads the session's enablepin string, "true" or anything else, to
     * decide what to send or draw; the switch only displays that value.
     */
    public SessionManager session;
    public ProgressDialog pDialog;
    public EditText inputOTP;
    public TextView errorinputotp;
    public LabeledSwitch labeledSwitch;
    public Button btn_verify;
    public RequestListener requestListener;

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches the window to always-visible when the
        // OTP is missing.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_pinenabledis);
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        // Non-cancelable, so during enable, disable and verify requests the user waits for
        // onStatus to dismiss it.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.enable_disable));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle navigation icon press
                Intent intent = new Intent(CONTEXT, CustomActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }
        });
        labeledSwitch = findViewById(R.id.switch_btn);
        if (session.enablepin().equals("true")) {
            labeledSwitch.setLabelOn("ON");
            labeledSwitch.setOn(true);
        } else {
            labeledSwitch.setLabelOff("OFF");
            labeledSwitch.setOn(false);
        }
        // Turning the PIN off needs a confirmation, but turning it on sends the request at once.
        // In both cases the switch shows the requested state before any reply. Cancel, a failed
        // reply or no network restores it from the session.
        labeledSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The branch reads the session rather than the switch, so a session value of
                // "true" leads to the disable path and its confirmation whatever the switch shows
                // after the tap.
                if (session.enablepin().equals("true")) {
                    labeledSwitch.setLabelOff("OFF");
                    labeledSwitch.setOn(false);
                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(CONTEXT.getResources().getString(R.string.are))
                            .setContentText(CONTEXT.getResources().getString(R.string.pin_disable))
                            .setCancelText(CONTEXT.getResources().getString(R.string.cancel))
                            .setConfirmText(CONTEXT.getResources().getString(R.string.Continue))
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Cancel sends nothing and redraws the switch from the
                                    // session, undoing the OFF drawn just above.
                                    sDialog.dismissWithAnimation();
                                    if (session.enablepin().equals("true")) {
                                        labeledSwitch.setLabelOn("ON");
                                        labeledSwitch.setOn(true);
                                    } else {
                                        labeledSwitch.setLabelOff("OFF");
                                        labeledSwitch.setOn(false);
                                    }
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();

                                    // enable_disable_pin reads the session again, so while it is
                                    // still "true" the call goes to DISABLEPIN_URL.
                                    enable_disable_pin();
                                }
                            }).show();
                } else {
                    labeledSwitch.setLabelOn("ON");
                    labeledSwitch.setOn(true);
                    enable_disable_pin();
                }
            }
        });
        btn_verify = findViewById(R.id.btn_verify);
        // This label is chosen here from the state at creation, and again on each "SET" reply.
        if (session.enablepin().equals("true")) {
            btn_verify.setText(getString(R.string.disable_pin));
        } else {
            btn_verify.setText(getString(R.string.enable_pin));
        }
        inputOTP = findViewById(R.id.input_otp);
        errorinputotp = findViewById(R.id.errorinputotp);
        // btn_en_dis sends the enable or disable request directly, with no confirmation dialog in
        // either direction.
        findViewById(R.id.btn_en_dis).setOnClickListener(this);
        findViewById(R.id.btn_verify).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_en_dis) {
                enable_disable_pin();
            } else if (v.getId() == R.id.btn_verify) {
                // The OTP is trimmed both for the check and for the request, so surrounding spaces
                // never reach the server.
                if (validateOtp()) {
                    verifyOtp(inputOTP.getText().toString().trim());
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Returns true for any non-blank entry and hides the error. A blank or all-space entry, for
     * example "  ", shows err_msg_otp, focuses the field and returns false; any exception also
     * returns false.
     */
    private boolean validateOtp() {
        try {
            if (inputOTP.getText().toString().trim().isEmpty()) {
                errorinputotp.setText(getString(R.string.err_msg_otp));
                errorinputotp.setVisibility(View.VISIBLE);
                requestFocus(inputOTP);
                return false;
            } else {
                errorinputotp.setVisibility(View.GONE);
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * The keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Shows the progress dialog and posts only the token and the JSON format. An enablepin of
     * "true" selects DISABLEPIN_URL; anything else selects ENABLEPIN_URL. When offline, a warning
     * shows and the switch is reset from the session, because the switch listener has already
     * drawn the requested state.
     */
    public final void enable_disable_pin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                if (session.enablepin().equals("true")) {
                    CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DISABLEPIN_URL, params);
                } else {
                    CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.ENABLEPIN_URL, params);

                }
            } else {
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
                labeledSwitch.setOn(session.enablepin().equals("true"));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The verify endpoint is chosen from enablepin again, so the OTP goes in the same direction as
     * the request that produced it, as long as nothing changes enablepin between the two calls.
     * When offline, only a warning shows and the typed OTP stays.
     */
    private void verifyOtp(final String otp) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put("otp", otp);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                if (session.enablepin().equals("true")) {
                    CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DISABLEPINVERIFY_URL, params);
                } else {
                    CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.ENABLEPINVERIFY_URL, params);

                }
            } else {
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Fetches the user's settings without a progress dialog. Its reply lands in onStatus, where
     * the SET branch redraws the switch and label from the session.
     */
    private void userSettings() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                SettingsRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.SETTINGS_URL, params);
            } else {
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    @Override
    public void onStatus(String status, String result) {
        try {
            // For settings replies no dialog is showing, and hideDialog then does nothing.
            hideDialog();
            // "PIN" means the request was accepted and an OTP is expected: the OTP panel opens and
            // result is shown as a long toast.
            if (status.equals("PIN")) {
                findViewById(R.id.otp_screen).setVisibility(View.VISIBLE);
                Toast.makeText(CONTEXT, "" + result, Toast.LENGTH_LONG).show();
            } else if (status.equals("PINV")) {
                // "PINV" means the OTP was accepted: the panel closes, the field clears, and
                // userSettings requests fresh settings, whose "SET" reply then updates the screen.
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(getString(R.string.success))
                        .setContentText(result)
                        .show();
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
                inputOTP.setText("");
                userSettings();
            } else if (status.equals("SET")) {

                // The switch and the button label are redrawn from enablepin, so after a change
                // they show the session's value rather than the tap. otp_screen is hidden both
                // before and after.
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
                if (session.enablepin().equals("true")) {
                    labeledSwitch.setLabelOn("ON");
                    labeledSwitch.setOn(true);
                } else {
                    labeledSwitch.setLabelOff("OFF");
                    labeledSwitch.setOn(false);
                }
                btn_verify.setText(getString(session.enablepin().equals("true") ? R.string.disable_pin : R.string.enable_pin));
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
            } else {
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(result)
                        .show();
                // The typed OTP is cleared so that a retry starts blank.
                inputOTP.setText("");
                // The PIN state did not change, so the switch goes back to the session's.
                labeledSwitch.setOn(session.enablepin().equals("true"));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Back does not return to the previous screen: it starts CustomActivity and finishes this one,
     * the same as the toolbar's navigation icon.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CONTEXT, CustomActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
    }
}
