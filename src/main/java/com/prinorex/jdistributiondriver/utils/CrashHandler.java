/*
 * Installs a process-wide crash hook. init stores the context and the handler installed before it,
 * then sets the singleton as the default. Each uncaught exception is logged, appended with its
 * stack trace to the Journal, and passed on to the earlier handler.
 */
package com.prinorex.jdistributiondriver.utils;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes an uncaught exception to the Journal, then hands it on to the handler set before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set in init and needed for the package name in the journal line.
     */
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // This must be read before the set below, otherwise the stored handler would be this
        // object and would call itself forever.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        Log.e("CrashHandler", "thread " + t.getName(), e);
        // The handler is only installed by init, after context is set, so context is not null
        // here.
        Journal.writeTxtToFile(" " + context.getPackageName() + " 线程" + t.getName() + "异常:\n" + writer);
        // Chaining lets the earlier handler do its usual work, such as ending the process on
        // Android. With no earlier handler, the exception is only logged and written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
