/*
 * Static checks of device state: whether a location provider is on and whether a network is
 * connected.
 */
package com.prinorex.jdistributiondriver.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.xutils.x;

public class MNetwork {

    /**
     * True when the GPS or the network location provider is switched on.
     */
    public static boolean isOpenLocService(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, and a missing LocationManager counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isNetConnect() {
        // Uses the xUtils application context, so no Context argument is needed, but x.app() must
        // already be set up.
        ConnectivityManager cm = (ConnectivityManager) x.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns false when there is no active network or when it is not yet connected.
        return info != null && info.isConnected();
    }
}
