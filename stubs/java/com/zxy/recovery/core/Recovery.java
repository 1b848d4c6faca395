// Stand-in for the Recovery crash library: init installs a default uncaught-exception handler that
// reports the crash to the callback and then hands it on to the previous handler (no recovery UI).
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;

import com.zxy.recovery.callback.RecoveryCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Recovery {
    public enum SilentMode { RECOVER_ACTIVITY_STACK }

    private static final Recovery INSTANCE = new Recovery();
    /**
     * These settings and the two below are stored but never read here, while the library itself
     * acts on them when it handles a crash.
     */
    private boolean debug, recoverInBackground, recoverStack = true, recoverEnabled = true, silent;
    private Class<? extends Activity> mainPage;
    private SilentMode silentMode;
    private RecoveryCallback callback;
    private boolean installed;

    public static Recovery getInstance() { return INSTANCE; }

    public Recovery debug(boolean debug) { this.debug = debug; return this; }
    public Recovery recoverInBackground(boolean b) { recoverInBackground = b; return this; }
    public Recovery recoverStack(boolean b) { recoverStack = b; return this; }
    public Recovery mainPage(Class<? extends Activity> page) { mainPage = page; return this; }
    public Recovery recoverEnabled(boolean b) { recoverEnabled = b; return this; }
    public Recovery callback(RecoveryCallback callback) { this.callback = callback; return this; }
    public Recovery silent(boolean silent, SilentMode mode) { this.silent = silent; silentMode = mode; return this; }

    public void init(Context context) {
        if (installed) return;
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, t) -> {
            if (callback != null) {
                try {
                    report(t);
                } catch (RuntimeException ignored) {
                    // a failing callback must not hide the crash
                }
            }
            if (previous != null) previous.uncaughtException(thread, t);
        });
    }

    private void report(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        callback.stackTrace(sw.toString());
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        callback.cause(root.toString());
        StackTraceElement[] st = root.getStackTrace();
        StackTraceElement top = st.length > 0 ? st[0] : null;
        callback.exception(root.getClass().getName(), top != null ? top.getClassName() : "", top != null ? top.getMethodName() : "", top != null ? top.getLineNumber() : -1);
        callback.throwable(t);
    }
}
