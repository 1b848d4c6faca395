/*
 * Builds a geo URI for the route's end point and asks the package manager which apps can open it.
 * It then lets the user choose one of them in a dialog; with none installed it shows a toast
 * instead.
 */
package com.rennolio.commlib.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.rennolio.commlib.entity.MyLatlng;

import java.util.List;

public class MapUtil {

    /**
     * Lets the driver pick an installed map app and opens it on the route's end point.
     */
    public static void showMapPicker(final Context context, MyLatlng latlng) {
        String point = latlng.getEndLatitude() + "," + latlng.getEndLongitude();
        // With end 31.2, 121.5 and name A the URI is geo:31.2,121.5?q=31.2,121.5(A); the name is
        // URI-encoded so that spaces in it do not break the URI.
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(latlng.getEndName()) + ")"));
        PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        if (apps.isEmpty()) {
            Toast.makeText(context.getApplicationContext(), "未安装地图导航应用", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).loadLabel(pm).toString();
        }
        new AlertDialog.Builder(context)
                .setTitle("选择导航")
                .setItems(names, (dialog, which) -> {
                    // The dialog items follow the order of apps, so which indexes the same entry;
                    // setPackage sends the intent to that app alone.
                    intent.setPackage(apps.get(which).activityInfo.packageName);
                    context.startActivity(intent);
                })
                .show();
    }
}
