/*
 * Detects the whole app moving between foreground and background by counting activity starts and
 * stops through callbacks that register adds to the application. Only the steps from 0 to 1 and
 * from 1 to 0 notify the listener, so moving between the app's own activities fires nothing. A
 * null listener is allowed; it only skips the notifications.
 */
package com.prinorex.jdistributiondriver.socket.receiver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities: the first start means the app came to the front, the last stop that
 * it went to the back.
 */
public class AppFrontBackHelper {
    private OnAppStatusListener listener;
    /**
     * Only starts and stops after register are counted. If an activity started before registration
     * stops, the count drops to -1, so the next start reaches 0 and onFront does not fire.
     */
    private int activityCount = 0;

    public void register(Application application, OnAppStatusListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: A starts (count 1, onFront). A opens B, and B starts (count 2) before A
            // stops (count 1), so no listener call is made.
            activityCount++;
            if (activityCount == 1 && listener != null) {
                listener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Leaving the last screen stops it with the count at 1, and it falls to 0, which calls
            // onBack.
            activityCount--;
            if (activityCount == 0 && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
