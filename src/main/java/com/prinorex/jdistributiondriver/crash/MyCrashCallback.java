/*
 * Receives crash details from the Recovery library and logs each piece under one tag. Only the
 * exception summary is also appended to the Journal file, so the stack trace, the cause and the
 * Throwable reach the log alone.
 */
package com.prinorex.jdistributiondriver.crash;

import android.util.Log;

import com.prinorex.jdistributiondriver.utils.Journal;
import com.zxy.recovery.callback.RecoveryCallback;

/**
 * Recovery reports a crash here: it is logged and its place written to the Journal.
 */
public class MyCrashCallback implements RecoveryCallback {
    private static final String TAG = "MyCrashCallback";

    @Override
    public void stackTrace(String stackTrace) {
        Log.e(TAG, "stackTrace:" + stackTrace);
    }

    @Override
    public void cause(String cause) {
        Log.e(TAG, "cause:" + cause);
    }

    @Override
    public void exception(String throwExceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {
        String msg = " 崩溃:" + throwExceptionType + " at " + throwClassName + "." + throwMethodName + ":" + throwLineNumber;
        Log.e(TAG, msg);
        Journal.writeTxtToFile(msg);
    }

    @Override
    public void throwable(Throwable throwable) {
        Log.e(TAG, "throwable", throwable);
    }
}
