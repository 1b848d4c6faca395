// Stand-in for the Grantor permission library: checks the permissions with Context.checkPermission and
// answers at once: all held -> permissionGranted(all), else permissionDenied(the missing ones).
// It shows no request dialog (the real one asks through its own activity first), so a permission
// must already be granted (on a device by the settings, under Robolectric by the test).
package com.github.dfqin.grantor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public final class PermissionsUtil {
    private PermissionsUtil() {
    }

    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkPermission(p, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) listener.permissionGranted(permissions);
        else listener.permissionDenied(missing.toArray(new String[0]));
    }
}
