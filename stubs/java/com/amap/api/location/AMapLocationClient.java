// Stand-in for the AMap location SDK (a device): reads positions from Android's LocationManager
// (GPS last known fix plus requestLocationUpdates, so a Robolectric ShadowLocationManager fix is
// seen) and reports one to the listener every interval ms on the main looper (error 12 without a fix).
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager lm;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Location latest;
    private boolean started;
    private boolean background;

    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location location) { latest = location; }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation l = getLastKnownLocation();
            if (listener != null) listener.onLocationChanged(l != null ? l : AMapLocation.noFix());
            if (option.onceLocation) stopLocation();
            else main.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
        lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        if (started) return;
        started = true;
        try {
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0f, updates, Looper.getMainLooper());
        } catch (RuntimeException e) {
            // no permission or no GPS provider: only the last known fix is read
        }
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
        try {
            lm.removeUpdates(updates);
        } catch (RuntimeException ignored) {
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The newest fix the device has (from updates or the GPS last known location), or null. */
    public AMapLocation getLastKnownLocation() {
        Location known = null;
        try {
            known = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (RuntimeException ignored) {
        }
        Location best = latest == null || (known != null && known.getTime() > latest.getTime()) ? known : latest;
        if (best == null) return null;
        AMapLocation l = new AMapLocation(best);
        if (option.needAddress) l.nameAddress();
        return l;
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) { background = true; }
    public void disableBackgroundLocation(boolean removeNotification) { background = false; }
}
