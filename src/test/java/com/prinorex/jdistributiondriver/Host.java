package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.socket.netty.NettyConnect;
import com.prinorex.jdistributiondriver.ui.SplashActivity;
import com.prinorex.jdistributiondriver.ui.account.LoginActivity;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.rennolio.commlib.push.MessageCenter;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;
import com.rennolio.commlib.utils.observer.ObserverTools;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Does the Android system's part for the app under Robolectric: the application comes from the manifest, the backend
 * replacement runs in-process (fresh seed data for every test, same port all run long), the config URL reaches it
 * through the JVM's http proxy setting, the main looper runs while HTTP and timers work, and activities the app
 * starts are launched.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    static int port;
    protected Application app;

    @Before
    public void boot() throws Exception {
        Backend.stop();
        port = Backend.start(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        app = RuntimeEnvironment.getApplication();
        // A new process: none of the observers, callbacks, socket or online flag of earlier tests' activities, a
        // location client with no fix yet, and FileProvider's static cache forgets the earlier process's files dir.
        ObserverTools.getInstance().removeAll();
        AMAPLocationUtils.getInstance().initLocation(app);
        MessageCenter.INSTANCE.removeCallBackAll();
        stopSocket();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopSocket() {
        BaseApplication.isOpen = false;
        NettyConnect.getInstance().stopSocket();
    }

    /** Runs the main looper until the condition holds. */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Waits until the app starts an activity, checks it is the expected one and launches it. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return launch(type, started[0]);
    }

    /**
     * Launches a started activity as Android does: when the manifest makes it singleTop and one is on top, that one
     * gets the intent (onNewIntent) instead of a second instance being built.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        Activity top = ((BaseApplication) RuntimeEnvironment.getApplication()).appDataGetUtil.getTopActivity();
        try {
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            if (mode == ActivityInfo.LAUNCH_SINGLE_TOP && type.isInstance(top) && !top.isFinishing()) {
                ReflectionHelpers.callInstanceMethod(Activity.class, top, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
                return type.cast(top);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app from its launcher activity and follows it to the login screen. */
    protected LoginActivity start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(LoginActivity.class);
    }

    /** Starts the app and submits the seeded driver's phone and password on the login screen. */
    protected void submitLogin() {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.user_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Logs the seeded driver in through the login screen and returns the main screen it opens. */
    protected GroupMainActivity login() {
        submitLogin();
        return next(GroupMainActivity.class);
    }

    /** The position fix the location manager holds as its last known one. */
    protected void lastKnownFix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }
}
