/*
 * Polls the message-queue endpoint in the background for the next order message. nextMessage
 * lazily creates one MessageQ thread per presenter and starts it if it is not running. That thread
 * then posts a request every 15 seconds until it is interrupted.
 */
package com.prinorex.jdistributiondriver.push.order.imp;

import com.prinorex.jdistributiondriver.push.order.presneter.OrderMessagePresenter;
import com.prinorex.jdistributiondriver.push.order.sync.OrderMessageSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import org.xutils.common.Callback;
import org.xutils.x;

public class OrderMessagePresenterImp implements OrderMessagePresenter {

    private OrderMessageSync sync;
    private MessageQ messageQ;



    public OrderMessagePresenterImp(OrderMessageSync sync) {
        this.sync=sync;
    }

    @Override
    public void nextMessage() {
        if (messageQ==null){
            messageQ=new MessageQ();
        }
        if (!messageQ.isAlive()){
            messageQ.start();
        }

    }

    /**
     * Each pass through the endless loop builds a fresh request for APIPublic.MSGQUE_NEXTMESSAGE,
     * posts it asynchronously and then sleeps.
     */
    class MessageQ extends Thread{
        @Override
        public void run() {
            super.run();
            while (true){
                ParamsJSONBuilder paramsJSONBuilder=new ParamsJSONBuilder(APIPublic.MSGQUE_NEXTMESSAGE);
                x.http().post(paramsJSONBuilder, new Callback.CommonCallback<Result>() {
                    @Override
                    public void onSuccess(Result result) {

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
                try {
                    // 1000*15 = 15000 ms, so one request goes out every 15 seconds whether or not
                    // the previous call has returned.
                    sleep(1000*15);
                }catch (InterruptedException e){
                    e.printStackTrace();
                    // An interrupt during the sleep is the only way out of the loop, and it ends
                    // the thread.
                    return;
                }

            }
        }
    }
}
