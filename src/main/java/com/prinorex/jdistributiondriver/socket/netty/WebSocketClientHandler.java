/*
 * Netty inbound handler for the WebSocket client channel, holding the handshaker and the promise
 * that marks the handshake as complete. Every read is passed on to RequestBody. When the channel
 * becomes active, it reports a healthy network state, requests the current waybill travel status
 * and starts NettyFixedRate with itself. Errors and user events close the channel and call
 * NettyConnect.setConnectState(-1) to schedule a reconnect.
 */
package com.prinorex.jdistributiondriver.socket.netty;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.socket.entiy.NettyMessageCode;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.push.MessageCenter;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.commlib.utils.observer.ObserverTools;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;

import org.xutils.common.Callback;
import org.xutils.x;

public class WebSocketClientHandler extends SimpleChannelInboundHandler<Object> {

    private static String TAG = "NettySocket";
    private WebSocketClientHandshaker socketHandshaker;
    /**
     * Public because RequestBody completes or fails it and writes acknowledgments through its
     * channel.
     */
    public ChannelPromise channelPromise;
    public WebSocketClientHandshaker getSocketHandshaker() {
        return socketHandshaker;
    }

    public void setSocketHandshaker(WebSocketClientHandshaker socketHandshaker) {
        this.socketHandshaker = socketHandshaker;
    }

    public ChannelFuture handshakeFuture() {
        return channelPromise;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        // Created when the handler joins the pipeline during channel setup, so handshakeFuture is
        // not null by the time doConnect waits on it.
        channelPromise = ctx.newPromise();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        x.task().autoPost(()->{
            // Code 0 carries an empty message and tells observers the connection is up.
            ObserverTools.getInstance().postNotification("NETTYSOCKET_NETWORKSTATE", new NettyMessageCode(0));
            waybillTravelStatus();
        });
        NettyFixedRate.getInstance().startConnect(this);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        ctx.close();
        NettyConnect.getInstance().setConnectState(-1);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        RequestBody.getInstance().Readchannel(msg,this);
    }


    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        ctx.channel().close();
        NettyConnect.getInstance().setConnectState(-1);
    }

    private void waybillTravelStatus(){
        ParamsJSONBuilder builder=new ParamsJSONBuilder(APIPrivate.WAYBILL_TRAVEL_STATUS);
        x.http().post(builder, new Callback.CommonCallback<Result<OrderItem>>() {
            @Override
            public void onSuccess(Result<OrderItem> result) {
                // A successful result publishes the waybill under NETTYSOCKET_SHOW; otherwise
                // MessageCenter receives the integer 1.
                if (result.isSuccess()){
                    ObserverTools.getInstance().postNotification("NETTYSOCKET_SHOW",result.getData());
                }else {
                    MessageCenter.INSTANCE.pushMessage(1);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


}
