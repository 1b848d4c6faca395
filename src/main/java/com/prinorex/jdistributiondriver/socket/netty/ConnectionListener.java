package com.prinorex.jdistributiondriver.socket.netty;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

/**
 * A failed connect marks the connection failed, which schedules a reconnect.
 */
public class ConnectionListener implements ChannelFutureListener {
    @Override
    public void operationComplete(ChannelFuture future) {
        if (!future.isSuccess()) {
            NettyConnect.getInstance().setConnectState(-1);
        }
    }
}
