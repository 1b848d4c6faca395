/*
 * Restarts the socket service only when BaseApplication.isOpen is true. It stops SocketService,
 * waits three seconds on an xUtils background task, then starts the service again.
 */
package com.prinorex.jdistributiondriver.utils;

import android.content.Intent;

import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.socket.service.SocketService;

import org.xutils.common.task.AbsTask;
import org.xutils.x;

public class ServerReStart {


    public static void ReStart() {
        if (BaseApplication.isOpen == false) {
            return;
        }
        StartService();
        x.app().stopService(new Intent(x.app(), SocketService.class));
        x.task().start(new AbsTask<Object>() {
            @Override
            protected Object doBackground() throws Throwable {
                // If this sleep is interrupted, onError runs instead of onSuccess and does
                // nothing, so the service stays stopped.
                Thread.sleep(3000);
                return null;
            }

            @Override
            protected void onSuccess(Object result) {
                // Runs only after the three-second wait completes, so the start always follows the
                // earlier stop.
                x.app().startService(new Intent(x.app(), SocketService.class));
            }

            @Override
            protected void onError(Throwable ex, boolean isCallbackError) {
            }
        });

    }

    private static void StartService() {
        x.task().autoPost(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

}
