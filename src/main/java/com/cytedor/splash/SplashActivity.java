package com.cytedor.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytedor.activity.CustomActivity;
import com.cytedor.activity.LoginActivity;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;

/**
 * Routes the start: a stored session (a token other than "00", not logged out) goes to the
 * dashboard host, anything else to the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager session = new SessionManager(getApplicationContext());
        String token = session.getUSER_API_TOKEN();
        boolean loggedIn = !token.isEmpty() && !token.equals(AppConfig.USER_TOKEN)
                && !session.getUSER_LOGIN().equals(AppConfig.USER_LOGOUT);
        startActivity(new Intent(this, loggedIn ? CustomActivity.class : LoginActivity.class));
        finish();
    }
}
