/*
 * Shows a pushed combined two-waybill delivery offer, lets the driver accept or refuse it within
 * 60 seconds, and then steps through the start, arrive and leave actions of the accepted order. A
 * MessageCenter push callback stores the offer and asks the presenter for its order list. The
 * presenter answers through showOrderDetail, receiveOrderSuccess and the other TransportMergeSync
 * methods, which switch which step button is visible. Step clicks set the shared position and
 * index fields, send a first-stage request and notify the listener; start1, start2, end1 and end2
 * later resend that step as stage 2 with an image path. restore hides the view and clears the
 * persisted waybill id.
 */
package com.prinorex.jdistributiondriver.widget.transportm;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.widget.transportm.imp.TransportMergePresenterImp;
import com.prinorex.jdistributiondriver.widget.transportm.presenter.TransportMergePresenter;
import com.prinorex.jdistributiondriver.widget.transportm.sync.TransportMergeSync;
import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.entity.OrderMessage;
import com.rennolio.commlib.push.MessageCenter;
import com.rennolio.commlib.push.callback.MessageCallBack;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.commlib.utils.AppUtils;
import com.rennolio.commlib.utils.SoundPoolHelper;
import com.rennolio.commlib.utils.observer.ObserverTools;
import com.rennolio.commlib.widget.StatusView;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class TransportMergeView extends LinearLayout implements TransportMergeSync {

    private TextView order_finish_tv, order_gostart_tv, order_reach_tv;
    private TextView order_end_exit_tv, order_num_tv, user_name_tv, user_phone_tv, price_tv;
    private TextView order_gostart2_tv, order_reach2_tv, order_end_exit2_tv;
    private TextView consigner_call_tv_merge, consignee_call_tv_merge;
    private TextView waybill_start_tv;
    private TextView waybill_end_tv;
    private StatusView merge_status;
    private TextView type_tv_merge;
    private TextView end_user_name_tv;
    private TextView end_user_phone_tv;
    private View waybill_include, order_card;
    private TextView startTv;
    private TextView endTv;

    /**
     * Any value other than 1, including the initial -1, is voiced and labelled as a scheduled
     * combined order.
     */
    private int timeType = -1;//1表示实时,2表示预约

    private SoundPoolHelper soundPoolHelper;

    /**
     * Countdown for the current offer. It is null until the first offer arrives, is replaced by
     * each showOrderDetail, and is cancelled on accept or refuse.
     */
    MyCount count;
    private TextView ok_tv;
    private TextView no_tv;
    /**
     * Latest offer from the push callback. receive, waybillRefuse and MyCount.onFinish all read
     * it, so each needs an offer to have arrived first.
     */
    private OrderMessage orderPushMessage;
    private TransportMergeListener transportListener;
    /**
     * Set true by showOrderDetail and false by restore; receiveOrderSuccess does not change it.
     */
    private boolean isShow = false;
    /**
     * Holds "LOCATION_FW_ID_FLAG" with the accepted order's fwId while an order is active; restore
     * removes it.
     */
    private MMKV mmkv;

    private TransportMergePresenter presenter;
    /**
     * Set only by receiveOrderSuccess. The step and call buttons read its fwId or start order, so
     * they assume an order has been accepted.
     */
    private OrderItem orderItem;
    /**
     * Clicks set it to 1 for first arrival at the start, 2 for leaving the start, 3 for the second
     * arrival or the first end leave, and 4 for the second end leave; the stage 2 calls reuse
     * whatever value was set last.
     */
    private int position = 1;//定义开始，结束第几次是第一次到达，离开还是第二次到达离开,默认开始
    /**
     * Incremented by the first end leave click and set to 2 or 3 when a saved status is restored;
     * restore sets it back to 0.
     */
    private int index = 0;//大于0时end2按强制结束提交

    public TransportMergeView(Context context) {
        super(context);
        initViews();
    }

    public TransportMergeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TransportMergeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor runs this. All views must be found before initPresenter, because its
     * listeners capture those fields, and the view starts hidden until an offer or an accepted
     * order arrives.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_transport_other, this);
        startTv = findViewById(R.id.start_tv_merge);
        endTv = findViewById(R.id.end_tv_merge);
        waybill_start_tv = findViewById(R.id.waybill_start_tv);
        waybill_end_tv = findViewById(R.id.waybill_end_tv);

        order_finish_tv = findViewById(R.id.order_finish_tv_merge);
        order_gostart_tv = findViewById(R.id.order_gostart_tv_merge);
        order_reach_tv = findViewById(R.id.order_reach_tv_merge);
        waybill_include = findViewById(R.id.waybill_include);


        order_end_exit_tv = findViewById(R.id.order_end_exit_tv_merge);
        order_num_tv = findViewById(R.id.order_num_tv);
        user_name_tv = findViewById(R.id.user_name_tv);
        user_phone_tv = findViewById(R.id.user_phone_tv);
        price_tv = findViewById(R.id.price_tv);
        merge_status = findViewById(R.id.merge_status);
        ok_tv = findViewById(R.id.ok_tv);
        no_tv = findViewById(R.id.no_tv);
        order_card = findViewById(R.id.order_card);
        type_tv_merge = findViewById(R.id.type_tv_merge);
        end_user_name_tv = findViewById(R.id.end_user_name_tv);
        end_user_phone_tv = findViewById(R.id.end_user_phone_tv);
        order_gostart2_tv = findViewById(R.id.order_gostart2_tv_merge);
        order_reach2_tv = findViewById(R.id.order_reach2_tv_merge);
        order_end_exit2_tv = findViewById(R.id.order_end2_exit_tv_merge);
        consignee_call_tv_merge = findViewById(R.id.consignee_call_tv_merge);
        consigner_call_tv_merge = findViewById(R.id.consigner_call_tv_merge);

        setVisibility(GONE);
        initPresenter();
        initSound();
        // Instance id "LOCATION_FW_ID"; the key written inside it is "LOCATION_FW_ID_FLAG".
        mmkv = MMKV.mmkvWithID("LOCATION_FW_ID");
    }

    private void initSound() {
        soundPoolHelper = new SoundPoolHelper(4, 3);
        // Registers the two sounds under the names that showOrderDetail plays according to
        // timeType.
        soundPoolHelper.load(getContext(), "order", R.raw.newtimeorder)
                .load(getContext(), "order_time", R.raw.newappointmentorder);
    }

    private void initPresenter() {

        // The presenter gets this view as its sync target, and its results come back through the
        // overridden methods below.
        presenter = new TransportMergePresenterImp(this);
        order_gostart_tv.setOnClickListener(v -> presenter.start(orderItem.getFwId()));//出发
        order_reach_tv.setOnClickListener(v -> {//第一次到达起点位置
            position = 1;
            if (transportListener != null) {
                transportListener.startImage1();
            }
            // Stage 1 with an empty image path. The photo stage is sent later through start1 with
            // the same position.
            presenter.arriveStart(orderItem.getFwId(), position, 1, "");
        });
        order_gostart2_tv.setOnClickListener(v -> {//离开起点
            // Only records the step; no request is sent here.
            position = 2;
        });
        //第二次到达起点位置
        order_reach2_tv.setOnClickListener(v -> {
            position = 3;
            if (transportListener != null) {
                transportListener.startImage2();
            }
            presenter.arriveStart(orderItem.getFwId(), position, 1, "");
        });
        //离开终点(第一个)
        order_end_exit_tv.setOnClickListener(v -> {
            position = 3;
            if (transportListener != null) {
                transportListener.endImage1();
            }
            // Any value above 0 makes end2 send the force-end flag.
            index++;
            presenter.arriveEnd(orderItem.getFwId(), position, 1, "", false);
        });
        //离开终点(第二个)
        order_end_exit2_tv.setOnClickListener(v -> {
            position = 4;
            if (transportListener != null) {
                transportListener.endImage2();
            }
            presenter.arriveEnd(orderItem.getFwId(), position, 1, "", false);
        });
        //完成
        order_finish_tv.setOnClickListener(v -> presenter.complete(orderItem.getFwId()));
        //接单
        ok_tv.setOnClickListener(v -> receive(orderPushMessage.getFoId()));
        //拒绝
        no_tv.setOnClickListener(v -> {
            // count is non-null here because the refuse button is only reachable after
            // showOrderDetail starts a countdown.
            waybillRefuse(orderPushMessage.getMsgId() + "", "3");
            count.cancel();
            restore();
        });
        //收件人电话
        consignee_call_tv_merge.setOnClickListener(view -> {
            AppUtils.callPhone(getContext(), orderItem.getStartOrder().getConsigneeTele());
        });
        //寄件人
        consigner_call_tv_merge.setOnClickListener(view -> {
            AppUtils.callPhone(getContext(), orderItem.getStartOrder().getConsignerTele());
        });

        // Registered under the key "TransportMergeView". Null messages are ignored. timeType and
        // the message are stored before orderList is requested, so showOrderDetail and the accept
        // or refuse calls see this offer.
        MessageCenter.INSTANCE.addCallBack("TransportMergeView", (MessageCallBack.OrderMergeReach) (timeType, orderMessage) -> {
            if (orderMessage != null) {
                orderPushMessage = orderMessage;
                TransportMergeView.this.timeType = timeType;
                presenter.orderList(orderPushMessage.getFoId());
            }
            return false;
        });

        // Values are compared as exact strings; any other value does nothing. Each branch needs
        // orderPushMessage, which is set only by the push callback. A refusal stops the countdown
        // and resets the view, as the refuse button does.
        ObserverTools.getInstance().addObserver("WAYBILLARRIVALS_FLAG", (key, values) -> {
            switch (values.toString()) {
                case "WAYBILLARRIVALS_FLAG_NO":
                    waybillRefuse(orderPushMessage.getMsgId() + "", "3");
                    if (count != null) count.cancel();
                    restore();
                    break;
                case "WAYBILLARRIVALS_FLAG_OK":
                    receive(orderPushMessage.getFoId());
                    break;
                // Sends refusal code "4", the same code MyCount.onFinish sends on expiry. Unlike
                // the NO branch, it neither cancels the countdown nor restores the view.
                case "WABILLARRIVALS_FLAG_NO_TIME":
                    waybillRefuse(orderPushMessage.getMsgId() + "", "4");
                    break;
            }
        });
    }

    @Override
    public void showOrderDetail(List<OrderMergeMessage> orderMergeMessages) {
        if (timeType == 1) {
            soundPoolHelper.play("order");
            type_tv_merge.setText("实时 拼单");
        } else {
            soundPoolHelper.play("order_time");
            type_tv_merge.setText("预约 拼单");
        }
        orderMergeMessages.get(0).setTimeType(this.timeType);
        orderMergeMessages.get(1).setTimeType(this.timeType);
        OrderMergeMessage orderMergeMessage = orderMergeMessages.get(0);
        waybill_start_tv.setText(orderMergeMessage.getStartLocaName());
        waybill_end_tv.setText(orderMergeMessage.getEndLocaName());
        // This first fill uses the Str-prefixed getters and also sets the consigner fields. A tab
        // selection uses getFoNum and the plain getters and leaves the consigner fields as they
        // were.
        order_num_tv.setText(orderMergeMessage.getStrFoId());
        user_name_tv.setText(orderMergeMessage.getStrConsigneeName());
        user_phone_tv.setText(orderMergeMessage.getStrConsigneeTele());
        price_tv.setText(orderMergeMessage.getFoAnticipatedMoney() + "");
        end_user_name_tv.setText(orderMergeMessage.getConsignerName());
        end_user_phone_tv.setText(orderMergeMessage.getConsignerTele());


        //选中监听
        merge_status.setOnSelectedListener((int index) -> {
            // The selected index reads directly from the list, so it must stay below the list
            // size.
            OrderMergeMessage orderMergeMsg = orderMergeMessages.get(index);
            waybill_start_tv.setText(orderMergeMsg.getStartLocaName());
            waybill_end_tv.setText(orderMergeMsg.getEndLocaName());
            order_num_tv.setText(orderMergeMsg.getFoNum());
            user_name_tv.setText(orderMergeMsg.getConsigneeName());
            user_phone_tv.setText(orderMergeMsg.getConsigneeTele());
            price_tv.setText(orderMergeMsg.getFoAnticipatedMoney() + "");
        });

        setVisibility(VISIBLE);
        isShow = true;
        order_card.setVisibility(View.GONE);
        waybill_include.setVisibility(VISIBLE);

        // The old timer is cancelled first so that only the newest offer's timer can reach
        // onFinish and send a timeout refusal.
        if (count != null) {
            count.cancel();
            count = null;
        }
        // 60000 ms in total with ticks every 1000 ms, so the accept button counts down from about
        // 59 seconds.
        count = new MyCount(60000, 1000);
        count.start();

    }

    public void receive(String foId) {
        // The numeric message id is turned into a string by concatenating it with an empty string.
        presenter.receive(foId, orderPushMessage.getMsgId() + "");
    }

    public void waybillRefuse(String msgId, String refuseReason) {
        // The order id always comes from the stored offer; only the message id and reason code are
        // passed in.
        presenter.waybillRefuse(orderPushMessage.getFoId(), msgId, refuseReason);
    }

    /**
     * Second step (2) for the current position, carrying the photo path. position is whatever
     * the last step click or the restored status left.
     */
    public void start1(String imagePath) {
        presenter.arriveStart(orderItem.getFwId(), position, 2, imagePath);
    }

    /**
     * Sends the same request as start1; position is what tells the two steps apart.
     */
    public void start2(String imagePath) {
        presenter.arriveStart(orderItem.getFwId(), position, 2, imagePath);
    }

    public void end1(String imagePath) {
        // Sends stage 2 of an end leave without the force flag; position decides which leave it
        // is.
        presenter.arriveEnd(orderItem.getFwId(), position, 2, imagePath, false);
    }

    public void end2(String imagePath) {
        boolean isForceEnd = false;
        // index is above 0 after the first end leave click, or after restoring status "204" (index
        // 2) or "207" (index 3).
        if (index > 0) {
            isForceEnd = true;
        }
        presenter.arriveEnd(orderItem.getFwId(), position, 2, imagePath, isForceEnd);
    }

    public void setTransportListener(TransportMergeListener transportListener) {
        this.transportListener = transportListener;
    }

    /**
     * The host implements this. startImage1, startImage2, endImage1 and endImage2 pair with
     * start1, start2, end1 and end2, which send the stage 2 request with an image path.
     */
    public interface TransportMergeListener {
        void showLoading(String msg);

        void cancelDialog();

        void onFinish();

        void startImage1();

        void startImage2();

        void endImage1();

        void endImage2();

        void receiveOrderSucces(OrderItem orderItem);
    }

    @Override
    public void receiveOrderSuccess(OrderItem orderItem) {//接单
        // The fwId is persisted before anything else so the active order can be found while it is
        // in progress.
        mmkv.putString("LOCATION_FW_ID_FLAG", orderItem.getFwId());
        if (count != null) {
            count.cancel();
        }
        this.orderItem = orderItem;
        if (transportListener != null) {
            transportListener.receiveOrderSucces(orderItem);
        }

        // Both place names come from the start order of the accepted item.
        startTv.setText(orderItem.getStartOrder().getStartLocaName());
        endTv.setText(orderItem.getStartOrder().getEndLocaName());
        setVisibility(VISIBLE);
        order_card.setVisibility(VISIBLE);
        waybill_include.setVisibility(GONE);
        order_finish_tv.setVisibility(GONE);

        order_end_exit_tv.setVisibility(GONE);

        order_gostart_tv.setVisibility(VISIBLE);
        order_reach_tv.setVisibility(GONE);
        if (timeType == 1) {
            type_tv_merge.setText("实时 拼单");
        } else {
            type_tv_merge.setText("预约 拼单");
        }
        // "201" through "209" map to 0 through 8 in order. Any other string leaves -1, so no case
        // below matches and the go-start button set above stays visible.
        String status = orderItem.getWaybillStatus();
        int type = -1;
        switch (status) {
            case "201":
                type = 0;
                break;
            case "202":
                type = 1;
                break;
            case "203":
                type = 2;
                break;
            case "204":
                type = 3;
                break;
            case "205":
                type = 4;
                break;
            case "206":
                type = 5;
                break;
            case "207":
                type = 6;
                break;
            case "208":
                type = 7;
                break;
            case "209":
                type = 8;
                break;
        }
        // Types 0, 1, 3, 5 and 7 show the next step button. Types 2, 4, 6 and 8 set position and
        // call the matching image callback so that the pending stage 2 can resume. Example: "207"
        // becomes 6, which sets position to 3 and index to 3 and calls endImage1.
        switch (type) {
            case 8:
                position = 4;
                if (transportListener != null) {
                    transportListener.endImage2();
                }
                break;
            case 7:
                showButton(order_end_exit2_tv);
                break;
            case 6:
                position = 3;
                if (transportListener != null) {
                    transportListener.endImage1();
                }
                index = 3;
                break;
            case 5:
                showButton(order_end_exit_tv);
                break;
            case 4:
                position = 3;
                if (transportListener != null) {
                    transportListener.startImage2();
                }
                break;
            case 3:
                index = 2;
                showButton(order_reach2_tv);
                break;
            case 2:
                position = 1;
                if (transportListener != null) {
                    transportListener.startImage1();
                }
                break;
            case 1:
                showButton(order_reach_tv);
                break;
            case 0:
                showButton(order_gostart_tv);
                break;
        }
    }

    /*出发*/
    @Override
    public void orderStartSuccess() {
        // Swaps the go-start button for the first-arrival button and keeps the finish and
        // end-leave buttons hidden.
        order_finish_tv.setVisibility(GONE);
        order_end_exit_tv.setVisibility(GONE);

        order_gostart_tv.setVisibility(GONE);
        order_reach_tv.setVisibility(VISIBLE);
    }

    @Override
    public void arriveStartSuccess(int type, String waybillAmount) {
        // With waybillAmount "2", type 1 moves on to the second arrival and type 3 moves on to the
        // first end leave. Otherwise types 1 and 2 show the first-arrival button. Any other
        // combination leaves the buttons unchanged.
        if (waybillAmount.equals("2")) {
            if (type == 1) {
                showButton(order_reach2_tv);
            } else if (type == 3) {
                showButton(order_end_exit_tv);
            }
        } else {
            if (type == 1) {
                showButton(order_reach_tv);
            } else if (type == 2) {
                showButton(order_reach_tv);
            }
        }
    }

    @Override
    public void orderFinishSuccess() {
        // Hides the view and resets every field and button through restore.
        setVisibility(GONE);
        restore();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /*离开*/
    @Override
    public void arriveEndSuccess(int type, String waybillAmount) {
        // Only a waybillAmount of "2" has an effect here: type 3 moves on to the second end leave.
        if (waybillAmount.equals("2")) {
            if (type == 3)
                showButton(order_end_exit2_tv);
        }

        if (waybillAmount.equals("2") && type == 4) {
            // The view resets only if a first end leave was recorded through index; otherwise it
            // stays as it is.
            if (index > 0) restore();
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Forwards to the listener without a null check, so setTransportListener must be called
        // before the presenter can request a dialog.
        transportListener.showLoading(msg);
    }

    @Override
    public void cancelErrorDialog() {
        transportListener.cancelDialog();
    }

    /**
     * Countdown timer for the accept window of the current offer.
     */
    class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 59999 ms shows as 59 seconds.
            ok_tv.setText(" 抢单   " + millisUntilFinished / 1000 + " 秒");
        }

        @Override
        public void onFinish() {
            // restore does not clear orderPushMessage, so the timeout refusal that follows still
            // has the offer's ids.
            restore();
            waybillRefuse(orderPushMessage.getMsgId() + "", "4");
        }
    }

    /**
     * Hides all six step buttons and then shows only the given one; the finish button is left as
     * it is.
     */
    private void showButton(View view) {
        order_gostart_tv.setVisibility(GONE);
        order_gostart2_tv.setVisibility(GONE);
        order_reach_tv.setVisibility(GONE);
        order_reach2_tv.setVisibility(GONE);
        order_end_exit_tv.setVisibility(GONE);
        order_end_exit2_tv.setVisibility(GONE);
        view.setVisibility(VISIBLE);
    }

    /**
     * Resets index, the texts and the persisted fwId, and leaves the go-start button visible for
     * the next order. position, orderItem and orderPushMessage keep their values.
     */
    public void restore() {
        setVisibility(GONE);
        index = 0;
        order_finish_tv.setVisibility(GONE);
        order_reach_tv.setVisibility(GONE);
        order_gostart2_tv.setVisibility(GONE);
        order_reach2_tv.setVisibility(GONE);
        order_end_exit_tv.setVisibility(GONE);
        order_end_exit2_tv.setVisibility(GONE);
        order_gostart_tv.setVisibility(VISIBLE);
        startTv.setText("");
        endTv.setText("");
        waybill_start_tv.setText("");
        waybill_end_tv.setText("");
        order_num_tv.setText("");
        user_name_tv.setText("");
        user_phone_tv.setText("");
        price_tv.setText("");
        mmkv.remove("LOCATION_FW_ID_FLAG");
        isShow = false;
    }

    /**
     * True while an offer or order is on screen, as tracked by showOrderDetail and restore.
     */
    public boolean isShow() {
        return isShow;
    }

    /**
     * Lets the host override the flag without changing what is visible.
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}
