/*
 * Sends the last stored location over the WebSocket on the channel's own event loop, starting
 * three seconds after startConnect and repeating every ten seconds. startConnect stores the
 * handler and (re)schedules the task. The future and clientHandler fields are shared between the
 * scheduled task, the write listener and startConnect. sendLocation stops the schedule and sets
 * NettyConnect's state to -1 when it has no location, no handler or a closed channel, and it posts
 * network state 3 when location service is off. The singleton also listens to each write, so a
 * failed send cancels the schedule, closes the channel and sets the state to -1.
 */
package com.prinorex.jdistributiondriver.socket.netty;

import com.google.gson.Gson;
import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.socket.entiy.LocationBean;
import com.prinorex.jdistributiondriver.socket.entiy.NettyMessageCode;
import com.prinorex.jdistributiondriver.utils.MNetwork;
import com.rennolio.commlib.entity.TraceLocationBean;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;
import com.rennolio.commlib.utils.observer.ObserverTools;
import com.tencent.mmkv.MMKV;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.util.concurrent.ScheduledFuture;

import java.util.concurrent.TimeUnit;

import org.xutils.x;

public class NettyFixedRate implements ChannelFutureListener {
    private static final NettyFixedRate INSTANCE=new NettyFixedRate();
    /**
     * Null means no task is scheduled; stopFixedRate returns the field to null after cancelling.
     */
    private ScheduledFuture<?> future;
    private WebSocketClientHandler clientHandler;
    private TraceLocationBean location;

    private MMKV mmkv=MMKV.defaultMMKV();
    public static NettyFixedRate getInstance() {
        return INSTANCE;
    }

    private NettyFixedRate() {
    }

    private void stopFixedRate(){
        if (future!=null) {
            // cancel(false) lets a run that is already in progress finish instead of interrupting
            // it.
            future.cancel(false);
            future=null;
        }
    }

    /**
     * A repeated call cancels the old schedule before creating a new one, so one task runs per
     * instance. synchronized keeps two callers from both scheduling at once.
     */
    public synchronized void startConnect(WebSocketClientHandler clientHandler) {
        this.clientHandler=clientHandler;
        if (future==null){
            future=clientHandler.channelPromise.channel().eventLoop().scheduleAtFixedRate(()->sendLocation(),3,10, TimeUnit.SECONDS);
        }else {
            stopFixedRate();
            future=clientHandler.channelPromise.channel().eventLoop().scheduleAtFixedRate(()->sendLocation(),3,10, TimeUnit.SECONDS);
        }
    }

    private void sendLocation(){
        if (MNetwork.isOpenLocService(BaseApplication.baceContext)){
            // The stored location is read fresh on each tick; null means none has been stored yet.
            location= AMAPLocationUtils.getInstance().getLastMMKV();
            if (location!=null&&clientHandler!=null&&clientHandler.channelPromise.channel().isOpen()){
                LocationBean locationBean=new LocationBean();
                locationBean.setCodeType(4);
                locationBean.setLatitude(location.getmLatitude());
                locationBean.setLongitude(location.getmLongitude());
                locationBean.setBearing(location.getmBearing());
                locationBean.setmSpeed(location.getmSpeed());
                locationBean.setTime(location.getmTime());
                locationBean.setLocationType(location.getLocationType());
                // Passing this as the listener routes each write result to operationComplete.
                clientHandler.channelPromise.channel().writeAndFlush(new TextWebSocketFrame(new Gson().toJson(locationBean))).addListener(this);
            }else {
                stopFixedRate();
                NettyConnect.getInstance().setConnectState(-1);
            }
        }else {
            // Only the location-service check fails here, so the state posted is 3 and, unlike the
            // branch above, the connect state is left unchanged.
            x.task().autoPost(() -> ObserverTools.getInstance().postNotification("NETTYSOCKET_NETWORKSTATE",new NettyMessageCode(3)));
            stopFixedRate();
        }
    }

    @Override
    public void operationComplete(ChannelFuture future) {
        if (!future.isSuccess()){
            stopFixedRate();
            // The parameter future shadows the field, so here it is the write's ChannelFuture and
            // channel() is the socket channel.
            future.channel().close();
           NettyConnect.getInstance().setConnectState(-1);
        }
    }
}
