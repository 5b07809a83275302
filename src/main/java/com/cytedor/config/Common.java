package com.cytedor.config;

import android.content.Context;
import android.location.LocationManager;

/**
 * Device checks shared by the screens.
 */
public class Common {

    public Common(Context context) {
    }

    /** Whether a location provider (GPS or network) is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
