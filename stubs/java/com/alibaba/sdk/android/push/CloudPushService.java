// Stand-in for the Aliyun push SDK (the push service): registering gives this install a device id,
// a random UUID kept in SharedPreferences, reported through onSuccess on the main looper.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class CloudPushService {
    private final Context context;
    private String deviceId;
    private boolean debug;
    private int smallIcon;

    public CloudPushService(Context context) {
        this.context = context;
    }

    public void setDebug(boolean debug) { this.debug = debug; }
    public void setNotificationSmallIcon(int resId) { smallIcon = resId; }

    public void register(Context ctx, final CommonCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
        final String response = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(response));
    }

    /** Null until register has run, as with the real service. */
    public String getDeviceId() { return deviceId; }
}
