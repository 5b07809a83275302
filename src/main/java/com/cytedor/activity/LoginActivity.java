/*
 * Logs a user in, in one or two steps. login() sends the username and password with LoginRequest,
 * and the reply comes to onStatus. That reply either shows the OTP panel, shows an error dialog,
 * or on SUCCESS requests the user's settings. verifyOtp() sends the OTP, and its reply comes
 * through the same onStatus. The dashboard opens only from the settings callback.
 */
package com.cytedor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cytedor.R;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.listener.RequestListener;
import com.cytedor.requestmanager.LoginRequest;
import com.cytedor.requestmanager.SettingsRequest;

import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The login screen: username and password go to the portal through LoginRequest; a user whose
 * login asks for an OTP enters it in the OTP field that then shows. After a login the user's
 * settings are fetched, and the dashboard opens once they have been answered.
 */
public class LoginActivity extends AppCompatActivity implements RequestListener {

    private EditText inputUsername;
    private EditText inputPassword;
    private EditText inputOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        inputUsername = findViewById(R.id.input_username);
        inputPassword = findViewById(R.id.input_password);
        inputOtp = findViewById(R.id.input_otp);
        // Both buttons report to this activity's onStatus, so one handler serves the password step
        // and the OTP step.
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.btn_verify).setOnClickListener(v -> verifyOtp());
    }

    private void login() {
        String username = inputUsername.getText().toString().trim();
        String password = inputPassword.getText().toString().trim();
        // The username is checked first, so with both fields empty only the username error shows;
        // the request goes out only when both fields are non-empty after trimming.
        if (username.isEmpty()) {
            inputUsername.setError(getString(R.string.err_msg_login_username));
        } else if (password.isEmpty()) {
            inputPassword.setError(getString(R.string.err_msg_login_password));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(AppConfig.USERNAME, username);
            params.put(AppConfig.PWD, password);
            params.put(AppConfig.FORMAT, AppConfig.JSON);
            LoginRequest.getInstance(getApplicationContext())
                    .serverRequest(this, username, "0", true, AppConfig.USER_LOGIN_URL, params);
        }
    }

    private void verifyOtp() {
        String otp = inputOtp.getText().toString().trim();
        if (otp.isEmpty()) {
            inputOtp.setError(getString(R.string.err_msg_otp));
            return;
        }
        // The username is read again from its field rather than kept from the first step, and the
        // password is not sent with the OTP.
        String username = inputUsername.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.USERNAME, username);
        params.put(AppConfig.OTP, otp);
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        LoginRequest.getInstance(getApplicationContext())
                .serverRequest(this, username, "0", true, AppConfig.USER_LOGIN_OTP_URL, params);
    }

    @Override
    public void onStatus(String status, String message) {
        // Any status other than SUCCESS and LOGINOTP, including a lowercase one, shows the message
        // in an error dialog; a null status throws.
        if (status.equals("SUCCESS")) {
            Map<String, String> params = new HashMap<>();
            // The token is read from the session at this moment, so it must already be stored when
            // SUCCESS is reported, or getUSER_API_TOKEN's default is sent.
            params.put(AppConfig.API_TOKEN, new SessionManager(this).getUSER_API_TOKEN());
            params.put(AppConfig.FORMAT, AppConfig.JSON);
            SettingsRequest.getInstance(getApplicationContext()).serverRequest((settings, text) -> {
                // The callback ignores both of its arguments, so the dashboard opens whatever the
                // settings reply holds; finish() takes the login screen off the back stack.
                startActivity(new Intent(this, CustomActivity.class));
                finish();
            }, AppConfig.SETTINGS_URL, params);
        } else if (status.equals("LOGINOTP")) {
            findViewById(R.id.otp_screen).setVisibility(View.VISIBLE);
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.oops))
                    .setContentText(message)
                    .show();
        }
    }
}
