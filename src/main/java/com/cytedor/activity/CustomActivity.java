package com.cytedor.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.fragments.HomeFragment;
import com.cytedor.listener.BalUpdateListener;
import com.cytedor.model.RechargeBean;

/**
 * Hosts the dashboard (HomeFragment) and takes its reports through the
 * AppConfig.BALUPDATELISTENER_CUSTOMTAB slot: "logout" returns to the login screen, "loc" stores
 * the device's last known location in the session.
 */
public class CustomActivity extends AppCompatActivity implements BalUpdateListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HomeFragment copies this slot in its onCreate, so it is set before the fragment is added.
        AppConfig.BALUPDATELISTENER_CUSTOMTAB = this;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, HomeFragment.newInstance()).commit();
        }
    }

    @Override
    public void onUpdate(SessionManager session, RechargeBean recharge, String response, String format) {
        if ("logout".equals(format)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if ("loc".equals(format)) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        session.setLocation(String.valueOf(location.getLatitude()),
                                String.valueOf(location.getLongitude()));
                        return;
                    }
                }
            } catch (SecurityException e) {
                // no location permission: the session keeps its last location
            }
        }
    }
}
