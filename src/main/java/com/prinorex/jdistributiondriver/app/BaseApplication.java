/*
 * Sets up process-wide services when the app process starts: MMKV storage, xUtils, Ping++ with
 * debug off, activity lifecycle tracking, crash handling and recovery, the cloud push channel, two
 * preloaded alert sounds and a foreground listener. Order matters: MMKV is initialized before push
 * registration because the asynchronous registration callback writes the device id through mmkv.
 * The static baceContext and the static sound helper let other classes reach the application
 * context and play the sounds without holding this instance. playSound depends on onCreate having
 * already loaded the sounds.
 */
package com.prinorex.jdistributiondriver.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.crash.MyCrashCallback;
import com.prinorex.jdistributiondriver.socket.receiver.AppFrontBackHelper;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.prinorex.jdistributiondriver.utils.CrashHandler;
import com.pingplusplus.android.Pingpp;
import com.rennolio.commlib.utils.AppUtils;
import com.rennolio.commlib.utils.SoundPoolHelper;
import com.rennolio.commlib.utils.observer.ObserverTools;
import com.tencent.mmkv.MMKV;
import com.zxy.recovery.core.Recovery;

import org.xutils.x;

public class BaseApplication extends Application {
    /**
     * Assigned at the top of onCreate, before any other setup step, so it is already set while the
     * later steps run.
     */
    public static Context baceContext;
    public AppDataGetUtil appDataGetUtil;
    public static boolean isOpen = false;
    public static final String PUSH_TOKEN_FLAG = "PUSH_TOKEN_FLAG";

    /**
     * Default MMKV store, opened in onCreate. The push registration callback writes the device id
     * into it.
     */
    private MMKV mmkv;

    @Override
    public void onCreate() {
        super.onCreate();
        baceContext = this;

        // MMKV.initialize has to run before defaultMMKV, because opening a store needs the
        // library's storage root set up first.
        MMKV.initialize(this);
        mmkv = MMKV.defaultMMKV();

        x.Ext.init(this);// 初始化
        x.Ext.setDebug(false);

        Pingpp.DEBUG = false;

        // Registering the helper as lifecycle callbacks lets it receive the create, resume and
        // destroy events of every activity in the process.
        if (appDataGetUtil == null) {
            appDataGetUtil = new AppDataGetUtil();
            registerActivityLifecycleCallbacks(appDataGetUtil);
        }

        CrashHandler.getInstance().init(getApplicationContext());

        // On a crash, Recovery restores the activity stack, uses GroupMainActivity as the main
        // page and reports to MyCrashCallback. silent(false, …) keeps its recovery screen visible.
        Recovery.getInstance().
                debug(true)
                .recoverInBackground(false)
                .recoverStack(true)
                .mainPage(GroupMainActivity.class)
                .recoverEnabled(true)
                .callback(new MyCrashCallback())
                .silent(false, Recovery.SilentMode.RECOVER_ACTIVITY_STACK)
                .init(this);

        initCloudChannel(this);

        // The chained loads register two raw sounds under the keys "order" and "order_time".
        // playSound looks sounds up by these keys.
        soundPoolHelper = new SoundPoolHelper(2, 3);
        soundPoolHelper.load(this, "order", R.raw.newtimeorder).load(this, "order_time", R.raw.newappointmentorder);

        backMonitoring();
    }


    /**
     * App前后台切换监听
     */
    private void backMonitoring() {
        // Each return to the foreground posts NETTYSOCKET_STARTTAKING through ObserverTools, so
        // observers of that key are told to resume. Going to the background does nothing.
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                ObserverTools.getInstance().postNotifications(APIPrivate.NETTYSOCKET_STARTTAKING);
            }

            @Override
            public void onBack() {

            }
        });
    }


    private static SoundPoolHelper soundPoolHelper;

    /**
     * title is a key given at load time. For example, playSound("order") plays newtimeorder.
     */
    public static void playSound(String title) {
        soundPoolHelper.play((title));
    }


    private void initCloudChannel(Context applicationContext) {
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setDebug(false);
        pushService.setNotificationSmallIcon(R.drawable.ic_notification);
        // 获取deviceId推送通道初始化
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String s) {

                Log.d("推送配置", "初始化推送成功:" + pushService.getDeviceId());
                // Saving the id under PUSH_TOKEN_FLAG and passing it to AppUtils lets later code
                // read it without asking the push service again.
                mmkv.putString(PUSH_TOKEN_FLAG, pushService.getDeviceId());

                AppUtils.upDateDeviceId(pushService.getDeviceId());

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged. There is no retry, and any id saved on an earlier run
                // stays in MMKV.
                Log.d("推送配置", "初始化推送错误 -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);

            }
        });

        // NotificationChannel exists only from API 26, and older versions post notifications
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelId = "1";// 设置channelId
            // The app's label becomes the channel name that users see in system notification
            // settings.
            String channelName = getApplicationInfo().loadLabel(getPackageManager()).toString();// 设置channelName
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription("正在后台运行中");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Android reads this as alternating off and on durations in milliseconds, starting
            // with off: wait 100, vibrate 200, wait 300, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }


}
