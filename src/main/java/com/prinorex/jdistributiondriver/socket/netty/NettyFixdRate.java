package com.prinorex.jdistributiondriver.socket.netty;

import com.google.gson.Gson;
import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.socket.entiy.LoactionBean;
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

public class NettyFixdRate implements ChannelFutureListener {
    private static final NettyFixdRate INSTANCE=new NettyFixdRate();
    private ScheduledFuture<?> future;
    private WebSocketClientHandler ClientHandler;
    private TraceLocationBean location;

    private MMKV mmkv=MMKV.defaultMMKV();
    public static NettyFixdRate getInstance() {
        return INSTANCE;
    }

    private NettyFixdRate() {
    }

    private void stopFixdRate(){
        if (future!=null) {
            future.cancel(false);
            future=null;
        }
    }

    public synchronized void startConnect(WebSocketClientHandler clientHandler) {
        this.ClientHandler=clientHandler;
        if (future==null){
            future=ClientHandler.channelPromise.channel().eventLoop().scheduleAtFixedRate(()->sendLoaction(),3,10, TimeUnit.SECONDS);
        }else {
            stopFixdRate();
            future=ClientHandler.channelPromise.channel().eventLoop().scheduleAtFixedRate(()->sendLoaction(),3,10, TimeUnit.SECONDS);
        }
    }

    private void sendLoaction(){
        if (MNetwork.isOpenLocService(BaseApplication.baceContext)){
            location= AMAPLocationUtils.getInstance().getLastMMKV();
            if (location!=null&&ClientHandler!=null&&ClientHandler.channelPromise.channel().isOpen()){
                LoactionBean locationBean=new LoactionBean();
                locationBean.setCodeType(4);
                locationBean.setLatitude(location.getmLatitude());
                locationBean.setLongitude(location.getmLongitude());
                locationBean.setBearing(location.getmBearing());
                locationBean.setmSpeed(location.getmSpeed());
                locationBean.setTime(location.getmTime());
                locationBean.setLocationType(location.getLocationType());
                ClientHandler.channelPromise.channel().writeAndFlush(new TextWebSocketFrame(new Gson().toJson(locationBean))).addListener(this);
            }else {
                stopFixdRate();
                NettyConnect.getInstance().setConnectState(-1);
            }
        }else {
            x.task().autoPost(() -> ObserverTools.getInstance().postNotification("NETTYSOCKET_NETWORKSTATE",new NettyMessageCode(3)));
            stopFixdRate();
        }
    }

    @Override
    public void operationComplete(ChannelFuture future) {
        if (!future.isSuccess()){
            stopFixdRate();
            future.channel().close();
           NettyConnect.getInstance().setConnectState(-1);
        }
    }
}
