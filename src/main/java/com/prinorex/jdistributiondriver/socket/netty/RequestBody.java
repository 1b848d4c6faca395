/*
 * Interprets every inbound message from the WebSocket pipeline. Readchannel stores the message and
 * handler in the singleton's fields and then takes one of three paths: completing the handshake,
 * rejecting a stray HTTP response, or handling WebSocket frames. Server text frames are
 * acknowledged and then either trigger logout or go to MessageCenter. A close frame also triggers
 * logout.
 */
package com.prinorex.jdistributiondriver.socket.netty;

import com.google.gson.Gson;
import com.prinorex.jdistributiondriver.socket.entiy.RequestCode;
import com.rennolio.commlib.push.MessageCenter;
import com.rennolio.commlib.utils.observer.ObserverTools;

import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;
import io.netty.util.CharsetUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class RequestBody {
    private static final RequestBody INSTANCE = new RequestBody();
    private Object msg;
    private WebSocketClientHandler  clientHandler;
    private String message;
    public static RequestBody getInstance() {
        return INSTANCE;
    }

    private RequestBody() {
    }

    /**
     * 接受返回数据的通道
     * @param msg 接受的内容
     * @param clientHandler 接受通道
     * @throws JSONException
     */
    public void Readchannel(Object msg,WebSocketClientHandler clientHandler) throws JSONException{
        // The private methods read these fields rather than parameters, so each call must store
        // them first.
        this.msg=msg;
        this.clientHandler=clientHandler;
        if (!this.clientHandler.getSocketHandshaker().isHandshakeComplete()) {//判断是否完成握手
            RequestAgreement();
        } else if (msg instanceof FullHttpResponse) {
            RequestFullHttp();
        } else {
            RequestMessage();
        }
    }

    private void RequestAgreement(){
        try {
            // Before the handshake completes, the only message expected is the server's full HTTP
            // upgrade response, which the aggregator delivers in one piece.
            FullHttpResponse message = (FullHttpResponse) msg;
            clientHandler.getSocketHandshaker().finishHandshake(clientHandler.handshakeFuture().channel(), message);
            // Completing the promise releases the handshakeFuture().sync() wait in
            // NettyConnect.doConnect.
            clientHandler.channelPromise.setSuccess();
        } catch (WebSocketHandshakeException e) {
            FullHttpResponse message=(FullHttpResponse)msg;
            String errorMsg = String.format("WebSocket Client failed to connect,status:%s,reason:%s",
                    message.getStatus(), message.content().toString(CharsetUtil.UTF_8));
            // Failing the promise with the status and body makes that sync throw, which sends
            // NettyConnect into its reconnect path.
            clientHandler.channelPromise.setFailure(new Exception(errorMsg));
        }

    }

    private void RequestFullHttp(){
        FullHttpResponse response = (FullHttpResponse) msg;
        // An HTTP response after the handshake is unexpected. The thrown exception reaches
        // WebSocketClientHandler.exceptionCaught, which closes the channel and schedules a
        // reconnect.
        throw new IllegalStateException("Unexpected FullHttpResponse (getStatus=" + response.getStatus() +
                ", content=" + response.content().toString(CharsetUtil.UTF_8) + ')');
    }

    private void RequestMessage() throws JSONException{
        WebSocketFrame frame = (WebSocketFrame) msg;
        if (frame instanceof TextWebSocketFrame) {
            TextWebSocketFrame textFrame = (TextWebSocketFrame) frame;
            String message=textFrame.text();
            JSONObject dataJSON=new JSONObject(message);
            // Each text frame must be a JSON object with an integer codeType. Invalid JSON or a
            // missing field throws JSONException, which takes the same exceptionCaught path.
            int codeType=dataJSON.getInt("codeType");
            // Code 4 frames are dropped without an acknowledgment. For any other code, say 7, a
            // RequestCode(7, 200) is serialized by Gson and written back before the frame is
            // handled.
            if (codeType!=4){
                clientHandler.channelPromise.channel().writeAndFlush(
                        new TextWebSocketFrame(new Gson().toJson(new RequestCode(codeType,200))));
                if (codeType==3){//退出登陆
                    exit(dataJSON.getString("message"));
                }else {
                    // The raw JSON text is handed to MessageCenter through the task dispatcher
                    // rather than on the Netty thread.
                    x.task().autoPost(()->MessageCenter.INSTANCE.pushMessage(message));
                }
            }
        } else if (frame instanceof CloseWebSocketFrame) {
            // A close frame from the server triggers logout with a notice telling the user the
            // account had an abnormal connection and must log in again.
            exit("您的账号出现异常链接，请重新登录");
        }
    }

    /**
     * Logout is signalled through the APPLICATION_LOGINOUT_FLAG observer notification, which
     * carries the text to show.
     */
    private void exit(String message){
        x.task().autoPost(()-> ObserverTools.getInstance().postNotification("APPLICATION_LOGINOUT_FLAG",message));

    }

}
