/*
 * Manages the single WebSocket client connection over Netty and reconnects it on its own.
 * connectServer hands _connectServer to a background task, which marks the state as connecting (1)
 * and runs doConnect. doConnect opens the TCP channel, performs the handshake and blocks until the
 * promise in WebSocketClientHandler completes. Failures here or in the handler go through
 * setConnectState(-1), which notifies observers with code 2 and schedules NettyRunnable to connect
 * again after 3 seconds. stopSocket closes the channel and sets state 0, which cancels any pending
 * retry.
 */
package com.prinorex.jdistributiondriver.socket.netty;

import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.socket.entiy.NettyMessageCode;
import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.utils.observer.ObserverTools;
import com.tencent.mmkv.MMKV;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.timeout.IdleStateHandler;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.xutils.x;

public class NettyConnect {
    private static NettyConnect INSTANCE;
    private static String TAG = "NettySocket";
    private static Channel channel;
    private static URI websocketURI;
    /**
     * 0 means stopped, 1 means connecting or connected, and -1 means the connection was lost and a
     * retry is pending.
     */
    private int connectState = 0;
    private EventLoopGroup group;
    private WebSocketClientHandler mNettyClientHandler;

    private Timer timer;
    public static NettyConnect getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NettyConnect();
        }
        return INSTANCE;
    }

    private NettyConnect() {
    }

    public int getConnectState() {
        return connectState;
    }

    /**
     * Worked cases: from 0, a -1 is stored and a retry is scheduled. From 1, a -1 still schedules
     * the retry, but the final check leaves the state at 1. The retried _connectServer then skips
     * the connect unless BaseApplication.isOpen is true.
     */
    public synchronized void setConnectState(int connectState) {

        switch (connectState) {
            case 0:
                if (timer!=null) {timer.cancel();}
                this.connectState = 0;
                break;
            case -1:
                x.task().autoPost(()->ObserverTools.getInstance().postNotification("NETTYSOCKET_NETWORKSTATE",new NettyMessageCode(2)));
                if (timer!=null) {timer.cancel();}
                timer=new Timer();
                // Cancelling the previous timer first keeps at most one retry pending, and the new
                // one fires once after 3000 ms.
                timer.schedule(new NettyRunnable(),3000);
                break;
        }
        // Positive values are always stored, but a non-positive value cannot overwrite state 1;
        // case 0 has already stored 0 above.
        if (this.connectState != 1 || connectState > 0) {
            this.connectState = connectState;
        }
    }

    /**
     * 链接服务器
     */
    public void connectServer() {
        x.task().run(()->_connectServer());

    }

    private synchronized void _connectServer() {
        //已处于连接状态且应用未开启时不再连接
        if (connectState > 0 && !BaseApplication.isOpen) {
            return;
        }

        // The state is set before connecting so that a later call sees the connection as under
        // way. The method is synchronized, so overlapping calls run one at a time.
        connectState = 1;
        try {
            doConnect();
        } catch (Exception e) {onException(e);}
    }

    private void doConnect() throws Exception{
        // A new event loop group is created on each attempt, and NettyRunnable and stopSocket shut
        // down the previous one.
        group = new NioEventLoopGroup();
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(new ChannelInitializer<NioSocketChannel>() {
                    @Override
                    protected void initChannel(NioSocketChannel ch) {
                        ChannelPipeline p = ch.pipeline();
                        // The HTTP codec and a 10 MB (10 * 1024 * 1024 byte) aggregator hand the
                        // handshake response to the handler as one FullHttpResponse.
                        p.addLast(new HttpClientCodec(), new HttpObjectAggregator(10 * 1024 * 1024));
                        // Fires an idle event after 20 s without reads or 15 s without writes.
                        // WebSocketClientHandler.userEventTriggered then closes the channel and
                        // schedules a reconnect.
                        p.addLast(new IdleStateHandler(20,15,0, TimeUnit.SECONDS));
                        // doConnect uses the name hookedHandler to fetch this handler instance
                        // back from the pipeline after connecting.
                        p.addLast("hookedHandler", new WebSocketClientHandler());
                    }

                });

        User user = User.getUser();
        // The socket URL is read from MMKV, falling back to APIPublic.REMOTE_APP_SOCKETURL, and
        // the user's token is appended straight onto it.
        websocketURI =new URI(MMKV.defaultMMKV().getString(APIPublic.REMOTE_URL_SOCKET_FLAG, APIPublic.REMOTE_APP_SOCKETURL) + user.getToken());

        final WebSocketClientHandshaker socketHandshaker = WebSocketClientHandshakerFactory.newHandshaker
                (websocketURI, WebSocketVersion.V13, null, true, new DefaultHttpHeaders());
        // sync blocks this background thread until the TCP connect finishes and rethrows on
        // failure, so a failed connect ends in onException.
        channel= bootstrap.connect(websocketURI.getHost(), websocketURI.getPort()).sync().addListener(new ConnectionListener()).channel();
        mNettyClientHandler=(WebSocketClientHandler)channel.pipeline().get("hookedHandler");
        mNettyClientHandler.setSocketHandshaker(socketHandshaker);
        socketHandshaker.handshake(channel);
        // Waits until RequestBody finishes the handshake and completes the handler's promise. If
        // the handshake is rejected, the promise fails and sync throws.
        mNettyClientHandler.handshakeFuture().sync();
    }


    /**
     * 关闭socket连接
     */
    public void stopSocket(){
        try{
            if (channel!=null&&channel.isOpen()){
                // A close frame is sent before the channel is closed so that the server sees an
                // orderly WebSocket close.
                channel.writeAndFlush(new CloseWebSocketFrame());
                channel.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (group!=null) group.shutdownGracefully();
            // Runs even when closing fails, so the state drops to 0 and any scheduled retry is
            // cancelled.
            setConnectState(0);
        }
    }

    private void onException(Exception e) {
        e.printStackTrace();
        setConnectState(-1);
    }


    class NettyRunnable extends TimerTask{
        @Override
        public void run() {
            // Releases the failed attempt's event loop group before connectServer builds a new
            // one.
            if (group!=null){group.shutdownGracefully();}
            connectServer();
        }
    }
}
