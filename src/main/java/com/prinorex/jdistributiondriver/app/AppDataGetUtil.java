/*
 * Tracks the activity currently in front once this object is registered for activity lifecycle
 * callbacks, so other code can reach it through getTopActivity. Each creation or resume overwrites
 * the field. A destruction clears it only when the destroyed activity is the stored one.
 */
package com.prinorex.jdistributiondriver.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity that was last created or resumed.
 */
public class AppDataGetUtil implements Application.ActivityLifecycleCallbacks {
    private Activity topActivity;

    /**
     * Returns null before any activity is created and after the stored one is destroyed, so
     * callers must check for null.
     */
    public Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps a newer activity in place when an older one further back is
        // destroyed after it.
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
