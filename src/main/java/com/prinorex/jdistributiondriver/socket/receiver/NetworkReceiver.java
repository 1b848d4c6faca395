package com.prinorex.jdistributiondriver.socket.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinorex.jdistributiondriver.utils.MNetwork;
import com.prinorex.jdistributiondriver.utils.ServerReStart;

/**
 * On connectivity changes: once the network comes back after being lost, the socket service is
 * restarted.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private boolean lost = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MNetwork.isNetConnect()) {
            lost = true;
        } else if (lost) {
            lost = false;
            ServerReStart.ReStart();
        }
    }
}
