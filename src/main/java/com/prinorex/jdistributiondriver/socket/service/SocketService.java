/*
 * Ties the Netty socket connection to this Android service's lifecycle through notifications on
 * the shared observer hub. onCreate registers two observers: one stops the socket, and the other
 * posts a network-state notification carrying code 1 and then connects, but only when
 * BaseApplication.isOpen is set and the connection state is zero or below. onStartCommand posts
 * the start notification on every start, and onDestroy stops the socket.
 */
package com.prinorex.jdistributiondriver.socket.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.socket.entiy.NettyMessageCode;
import com.prinorex.jdistributiondriver.socket.netty.NettyConnect;
import com.rennolio.commlib.utils.observer.ObserverTools;

public class SocketService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        ObserverTools.getInstance().addOneObserver("NETTYSOCKET_STOPTAKING", (o, arg) -> {
            NettyConnect.getInstance().stopSocket();
        });
        ObserverTools.getInstance().addOneObserver("NETTYSOCKET_STARTTAKING", (o, arg) -> {
            if (BaseApplication.isOpen && NettyConnect.getInstance().getConnectState() <= 0) {  //--连接状态
                int connect = 1;
                ObserverTools.getInstance().postNotification("NETTYSOCKET_NETWORKSTATE", new NettyMessageCode(connect));
                NettyConnect.getInstance().connectServer();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start asks for the connection; the observer above connects only while isOpen.
        ObserverTools.getInstance().postNotification("NETTYSOCKET_STARTTAKING");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        NettyConnect.getInstance().stopSocket();
        super.onDestroy();
    }
}
