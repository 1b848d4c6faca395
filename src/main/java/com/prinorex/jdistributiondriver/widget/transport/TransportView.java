/*
 * Runs one driver's delivery card through the waybill stages kept in the string code, from 101
 * (slide text "go to the sender") to 107 (slide text "end the return trip"). Pushed orders and
 * restored waybills fill the card through receiveOrderSuccess. After that, each slide on
 * mSlideView calls the presenter for the current stage, and the presenter answers through the
 * TransportSync methods, which advance code via showButton and point myLatlng and the map at the
 * next target. The loading, unloading and returns screens report back through ObserverTools keys,
 * and most of those handlers act only while isShow is true. Before delivery ends, stored trace
 * points go through AMap trace correction, and the TraceListener callbacks submit the result.
 */
package com.prinorex.jdistributiondriver.widget.transport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.google.gson.Gson;
import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.order.OrderArriveStartActivity;
import com.prinorex.jdistributiondriver.ui.order.ReturnsOrderActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillCancelActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillDetailsActivity;
import com.prinorex.jdistributiondriver.utils.MNetwork;
import com.prinorex.jdistributiondriver.widget.transport.imp.TransportPresenterImp;
import com.prinorex.jdistributiondriver.widget.transport.presenter.TransportPresenter;
import com.prinorex.jdistributiondriver.widget.transport.sync.TransportSync;
import com.rennolio.commlib.entity.MyLatlng;
import com.rennolio.commlib.push.MessageCenter;
import com.rennolio.commlib.push.callback.MessageCallBack;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.commlib.utils.AppUtils;
import com.rennolio.commlib.utils.MapUtil;
import com.rennolio.commlib.utils.SoundPoolHelper;
import com.rennolio.commlib.utils.TraceDataBase.TraceDB;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;
import com.rennolio.commlib.utils.observer.ObserverCallBack;
import com.rennolio.commlib.utils.observer.ObserverTools;
import com.rennolio.commlib.widget.sideview.SlideView;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Acts both as the presenter's view (TransportSync) and as the listener for AMap trace correction
 * (TraceListener). Set a TransportListener with setTransportListener before any order can arrive.
 * showMapPoint, showLoadingDialog and cancelErrorDialog call it without a null check, so a missing
 * listener throws a NullPointerException on the first pushed or restored order. Several other
 * calls do check for null first.
 */
public class TransportView extends LinearLayout implements TransportSync, TraceListener {

    private TextView startTv, endTv, navigation_tv;
    private TextView order_num_tv, user_name_tv, user_phone_tv, price_tv,remarls_tv, cancel_orderDetails;
    private TextView ok_tv, no_tv, order_remark_tv;
    private TextView type_tv, order_type;
    private TextView consigner_tv, customerService_tv, consignee_tv;
    private LinearLayout remarls_ly;
    private TextView waybill_start_tv, waybill_end_tv;
    private TextView end_user_name_tv, end_user_phone_tv, distance_tv;
    /**
     * The slide control is where every stage action starts. Its listener reads code, and reset()
     * puts the thumb back so the driver can slide again. showButton, cancelErrorDialog and
     * slideReset all call reset().
     */
    private SlideView mSlideView;
    /**
     * The cancel entry. restore and each processingRestore case hide it, and orderStartSuccess
     * hides it again once travel starts.
     */
    private TextView cancel_order_tv_1;
    /**
     * Built in initPresenter with this view as its TransportSync. Every call made on it, such as
     * start, arriveStart, arriveEnd and returnCarEnd, is answered through the overridden methods
     * below.
     */
    private TransportPresenter presenter;
    private TransportView.TransportListener transportListener;
    /**
     * receiveOrderSuccess shows order_card and hides waybill_include for each accepted order.
     * Nothing here switches them back.
     */
    private View order_card, order_remark_li;
    private View waybill_include;
    /**
     * The order the card shows. It starts as an empty OrderItem, is replaced when an order is
     * accepted or restored, and goes back to an empty one in restore. The getters below and every
     * extra passed to the other screens read it at call time.
     */
    private OrderItem orderItem = new OrderItem();
    /**
     * Used only as the first argument to AppUtils.callPhone in the two phone buttons. Set it with
     * setActivityObj before those buttons can be tapped.
     */
    private Activity mActivity;
    private SoundPoolHelper soundPoolHelper;
    /**
     * Starts at -1 until the first order. receiveOrderSuccess sets it from the start order's
     * useCarTime, and the push callback then overwrites it with the pushed type. Type 1 selects
     * the real-time labels, and any other value selects the scheduled labels.
     */
    private int timeType = -1;
    /**
     * Becomes true in receiveOrderSuccess and false in restore. While it is true, the push
     * callback shows a toast and drops the pushed order, so a second order cannot replace the one
     * in progress.
     */
    private boolean isAuto = false;
    /**
     * Gates the START_FLAG, END_FLAG and RETURE_END_FLAG observers so results from other screens
     * are ignored while no order is on the card. receiveOrderSuccess sets it, restore clears it,
     * and setShow lets outside code change it.
     */
    private boolean isShow = false;
    /**
     * Phone numbers copied from the start order in receiveOrderSuccess. The call buttons read
     * these fields when tapped, so they always dial the most recently accepted order's contacts.
     * restore leaves them as they were.
     */
    private String consigner = "", consignee = "";
    /**
     * The single navigation target shared by every stage. Each stage change overwrites the start
     * with the last known location, labelled "my location", and the end with the sender or
     * receiver. The navigation button reads this object only when tapped.
     */
    private MyLatlng myLatlng = new MyLatlng();
    /**
     * MMKV store opened with the ID "LOCATION_FW_ID". receiveOrderSuccess and processingRestore
     * write leisureStatus 2 into it, and receiveOrderSuccess also writes the current fwId under
     * LOCATION_FW_ID_FLAG for readers elsewhere.
     */
    private MMKV mmkv;

    public static String TRANSPORT_SHOWTOAS = "transportshowtoas";
    /**
     * The current waybill stage as a string. The slide listener switches on it to pick the next
     * action. showButton, the two arrive callbacks, the RETURE_START_FLAG observer and restore
     * write it, and it starts at "101".
     */
    private String code = "101";

    /**
     * Each constructor calls initViews, so the layout, click handlers, observers and push callback
     * are set up the same way whether the view is created in code or inflated from XML.
     */
    public TransportView(Context context) {
        super(context);
        initViews();
    }

    public TransportView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TransportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    /**
     * Stores the Activity that the phone buttons pass to AppUtils.callPhone. The loading, details
     * and returns screens are started from getContext() instead.
     */
    public void setActivityObj(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Reads the waybill id of the current orderItem at call time. After restore it returns
     * whatever the fresh empty OrderItem holds.
     */
    public String getFwId() {
        return orderItem.getFwId();
    }

    /**
     * The order id comes from the start order rather than the waybill. It is sent as the foId
     * extra to the loading and unloading screens.
     */
    public String getFoId() {
        return orderItem.getStartOrder().getFoId();
    }

    public String getFoNum() {
        return orderItem.getStartOrder().getFoNum();
    }

    /**
     * Passed on as the paymentStatus extra when the loading, unloading and returns screens open.
     */
    public int getPaymentStatus() {
        return orderItem.getPaymentStatus();
    }

    /**
     * Order matters here: inflate must run before any findViewById, and initPresenter must run
     * after ok_tv and no_tv are found, because it attaches their click listeners. The whole view
     * stays GONE until receiveOrderSuccess makes it visible.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_transport_group, this);
        startTv = findViewById(R.id.hasview_start);
        endTv = findViewById(R.id.hasview_end);
        navigation_tv = findViewById(R.id.navigation_tv);
        waybill_include = findViewById(R.id.waybill_include);
        waybill_start_tv = findViewById(R.id.waybill_start_tv);
        waybill_end_tv = findViewById(R.id.waybill_end_tv);
        mSlideView = findViewById(R.id.slideview);
        cancel_orderDetails = findViewById(R.id.cancel_orderDetails);
        order_num_tv = findViewById(R.id.order_num);
        user_name_tv = findViewById(R.id.user_name_tv);
        user_phone_tv = findViewById(R.id.user_phone_tv);
        price_tv = findViewById(R.id.price_tv);
        ok_tv = findViewById(R.id.ok_tv);
        order_remark_tv = findViewById(R.id.order_remark_tv);
        no_tv = findViewById(R.id.no_tv);
        order_card = findViewById(R.id.order_card);
        consigner_tv = findViewById(R.id.consigner_tv);
        customerService_tv = findViewById(R.id.customerService_tv);
        end_user_name_tv = findViewById(R.id.end_user_name_tv);
        end_user_phone_tv = findViewById(R.id.end_user_phone_tv);
        distance_tv = findViewById(R.id.distance_tv);
        type_tv = findViewById(R.id.type_tv);
        order_type = findViewById(R.id.order_type);
        consignee_tv = findViewById(R.id.consignee_tv);
        order_remark_li = findViewById(R.id.order_remark_li);
        cancel_order_tv_1 = findViewById(R.id.cancel_order_tv_1);
        remarls_tv = findViewById(R.id.remarls_tv);
        remarls_ly = findViewById(R.id.remarls_ly);
        setVisibility(GONE);
        initPresenter();
        initSound();
        // The store is opened after initPresenter. receiveOrderSuccess, which the push callback
        // calls, writes to it.
        mmkv = MMKV.mmkvWithID("LOCATION_FW_ID");

        // The lambda reads consigner when tapped, not when registered, so the number is whichever
        // one receiveOrderSuccess stored last. The label passed in reads "sender" and the next
        // line's reads "receiver".
        consigner_tv.setOnClickListener(v -> AppUtils.callPhone(mActivity, "发货人", consigner));
        consignee_tv.setOnClickListener(v -> AppUtils.callPhone(mActivity, "收货人", consignee));
        // Contacting customer service is left to the host. This call is null-checked, so without a
        // listener the tap does nothing.
        customerService_tv.setOnClickListener(v -> {
            if (transportListener != null) {
                transportListener.callServer();
            }
        });

        // Opens the waybill details screen for the current waybill, with only fwId as the extra.
        cancel_orderDetails.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WaybillDetailsActivity.class);
            intent.putExtra("fwId", getFwId());
            getContext().startActivity(intent);
        });

        // Order cancellation only tells the host to finish. Unlike orderFinishSuccess, this
        // handler does not call restore, so code, orderItem, isShow and isAuto keep their values
        // until something else resets them.
        ObserverTools.getInstance().addObserver("ORDER_CANCEL", new ObserverCallBack() {
            @Override
            public void onCall(String key, Object obj) {
                if (transportListener != null) {
                    transportListener.onFinish();
                }

            }
        });

        // Opens the cancel screen with the current fwId. The try/catch prints any exception from
        // building or starting the intent to the stack trace instead of letting it escape the
        // click.
        cancel_order_tv_1.setOnClickListener(new OnClickListener() {//取消订单
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getContext(), WaybillCancelActivity.class);
                    intent.putExtra("fwId", getFwId());
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        /**
         * 滑动事件监听
         */
        mSlideView.addSlideListener(() -> {

            // Each slide acts on the stage stored in code. A value outside 101 to 107 matches no
            // case, does nothing, and leaves the slider where the driver released it.
            switch (code) {
                case "101":
                    // Stage 101: the start request is answered in orderStartSuccess, which sets
                    // the next stage from the status the presenter returns.
                    presenter.start(orderItem.getFwId());

                    break;
                case "102":
                case "103":
                    // Stages 102 and 103 both send the arrival at the sender with an empty imagePath.
                    presenter.arriveStart(orderItem.getFwId(), 0, 1, "");
                    break;
                case "104":
                case "105":
                    // Stages 104 and 105 check the network before touching any state. Without a
                    // connection the driver gets a toast, the slider resets, and code stays the
                    // same so the same slide can be retried.
                    if (!MNetwork.isNetConnect()) {
                        showToast("网络异常，请检查网络后再提交！");
                        slideReset();
                        return;
                    }

                    // This loading dialog stays up until cancelErrorDialog runs, either in
                    // onFinished or when arriveEndSuccess answers the submission.
                    showLoadingDialog("");
                    // Clears SOCKET_MARK in the default MMKV store before the stored trace is
                    // read. Arriving at the sender sets it back to true, in arriveStartSuccess's
                    // first-arrival branch and in processingRestore cases 103 and 104.
                    MMKV.defaultMMKV().putBoolean(TraceDB.SOCKET_MARK, false);
                    // Any non-null list, even an empty one, goes to trace correction. Only a null
                    // result skips straight to submitting the arrival with no distance and no
                    // track.
                    List<TraceLocation> points = TraceDB.getInstance().loadHistoryAll();
                    if (points != null) {
                        LBSTraceClient lbsTraceClient = new LBSTraceClient(getContext().getApplicationContext());
                        lbsTraceClient.queryProcessedTrace(1, points, LBSTraceClient.TYPE_AMAP, this);
                    } else {
                        // Submits the arrival with flag 1, an empty imagePath, null distance and
                        // track, and false as the last argument. onRequestFailed uses the same
                        // call when trace correction fails.
                        presenter.arriveEnd(orderItem.getFwId(), 1, "", null, null, false);
                    }
                    break;
                case "106":
                    // Stage 106 makes no presenter call. It only reopens the returns screen, which
                    // is the same screen arriveEndSuccess opens when it receives flag "2".
                    startReturnsOrder();
                    break;
                case "107":
                    // Stage 107 ends the return trip. The answer comes through whichever
                    // TransportSync method the presenter calls, and orderFinishSuccess or
                    // onOrderFinish both reset the card.
                    presenter.returnCarEnd(orderItem.getFwId());
                    break;
            }


        });


    }

    /**
     * Loads the two alert sounds under the keys "order" and "order_time". The push callback plays
     * them by those keys for real-time and scheduled orders. Each load returns the helper, which
     * is why the calls can be chained.
     */
    private void initSound() {
        soundPoolHelper = new SoundPoolHelper(4, 3);
        soundPoolHelper
                .load(getContext(), "order", R.raw.newtimeorder)
                .load(getContext(), "order_time", R.raw.newappointmentorder);
    }

    /**
     * Creates the presenter, attaches the accept and reject buttons, registers the push callback
     * under the key "TransportView", and registers every observer key that the other screens post
     * back on. initViews calls it once.
     */
    public void initPresenter() {
        presenter = new TransportPresenterImp(this);

        // Accepting runs receiveOrderSuccess again on the order already held. This shows the card,
        // resets the stage to 101 through showButton, and sets isShow and isAuto.
        ok_tv.setOnClickListener(v -> receiveOrderSuccess(orderItem));

        no_tv.setOnClickListener(v -> {

        });

        MessageCenter.INSTANCE.addCallBack("TransportView", (MessageCallBack.OrderCallBack) (type, item) -> {
            // While an order is active, a new push is not applied. The driver only gets a toast,
            // and the callback returns false as it does on every other path.
            if (isAuto) {
                showToast("您有一笔新的速运订单，待查看");
                return false;
            }
            if (item != null) {
                // restore clears the previous card, code, flags and orderItem first, so the pushed
                // order starts from a blank stage-101 card before receiveOrderSuccess fills it.
                restore();
                orderItem = item;
                receiveOrderSuccess(orderItem);
                // This runs after receiveOrderSuccess, so the pushed type overrides the labels it
                // set from the start order's useCarTime. For example, with type 1 and useCarTime
                // 2, the card ends up with the real-time sound and the "real-time" labels.
                timeType = type;
                if (type == 1) {
                    soundPoolHelper.play("order");
                    type_tv.setText("实时 速运单");
                    order_type.setText("实时 速运单");
                } else {
                    soundPoolHelper.play("order_time");
                    type_tv.setText("预约 速运单");
                    order_type.setText("预约 速运单");
                }
                // Builds the first navigation leg, from the last known location to the sender, and
                // marks the sender on the map with status 101. The sender latitude is parsed from
                // text, which throws NumberFormatException if the text is not a number. The
                // longitude is passed directly as a Double.
                AMapLocation location = AMAPLocationUtils.getInstance().getLastLocation();
                myLatlng.setStartLatitude(location.getLatitude());
                myLatlng.setStartLongitude(location.getLongitude());
                myLatlng.setStartName("我的位置");
                myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()));
                myLatlng.setEndLongitude(orderItem.getStartOrder().getStartLocaLongitude());
                myLatlng.setEndName(orderItem.getStartOrder().getStartLocaName());
                transportListener.showMapPoint(Double.valueOf(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 101);


            } else {
                // A push with no order item only shows an error toast. The card and flags stay as
                // they are.
                showToast("该笔订单有误，请联系客服！");
            }
            return false;
        });

        // This is the result of the loading screen, which is opened with flag "START_FLAG". It is
        // ignored while no order is shown. A null payload is passed on as an empty imagePath.
        ObserverTools.getInstance().addOneObserver("START_FLAG", (key, obj) -> {

            if (!isShow) {
                return;
            }

            if (obj != null) {
                start(obj.toString());
            } else {
                start("");
            }
        });

        // Handles the unloading screen's result, which arrives under "END_FLAG". As with
        // START_FLAG, it is ignored while no order is shown, and a null payload becomes an empty
        // imagePath for endFinish.
        ObserverTools.getInstance().addOneObserver("END_FLAG", (key, obj) -> {

            if (!isShow) {
                return;
            }

            if (obj != null) {
                endFinish(obj.toString());
            } else {
                endFinish("");
            }
        });

        // The returns flow reports the end of the trip here. orderFinishSuccess resets the card to
        // stage 101 and tells the host the order is finished, but only while an order is shown.
        ObserverTools.getInstance().addOneObserver("RETURE_END_FLAG", (key, obj) -> {

            if(!isShow){
                return;
            }

            orderFinishSuccess();

        });

        ObserverTools.getInstance().addOneObserver("WAYBILLARRIVALS_FLAG", (key, obj) -> {
            switch (obj.toString()) {
                case "WAYBILLARRIVALS_FLAG_OK":
                    break;
                case "WAYBILLARRIVALS_FLAG_NO":
                    break;
                case "WABILLARRIVALS_FLAG_NO_TIME":
                    break;
            }
        });

        //返程

        ObserverTools.getInstance().addOneObserver("RETURE_START_FLAG", (key, obj) -> {
            code = "107";
            showButton(code);
            endTv.setText(orderItem.getStartOrder().getStartLocaNameStr());  //终点为发货地
            AMapLocation location = AMAPLocationUtils.getInstance().getLastLocation();
            startTv.setText(location.getAddress());
            myLatlng.setStartLatitude(location.getLatitude());
            myLatlng.setStartLongitude(location.getLongitude());
            myLatlng.setStartName("我的位置");
            myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()));
            myLatlng.setEndLongitude(orderItem.getStartOrder().getStartLocaLongitude());
            myLatlng.setEndName(orderItem.getStartOrder().getStartLocaName());
            transportListener.showMapPoint(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 107);

        });

        // Another screen can set the stage directly. The payload string becomes both the slide
        // text and code through showButton. A null payload changes nothing.
        ObserverTools.getInstance().addOneObserver("ORDERARRIVESTART_FLAG", (key, obj) -> {
            if (obj != null) {
                showButton(obj.toString());
            }

        });

    }

    /**
     * Puts the view back to its no-order state: stage 101, hidden, texts cleared, both flags off,
     * and a fresh OrderItem. myLatlng, consigner, consignee and timeType are left alone, and the
     * next receiveOrderSuccess or push overwrites them.
     */
    public void restore() {
        code = "101";
        setVisibility(GONE);
        cancel_order_tv_1.setVisibility(GONE);

        // The 101 slide text is set directly rather than through showButton, so the slider is not
        // reset here.
        mSlideView.setmBgText("去往发货地");


        startTv.setText("");
        endTv.setText("");
        waybill_start_tv.setText("");
        waybill_end_tv.setText("");
        order_num_tv.setText("");
        user_name_tv.setText("");
        user_phone_tv.setText("");
        price_tv.setText("");
        remarls_tv.setText("");

        isShow = false;
        isAuto = false;
        orderItem = new OrderItem();
    }

    /**
     * The flag here is 2, while a slide in stage 102 or 103 passes 1 with an empty imagePath.
     */
    public void start(String imagePath) {
        // The answer arrives in arriveStartSuccess. Its "2" branch moves the navigation target
        // from the sender to the receiver and shows the map marker with status 103.
        presenter.arriveStart(orderItem.getFwId(), 0, 2, imagePath);
    }

    /**
     * Submits the unloading result with flag 2 and the image path. Distance and track are null,
     * and the last argument is true, while the slide path passes false along with the corrected
     * distance and track.
     */
    public void endFinish(String imagePath) {
        presenter.arriveEnd(orderItem.getFwId(), 2, imagePath, null, null, true);
    }

    /**
     * The listener must be set before the first order, because several callers use it without a
     * null check.
     */
    public void setTransportListener(TransportListener transportListener) {
        this.transportListener = transportListener;
    }

    /**
     * Rebuilds the card for a waybill already in progress. orderFinishSuccess first clears the old
     * state and calls onFinish, then receiveOrderSuccess shows the order at stage 101, and the
     * switch then jumps to the stored waybill status. A status outside 101 to 107 leaves the card
     * at stage 101.
     */
    public void processingRestore(OrderItem orderItemObj) {
        // 根据运单状态恢复到对应的步骤
        orderFinishSuccess();
        receiveOrderSuccess(orderItemObj);

        mmkv.putInt("leisureStatus", 2);
        // The last known location is read once and every case below uses it as the start of the
        // navigation leg.
        AMapLocation location = AMAPLocationUtils.getInstance().getLastLocation();
        // orderItem here is the same object receiveOrderSuccess just stored from orderItemObj.
        // Each case calls showButton with the status, so code matches the stored stage and the
        // next slide continues from there.
        switch (orderItem.getWaybillStatus()) {
            // Stage 101 reports onStart(0), like a freshly accepted order. Every other case
            // reports onStart(1).
            case "101":
                showButton(orderItem.getWaybillStatus());
                if (transportListener != null) {
                    transportListener.onStart(0);
                }
                navigation_tv.setVisibility(View.VISIBLE);
                // An empty description shows the default text "no carrying". Every stage below
                // repeats this choice, because restore had cleared remarls_tv before
                // receiveOrderSuccess refilled it.
                if (!orderItem.getStartOrder().getFoDescription().isEmpty()) {
                    remarls_tv.setText(orderItem.getStartOrder().getFoDescription());
                } else {
                    remarls_tv.setText("无搬运");
                }
                endTv.setText(orderItem.getStartOrder().getEndLocaNameStr());
                myLatlng.setStartLatitude(location.getLatitude());
                myLatlng.setStartLongitude(location.getLongitude());
                myLatlng.setStartName("我的位置");
                myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()));
                myLatlng.setEndLongitude(orderItem.getStartOrder().getStartLocaLongitude());
                myLatlng.setEndName(orderItem.getStartOrder().getStartLocaName());
                transportListener.showMapPoint(Double.valueOf(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 101);
                cancel_order_tv_1.setVisibility(GONE);
                break;
            // Stage 102: the driver is already heading to the sender, so the target stays the
            // sender and the map marker uses status 102.
            case "102":
                showButton(orderItem.getWaybillStatus());

                if (transportListener != null) {
                    transportListener.onStart(1);
                }
                navigation_tv.setVisibility(View.VISIBLE);
                if (!orderItem.getStartOrder().getFoDescription().isEmpty()) {
                    remarls_tv.setText(orderItem.getStartOrder().getFoDescription());
                } else {
                    remarls_tv.setText("无搬运");
                }
                endTv.setText(orderItem.getStartOrder().getEndLocaNameStr());
                myLatlng.setStartLatitude(location.getLatitude());
                myLatlng.setStartLongitude(location.getLongitude());
                myLatlng.setStartName("我的位置");
                myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()));
                myLatlng.setEndLongitude(orderItem.getStartOrder().getStartLocaLongitude());
                myLatlng.setEndName(orderItem.getStartOrder().getStartLocaName());
                transportListener.showMapPoint(Double.valueOf(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 102);
                cancel_order_tv_1.setVisibility(GONE);
                break;
            // Stage 103 means the driver arrived at the sender but loading was not confirmed.
            // SOCKET_MARK is set true again, and the loading screen reopens so its START_FLAG
            // result can reach start() once isShow is true.
            case "103":
                MMKV.defaultMMKV().putBoolean(TraceDB.SOCKET_MARK, true);
                showButton(orderItem.getWaybillStatus());
                navigation_tv.setVisibility(View.VISIBLE);
                if (!orderItem.getStartOrder().getFoDescription().isEmpty()) {
                    remarls_tv.setText(orderItem.getStartOrder().getFoDescription());
                } else {
                    remarls_tv.setText("无搬运");
                }

                //打开装货页面
                Intent intent = new Intent(getContext(), OrderArriveStartActivity.class);
                // Loading screen extras: the type reads "loading", status is 103, and isFinish is
                // false. The flag extra names the observer key, START_FLAG, that the screen posts
                // back on.
                intent.putExtra("type", "装货");
                intent.putExtra("fwId", getFwId());
                intent.putExtra("foId", getFoId());
                intent.putExtra("foNum", getFoNum());
                intent.putExtra("isFinish", false);
                intent.putExtra("status", 103);
                intent.putExtra("paymentStatus", getPaymentStatus());
                intent.putExtra("consigner_phone", orderItem.getStartOrder().getConsignerTele());
                intent.putExtra("consignee_phone", orderItem.getStartOrder().getConsigneeTele());
                intent.putExtra("flag", "START_FLAG");
                getContext().startActivity(intent);


                if (transportListener != null) {
                    transportListener.onStart(1);
                }

                endTv.setText(orderItem.getStartOrder().getEndLocaNameStr());
                myLatlng.setStartLatitude(location.getLatitude());
                myLatlng.setStartLongitude(location.getLongitude());
                myLatlng.setStartName("我的位置");
                myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()));
                myLatlng.setEndLongitude(orderItem.getStartOrder().getStartLocaLongitude());
                myLatlng.setEndName(orderItem.getStartOrder().getStartLocaName());
                // At this stage the map marker uses status 102 and stays on the sender, the same
                // as arriveStartSuccess's first-arrival branch.
                transportListener.showMapPoint(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 102);
                cancel_order_tv_1.setVisibility(GONE);

                break;
            // Stage 104 is the drive to the receiver. SOCKET_MARK is set true, and both end
            // coordinates are parsed from text, so a non-numeric value throws
            // NumberFormatException. The map marker uses status 104.
            case "104":
                MMKV.defaultMMKV().putBoolean(TraceDB.SOCKET_MARK, true);
                showButton(orderItem.getWaybillStatus());
                navigation_tv.setVisibility(View.VISIBLE);
                if (transportListener != null) {
                    transportListener.onStart(1);
                }
                if (!orderItem.getStartOrder().getFoDescription().isEmpty()) {
                    remarls_tv.setText(orderItem.getStartOrder().getFoDescription());
                } else {
                    remarls_tv.setText("无搬运");
                }
                endTv.setText(orderItem.getStartOrder().getEndLocaNameStr());
                myLatlng.setStartLatitude(location.getLatitude());
                myLatlng.setStartLongitude(location.getLongitude());
                myLatlng.setStartName("我的位置");
                myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getEndLocaLatitude()));
                myLatlng.setEndLongitude(Double.parseDouble(orderItem.getStartOrder().getEndLocaLongitude()));
                myLatlng.setEndName(orderItem.getStartOrder().getEndLocaName());
                transportListener.showMapPoint(Double.parseDouble(orderItem.getStartOrder().getEndLocaLatitude()), Double.parseDouble(orderItem.getStartOrder().getEndLocaLongitude()), 104);
                cancel_order_tv_1.setVisibility(GONE);

                break;
            // Stage 105 means the driver arrived at the receiver. The target stays the receiver
            // with marker status 105, and the unloading screen reopens so its END_FLAG result can
            // reach endFinish.
            case "105":
                showButton(orderItem.getWaybillStatus());
                navigation_tv.setVisibility(View.VISIBLE);
                if (!orderItem.getStartOrder().getFoDescription().isEmpty()) {
                    remarls_tv.setText(orderItem.getStartOrder().getFoDescription());
                } else {
                    remarls_tv.setText("无搬运");
                }
                if (transportListener != null) {
                    transportListener.onStart(1);
                }

                endTv.setText(orderItem.getStartOrder().getEndLocaNameStr());
                myLatlng.setStartLatitude(location.getLatitude());
                myLatlng.setStartLongitude(location.getLongitude());
                myLatlng.setStartName("我的位置");
                myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getEndLocaLatitude()));
                myLatlng.setEndLongitude(Double.parseDouble(orderItem.getStartOrder().getEndLocaLongitude()));
                myLatlng.setEndName(orderItem.getStartOrder().getEndLocaName());
                transportListener.showMapPoint(Double.parseDouble(orderItem.getStartOrder().getEndLocaLatitude()), Double.parseDouble(orderItem.getStartOrder().getEndLocaLongitude()), 105);
                //打开卸货页面
                Intent intent1 = new Intent(getContext(), OrderArriveStartActivity.class);
                intent1.putExtra("type", "卸货");
                // isFinish is true here. arriveEndSuccess opens the same unloading screen with
                // isFinish false and without the paymentStatus extra.
                intent1.putExtra("isFinish", true);
                intent1.putExtra("status", 105);
                intent1.putExtra("fwId", getFwId());
                intent1.putExtra("foId", getFoId());
                intent1.putExtra("foNum", getFoNum());

                intent1.putExtra("paymentStatus", getPaymentStatus());
                intent1.putExtra("consigner_phone", orderItem.getStartOrder().getConsignerTele());
                intent1.putExtra("consignee_phone", orderItem.getStartOrder().getConsigneeTele());
                intent1.putExtra("flag", "END_FLAG");
                getContext().startActivity(intent1);

                cancel_order_tv_1.setVisibility(GONE);
                break;
            // Stage 106 is waiting for the return trip. The destination label becomes the sender's
            // address and the returns screen reopens, whose result later arrives through
            // RETURE_START_FLAG.
            case "106":

                showButton(orderItem.getWaybillStatus());
                navigation_tv.setVisibility(View.VISIBLE);
                if (transportListener != null) {
                    transportListener.onStart(1);
                }
                if (!orderItem.getStartOrder().getFoDescription().isEmpty()) {
                    remarls_tv.setText(orderItem.getStartOrder().getFoDescription());
                } else {
                    remarls_tv.setText("无搬运");
                }
                endTv.setText(orderItem.getStartOrder().getStartLocaNameStr());
                startReturnsOrder();
                myLatlng.setStartLatitude(location.getLatitude());
                myLatlng.setStartLongitude(location.getLongitude());
                myLatlng.setStartName("我的位置");
                myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getEndLocaLatitude()));
                myLatlng.setEndLongitude(Double.parseDouble(orderItem.getStartOrder().getEndLocaLongitude()));
                myLatlng.setEndName(orderItem.getStartOrder().getEndLocaName());
                // The map marker uses the sender's coordinates with status 103, while myLatlng
                // above points at the receiver.
                transportListener.showMapPoint(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 103);

                cancel_order_tv_1.setVisibility(GONE);
                break;
            // Stage 107 is the return trip, so the labels and target are filled the same way as in
            // the RETURE_START_FLAG observer: the origin is the current address and the
            // destination is the sender.
            case "107":
                showButton(orderItem.getWaybillStatus());
                navigation_tv.setVisibility(View.VISIBLE);
                if (transportListener != null) {
                    transportListener.onStart(1);

                }
                if (!orderItem.getStartOrder().getFoDescription().isEmpty()) {
                    remarls_tv.setText(orderItem.getStartOrder().getFoDescription());
                } else {
                    remarls_tv.setText("无搬运");
                }
                startTv.setText(location.getAddress());
                endTv.setText(orderItem.getStartOrder().getStartLocaNameStr());
                myLatlng.setStartLatitude(location.getLatitude());
                myLatlng.setStartLongitude(location.getLongitude());
                myLatlng.setStartName("我的位置");
                myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()));
                myLatlng.setEndLongitude(orderItem.getStartOrder().getStartLocaLongitude());
                myLatlng.setEndName(orderItem.getStartOrder().getStartLocaName());
                transportListener.showMapPoint(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 107);
                cancel_order_tv_1.setVisibility(GONE);
                break;
        }

    }

    /**
     * 判断当前任务单是不是此任务单
     *
     * @param foId
     */
    public boolean Onshow(String foId) {

        if (orderItem == null || orderItem.getStartOrder() == null || orderItem.getStartOrder().getFoId() == null) {
            return false;
        }

        if (orderItem != null && orderItem.getStartOrder().getFoId().equals(foId)) {
            return true;
        }

        return false;
    }

    /**
     * Fills and shows the card for an accepted or restored order and always leaves it at stage
     * 101. processingRestore then moves it to the stored stage.
     */
    public void receiveOrderSuccess(OrderItem orderItemObj) {
        // This notification is posted before any state changes, even before orderItem is replaced.
        ObserverTools.getInstance().postNotifications("NETTYSOCKET_STARTTAKING");
        this.orderItem = orderItemObj;
        if (transportListener != null) {
            transportListener.onStart(0);
            // The daily counts are forwarded only when the order-level useCarTime is 1. timeType
            // below comes from the start order's useCarTime, which is a separate value.
            if (orderItemObj.getUseCarTime() == 1) {
                transportListener.updateOrder(orderItemObj.getOrderTodayNumber(), orderItemObj.getCarryOrderTodayNumber());
            }
        }
        // Opens the result observers and blocks further pushes until restore. The two flags are
        // always set together here and cleared together in restore.
        isShow = true;
        isAuto = true;
        mmkv.putInt("leisureStatus", 2);
        // Stores the current waybill id in the "LOCATION_FW_ID" store, so code elsewhere can read
        // which waybill is active.
        mmkv.putString("LOCATION_FW_ID_FLAG", orderItemObj.getFwId());
        if (transportListener != null)
            transportListener.receiveOrderSucces(orderItemObj);

        startTv.setText(orderItemObj.getStartOrder().getStartLocaNameStr());
        if (!orderItemObj.getStartOrder().getFoDescription().isEmpty()) {
            remarls_tv.setText(orderItemObj.getStartOrder().getFoDescription());
        } else {
            remarls_tv.setText("无搬运");
        }

        setVisibility(VISIBLE);
        order_card.setVisibility(VISIBLE);
        waybill_include.setVisibility(GONE);
        timeType = orderItemObj.getStartOrder().getUseCarTime();
        // Forces code back to "101" and resets the slider, even when the order is a restored one.
        showButton("101");

        /*
         1：实时单；
         其他：预约单；
         */
        if (timeType == 1) {
            type_tv.setText("实时 速运单");
            order_type.setText("实时 速运单");
        } else {
            type_tv.setText("预约 速运单");
            order_type.setText("预约 速运单");
        }


        endTv.setText(orderItemObj.getStartOrder().getEndLocaNameStr());

        // The listener is attached again on every order, and the map picker gets myLatlng as it is
        // when tapped, so each later stage change is reflected without attaching it again.
        navigation_tv.setOnClickListener(v -> MapUtil.showMapPicker(getContext(), myLatlng));
        consigner = orderItemObj.getStartOrder().getConsignerTele();
        consignee = orderItemObj.getStartOrder().getConsigneeTele();
        // The receiver button is enabled only for a non-null, non-empty number, so a missing
        // receiver phone cannot be dialled. The sender button is never disabled here.
        if (consignee != null) {
            if (!consignee.isEmpty()) {
                consignee_tv.setEnabled(true);
                consignee_tv.setClickable(true);

            } else {
                consignee_tv.setEnabled(false);
                consignee_tv.setClickable(false);

            }
        } else {
            consignee_tv.setEnabled(false);
            consignee_tv.setClickable(false);
        }
        // Dismisses any loading dialog and resets the slider, so a card shown during a pending
        // request starts idle.
        cancelErrorDialog();

    }

    @Override
    public void orderStartSuccess(String status) {
        navigation_tv.setVisibility(View.VISIBLE);
        if (transportListener != null) {
            transportListener.onStart(1);
        }

        endTv.setText(orderItem.getStartOrder().getEndLocaNameStr());
        AMapLocation location = AMAPLocationUtils.getInstance().getLastLocation();


        myLatlng.setStartLatitude(location.getLatitude());
        myLatlng.setStartLongitude(location.getLongitude());
        myLatlng.setStartName("我的位置");
        myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()));
        myLatlng.setEndLongitude(orderItem.getStartOrder().getStartLocaLongitude());
        myLatlng.setEndName(orderItem.getStartOrder().getStartLocaName());
        transportListener.showMapPoint(Double.valueOf(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 102);

        // Cancelling is possible only before travel starts, so the entry is hidden once the start
        // succeeds.
        cancel_order_tv_1.setVisibility(GONE);


        showButton(status);
    }

    @Override
    public void arriveStartSuccess(String flag, String code) {

        // In both branches the returned code is stored and shown through showButton, so the next
        // slide acts on the stage the presenter reports.
        if (flag.equals("2")) {
            this.code = code;
            showButton(code);
            endTv.setText(orderItem.getStartOrder().getEndLocaNameStr());
            AMapLocation location = AMAPLocationUtils.getInstance().getLastLocation();

            myLatlng.setStartLatitude(location.getLatitude());
            myLatlng.setStartLongitude(location.getLongitude());
            myLatlng.setStartName("我的位置");
            myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getEndLocaLatitude()));
            myLatlng.setEndLongitude(Double.parseDouble(orderItem.getStartOrder().getEndLocaLongitude()));
            myLatlng.setEndName(orderItem.getStartOrder().getEndLocaName());
            transportListener.showMapPoint(Double.parseDouble(orderItem.getStartOrder().getEndLocaLatitude()), Double.parseDouble(orderItem.getStartOrder().getEndLocaLongitude()), 103);

        } else {


            //到达发货地
            MMKV.defaultMMKV().putBoolean(TraceDB.SOCKET_MARK, true);
            // The loading screen opens before code and the map are updated. Its result arrives
            // through the START_FLAG observer, which calls start().
            Intent intent = new Intent(getContext(), OrderArriveStartActivity.class);
            intent.putExtra("type", "装货");
            intent.putExtra("fwId", orderItem.getFwId());
            intent.putExtra("foId", getFoId());
            intent.putExtra("foNum", getFoNum());
            intent.putExtra("paymentStatus", getPaymentStatus());
            intent.putExtra("isFinish", false);
            intent.putExtra("status", 103);
            intent.putExtra("flag", "START_FLAG");
            intent.putExtra("consigner_phone", orderItem.getStartOrder().getConsignerTele());
            intent.putExtra("consignee_phone", orderItem.getStartOrder().getConsigneeTele());

            getContext().startActivity(intent);

            this.code = code;
            showButton(code);
            endTv.setText(orderItem.getStartOrder().getEndLocaNameStr());
            AMapLocation location = AMAPLocationUtils.getInstance().getLastLocation();

            myLatlng.setStartLatitude(location.getLatitude());
            myLatlng.setStartLongitude(location.getLongitude());
            myLatlng.setStartName("我的位置");
            myLatlng.setEndLatitude(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()));
            myLatlng.setEndLongitude(orderItem.getStartOrder().getStartLocaLongitude());
            myLatlng.setEndName(orderItem.getStartOrder().getStartLocaName());
            transportListener.showMapPoint(Double.parseDouble(orderItem.getStartOrder().getStartLocaLatitude()), orderItem.getStartOrder().getStartLocaLongitude(), 102);
        }

    }

    @Override
    public void orderFinishSuccess() {
        code = "101";
        this.restore();
        if (transportListener != null) {
            transportListener.onFinish();
        }

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void arriveEndSuccess(String flag, String code) {
        this.code = code;
        cancelErrorDialog();
        if (flag.equals("2")) { //等待返程

            // When flag is "2", the observers of CANCELORDER_ORDERARRIVESTART_FLAG are told first,
            // then the returns screen opens.
            ObserverTools.getInstance().postNotification("CANCELORDER_ORDERARRIVESTART_FLAG");
            startReturnsOrder();
        } else {
            // With any flag other than "2", the unloading screen opens with status 105 and the
            // END_FLAG key. Its result reaches endFinish through the observer.
            Intent intent = new Intent(getContext(), OrderArriveStartActivity.class);
            intent.putExtra("type", "卸货");
            intent.putExtra("fwId", getFwId());
            intent.putExtra("foId", getFoId());
            intent.putExtra("foNum", getFoNum());
            intent.putExtra("isFinish", false);
            intent.putExtra("status", 105);
            intent.putExtra("flag", "END_FLAG");
            intent.putExtra("consigner_phone", orderItem.getStartOrder().getConsignerTele());
            intent.putExtra("consignee_phone", orderItem.getStartOrder().getConsigneeTele());
            getContext().startActivity(intent);
            // Deletes the stored trace points after the unloading screen is started, so a later
            // trace read starts empty.
            TraceDB.getInstance().deleteAll();
            // Changes only the slide text, not code, which keeps the value arriveEndSuccess stored
            // at its start.
            mSlideView.setmBgText("到达卸货地");
        }

    }

    /**
     * 按钮文字跟随运单状态
     */
    private void showButton(String status) {

        mSlideView.reset();
        code = status;
        switch (status.trim()) {
            case "101":
                //去往发货地
                mSlideView.setmBgText("去往发货地");
                break;
            case "102":
                //到达发货地
                mSlideView.setmBgText("到达发货地");
                break;
            case "103":
                //到达发货地
                mSlideView.setmBgText("到达发货地");

                break;
            case "104":
                mSlideView.setmBgText("到达卸货地");
                break;
            case "106":
                mSlideView.setmBgText("到达卸货地");
                break;
            case "105":
                //到达卸货地
                mSlideView.setmBgText("到达卸货地");
                break;
            case "107":
                //结束返程
                mSlideView.setmBgText("结束返程");
                break;
            default:
                mSlideView.setmBgText("");
                break;

        }

    }

    /**
     * Opens the returns screen with status 106 and the ids and payment status of the current
     * order. Both stage 106 paths and arriveEndSuccess's "2" branch use it.
     */
    private void startReturnsOrder() {
        Intent intent = new Intent(getContext(), ReturnsOrderActivity.class);
        intent.putExtra("fwId", orderItem.getFwId());
        intent.putExtra("status", 106);
        intent.putExtra("foId", orderItem.getStartOrder().getFoId());
        intent.putExtra("foNum", orderItem.getStartOrder().getFoNum());
        intent.putExtra("paymentStatus", orderItem.getPaymentStatus());
        getContext().startActivity(intent);
    }

    @Override
    public void showLoadingDialog(String msgStr) {
        transportListener.showLoading(msgStr);
    }

    @Override
    public void cancelErrorDialog() {
        transportListener.cancelDialog();
        mSlideView.reset();
    }

    @Override
    public void slideReset() {
        mSlideView.reset();
    }

    @Override
    public void onOrderFinish() {
        code = "101";
        this.restore();
        if (transportListener != null) {
            transportListener.onFinish();
        }
    }

    @Override
    public void onRequestFailed(int status, String errInfo) {
        presenter.arriveEnd(orderItem.getFwId(), 1, "", null, null, false);
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> points) {

    }

    @Override
    public void onFinished(int lineID, List<LatLng> trajectoryList, int totalDistance, int waitingTime) {
        cancelErrorDialog();
        presenter.arriveEnd(orderItem.getFwId(), 1, "", totalDistance + "", new Gson().toJson(trajectoryList), false);
    }

    /**
     * Reports whether an order is on the card and the START_FLAG, END_FLAG and RETURE_END_FLAG
     * observers will act.
     */
    public boolean isShow() {

        return isShow;
    }

    /**
     * Lets outside code open or close the isShow gate without changing isAuto, code or orderItem.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    private String getDate() {
        return "[{\"d\":66.69000244140625,\"a\":43.83422064887153,\"e\":1563508929805,\"c\":0.3700000047683716,\"b\":125.25202365451389},\n" +
                "{\"d\":0,\"a\":43.83428927951389,\"e\":1563508938796,\"c\":0,\"b\":125.25195773654514},\n" +
                "{\"d\":0,\"a\":43.83428927951389,\"e\":1563508938796,\"c\":0,\"b\":125.25195773654514},\n" +
                "{\"d\":0,\"a\":43.834278157552085,\"e\":1563508959913,\"c\":0,\"b\":125.25201171875},\n" +
                "{\"d\":0,\"a\":43.834278157552085,\"e\":1563508959913,\"c\":0,\"b\":125.25201171875},\n" +
                "{\"d\":0,\"a\":43.834278157552085,\"e\":1563508959913,\"c\":0,\"b\":125.25201171875},\n" +
                "{\"d\":0,\"a\":43.834278157552085,\"e\":1563508959913,\"c\":0,\"b\":125.25201171875},\n" +
                "{\"d\":178,\"a\":43.834278428819445,\"e\":1563508980924,\"c\":0.33000001311302185,\"b\":125.25198215060765},\n" +
                "{\"d\":178,\"a\":43.834278428819445,\"e\":1563508980924,\"c\":0.33000001311302185,\"b\":125.25198215060765},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.83428005642361,\"e\":1563508983804,\"c\":0,\"b\":125.25188693576389},\n" +
                "{\"d\":0,\"a\":43.834277886284724,\"e\":1563508992812,\"c\":0,\"b\":125.25184109157986},\n" +
                "{\"d\":0,\"a\":43.834277886284724,\"e\":1563508992812,\"c\":0,\"b\":125.25184109157986},\n" +
                "{\"d\":0,\"a\":43.8342822265625,\"e\":1563509001798,\"c\":0,\"b\":125.25188449435764},\n" +
                "{\"d\":0,\"a\":43.8342822265625,\"e\":1563509001798,\"c\":0,\"b\":125.25188449435764},\n" +
                "{\"d\":152.10000610351562,\"a\":43.83418999565972,\"e\":1563509019916,\"c\":1.1699999570846558,\"b\":125.25196017795139},\n" +
                "{\"d\":152.10000610351562,\"a\":43.83418999565972,\"e\":1563509019916,\"c\":1.1699999570846558,\"b\":125.25196017795139},\n" +
                "{\"d\":341.6000061035156,\"a\":43.83466932508681,\"e\":1563509037931,\"c\":0.8700000047683716,\"b\":125.25217746310764},\n" +
                "{\"d\":341.6000061035156,\"a\":43.83466932508681,\"e\":1563509037931,\"c\":0.8700000047683716,\"b\":125.25217746310764},\n" +
                "{\"d\":0,\"a\":43.83465359157986,\"e\":1563509041893,\"c\":0,\"b\":125.2521218532986},\n" +
                "{\"d\":0,\"a\":43.83465359157986,\"e\":1563509041893,\"c\":0,\"b\":125.2521218532986},\n" +
                "{\"d\":262.20001220703125,\"a\":43.834039984809024,\"e\":1563509062924,\"c\":0.17000000178813934,\"b\":125.25156467013889},\n" +
                "{\"d\":262.20001220703125,\"a\":43.834039984809024,\"e\":1563509062924,\"c\":0.17000000178813934,\"b\":125.25156467013889},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834065755208336,\"e\":1563509071915,\"c\":0,\"b\":125.25206000434028},\n" +
                "{\"d\":0,\"a\":43.834086371527775,\"e\":1563509083823,\"c\":0,\"b\":125.25216878255209},\n" +
                "{\"d\":0,\"a\":43.834086371527775,\"e\":1563509083823,\"c\":0,\"b\":125.25216878255209},\n" +
                "{\"d\":0,\"a\":43.834004720052086,\"e\":1563509095922,\"c\":0,\"b\":125.25234212239583},\n" +
                "{\"d\":166.88999938964844,\"a\":43.83395589192708,\"e\":1563509109082,\"c\":1.0700000524520874,\"b\":125.25237765842014},\n" +
                "{\"d\":166.88999938964844,\"a\":43.83395589192708,\"e\":1563509109082,\"c\":1.0700000524520874,\"b\":125.25237765842014},\n" +
                "{\"d\":60.290000915527344,\"a\":43.83395399305556,\"e\":1563509115808,\"c\":1,\"b\":125.25247992621527},\n" +
                "{\"d\":60.290000915527344,\"a\":43.83395399305556,\"e\":1563509115808,\"c\":1,\"b\":125.25247992621527},\n" +
                "{\"d\":38.70000076293945,\"a\":43.83395209418403,\"e\":1563509124804,\"c\":0.9800000190734863,\"b\":125.25265245225694},\n" +
                "{\"d\":38.70000076293945,\"a\":43.83395209418403,\"e\":1563509124804,\"c\":0.9800000190734863,\"b\":125.25265245225694},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":325.8900146484375,\"a\":43.834093695746525,\"e\":1563509136814,\"c\":0.9800000190734863,\"b\":125.25257378472222},\n" +
                "{\"d\":246.60000610351562,\"a\":43.83416910807291,\"e\":1563509145813,\"c\":0.9399999976158142,\"b\":125.2525306532118},\n" +
                "{\"d\":246.60000610351562,\"a\":43.83416910807291,\"e\":1563509145813,\"c\":0.9399999976158142,\"b\":125.2525306532118},\n" +
                "{\"d\":48.20000076293945,\"a\":43.83424587673611,\"e\":1563509154808,\"c\":1,\"b\":125.25262342664931},\n" +
                "{\"d\":48.20000076293945,\"a\":43.83424587673611,\"e\":1563509154808,\"c\":1,\"b\":125.25262342664931},\n" +
                "{\"d\":195.5,\"a\":43.83432671440972,\"e\":1563509166808,\"c\":1.0099999904632568,\"b\":125.25269992404515},\n" +
                "{\"d\":195.5,\"a\":43.83432671440972,\"e\":1563509166808,\"c\":1.0099999904632568,\"b\":125.25269992404515},\n" +
                "{\"d\":320.3900146484375,\"a\":43.834423285590276,\"e\":1563509175799,\"c\":1,\"b\":125.25276394314236},\n" +
                "{\"d\":320.3900146484375,\"a\":43.834423285590276,\"e\":1563509175799,\"c\":1,\"b\":125.25276394314236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":47.790000915527344,\"a\":43.83445610894097,\"e\":1563509184806,\"c\":0.9300000071525574,\"b\":125.25288113064236},\n" +
                "{\"d\":44.5,\"a\":43.83454833984375,\"e\":1563509196803,\"c\":1.2599999904632568,\"b\":125.25299967447917},\n" +
                "{\"d\":44.5,\"a\":43.83454833984375,\"e\":1563509196803,\"c\":1.2599999904632568,\"b\":125.25299967447917},\n" +
                "{\"d\":63.290000915527344,\"a\":43.83458224826389,\"e\":1563509205802,\"c\":1.2799999713897705,\"b\":125.25301378038195},\n" +
                "{\"d\":50,\"a\":43.834652506510416,\"e\":1563509214806,\"c\":1.2999999523162842,\"b\":125.25309868706597},\n" +
                "{\"d\":50,\"a\":43.834652506510416,\"e\":1563509214806,\"c\":1.2999999523162842,\"b\":125.25309868706597},\n" +
                "{\"d\":39.70000076293945,\"a\":43.83477918836805,\"e\":1563509226807,\"c\":1.3200000524520874,\"b\":125.2531884765625},\n" +
                "{\"d\":40.900001525878906,\"a\":43.83487847222222,\"e\":1563509235801,\"c\":1.2699999809265137,\"b\":125.25330729166667},\n" +
                "{\"d\":40.900001525878906,\"a\":43.83487847222222,\"e\":1563509235801,\"c\":1.2699999809265137,\"b\":125.25330729166667},\n" +
                "{\"d\":72.08999633789062,\"a\":43.83491536458333,\"e\":1563509244811,\"c\":1.25,\"b\":125.25343017578125},\n" +
                "{\"d\":287.70001220703125,\"a\":43.835034993489586,\"e\":1563509256801,\"c\":1.4500000476837158,\"b\":125.25353298611111},\n" +
                "{\"d\":287.70001220703125,\"a\":43.835034993489586,\"e\":1563509256801,\"c\":1.4500000476837158,\"b\":125.25353298611111},\n" +
                "{\"d\":47,\"a\":43.835103081597225,\"e\":1563509265804,\"c\":1.4800000190734863,\"b\":125.25359483506945},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":43.290000915527344,\"a\":43.83516872829861,\"e\":1563509277800,\"c\":1.4500000476837158,\"b\":125.25372938368055},\n" +
                "{\"d\":25.389999389648438,\"a\":43.83521267361111,\"e\":1563509286802,\"c\":1.409999966621399,\"b\":125.25384548611112},\n" +
                "{\"d\":99.5,\"a\":43.83526801215278,\"e\":1563509295810,\"c\":1.399999976158142,\"b\":125.25394612630208},\n" +
                "{\"d\":99.5,\"a\":43.83526801215278,\"e\":1563509295810,\"c\":1.399999976158142,\"b\":125.25394612630208},\n" +
                "{\"d\":25.389999389648438,\"a\":43.835362141927085,\"e\":1563509304797,\"c\":1.4500000476837158,\"b\":125.25405951605903},\n" +
                "{\"d\":25.389999389648438,\"a\":43.835362141927085,\"e\":1563509304797,\"c\":1.4500000476837158,\"b\":125.25405951605903},\n" +
                "{\"d\":27.600000381469727,\"a\":43.835478515625,\"e\":1563509316810,\"c\":1.5,\"b\":125.25414903428819},\n" +
                "{\"d\":27.600000381469727,\"a\":43.835478515625,\"e\":1563509316810,\"c\":1.5,\"b\":125.25414903428819},\n" +
                "{\"d\":62.59000015258789,\"a\":43.83556504991319,\"e\":1563509325797,\"c\":1.5499999523162842,\"b\":125.25427815755208},\n" +
                "{\"d\":62.59000015258789,\"a\":43.83556504991319,\"e\":1563509325797,\"c\":1.5499999523162842,\"b\":125.25427815755208},\n" +
                "{\"d\":183.3000030517578,\"a\":43.835553114149306,\"e\":1563509334809,\"c\":1.5,\"b\":125.25421956380208},\n" +
                "{\"d\":183.3000030517578,\"a\":43.835553114149306,\"e\":1563509334809,\"c\":1.5,\"b\":125.25421956380208},\n" +
                "{\"d\":157.5,\"a\":43.83540608723958,\"e\":1563509346802,\"c\":1.5299999713897705,\"b\":125.25440131293402},\n" +
                "{\"d\":157.5,\"a\":43.83540608723958,\"e\":1563509346802,\"c\":1.5299999713897705,\"b\":125.25440131293402},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":151,\"a\":43.8353285047743,\"e\":1563509355808,\"c\":1.6200000047683716,\"b\":125.25452094184028},\n" +
                "{\"d\":143.3000030517578,\"a\":43.83520345052084,\"e\":1563509367809,\"c\":1.4700000286102295,\"b\":125.25461995442708},\n" +
                "{\"d\":143.3000030517578,\"a\":43.83520345052084,\"e\":1563509367809,\"c\":1.4700000286102295,\"b\":125.25461995442708},\n" +
                "{\"d\":152.5,\"a\":43.8351904296875,\"e\":1563509376812,\"c\":1.4700000286102295,\"b\":125.25470377604167},\n" +
                "{\"d\":152.5,\"a\":43.8351904296875,\"e\":1563509376812,\"c\":1.4700000286102295,\"b\":125.25470377604167},\n" +
                "{\"d\":141,\"a\":43.83508517795139,\"e\":1563509385802,\"c\":1.4900000095367432,\"b\":125.25478325737848},\n" +
                "{\"d\":141,\"a\":43.83508517795139,\"e\":1563509385802,\"c\":1.4900000095367432,\"b\":125.25478325737848},\n" +
                "{\"d\":153.10000610351562,\"a\":43.835047471788194,\"e\":1563509394807,\"c\":1.4199999570846558,\"b\":125.25485243055556},\n" +
                "{\"d\":153.10000610351562,\"a\":43.835047471788194,\"e\":1563509394807,\"c\":1.4199999570846558,\"b\":125.25485243055556},\n" +
                "{\"d\":84.9000015258789,\"a\":43.83486707899306,\"e\":1563509406800,\"c\":1.5199999809265137,\"b\":125.25496120876736},\n" +
                "{\"d\":160.5,\"a\":43.834850531684026,\"e\":1563509415798,\"c\":1.4800000190734863,\"b\":125.2550146484375},\n" +
                "{\"d\":160.5,\"a\":43.834850531684026,\"e\":1563509415798,\"c\":1.4800000190734863,\"b\":125.2550146484375},\n" +
                "{\"d\":8.5,\"a\":43.83476453993055,\"e\":1563509427805,\"c\":1.4800000190734863,\"b\":125.25507297092014},\n" +
                "{\"d\":154.5,\"a\":43.83460069444445,\"e\":1563509436796,\"c\":1.5,\"b\":125.255185546875},\n" +
                "{\"d\":154.5,\"a\":43.83460069444445,\"e\":1563509436796,\"c\":1.5,\"b\":125.255185546875},\n" +
                "{\"d\":146.88999938964844,\"a\":43.834583333333335,\"e\":1563509445804,\"c\":1.4900000095367432,\"b\":125.25523111979167},\n" +
                "{\"d\":61.290000915527344,\"a\":43.834431966145836,\"e\":1563509457797,\"c\":1.4700000286102295,\"b\":125.25531385633681},\n" +
                "{\"d\":61.290000915527344,\"a\":43.834431966145836,\"e\":1563509457797,\"c\":1.4700000286102295,\"b\":125.25531385633681},\n" +
                "{\"d\":180.38999938964844,\"a\":43.83430501302083,\"e\":1563509466803,\"c\":1.5099999904632568,\"b\":125.25537923177083},\n" +
                "{\"d\":105.30000305175781,\"a\":43.834284125434024,\"e\":1563509475797,\"c\":0.8700000047683716,\"b\":125.25546061197916},\n" +
                "{\"d\":105.30000305175781,\"a\":43.834284125434024,\"e\":1563509475797,\"c\":0.8700000047683716,\"b\":125.25546061197916},\n" +
                "{\"d\":122.08999633789062,\"a\":43.83418429904514,\"e\":1563509484799,\"c\":1.4900000095367432,\"b\":125.25550591362847},\n" +
                "{\"d\":149,\"a\":43.83418131510417,\"e\":1563509496795,\"c\":1.4800000190734863,\"b\":125.25549207899306},\n" +
                "{\"d\":149,\"a\":43.83418131510417,\"e\":1563509496795,\"c\":1.4800000190734863,\"b\":125.25549207899306},\n" +
                "{\"d\":266.2900085449219,\"a\":43.83403835720486,\"e\":1563509505811,\"c\":1.4199999570846558,\"b\":125.25553493923611},\n" +
                "{\"d\":153.38999938964844,\"a\":43.83386474609375,\"e\":1563509517796,\"c\":1.4800000190734863,\"b\":125.25564968532986},\n" +
                "{\"d\":153.38999938964844,\"a\":43.83386474609375,\"e\":1563509517796,\"c\":1.4800000190734863,\"b\":125.25564968532986},\n" +
                "{\"d\":155.8000030517578,\"a\":43.83384548611111,\"e\":1563509526813,\"c\":1.399999976158142,\"b\":125.25571587456598},\n" +
                "{\"d\":155.8000030517578,\"a\":43.83384548611111,\"e\":1563509526813,\"c\":1.399999976158142,\"b\":125.25571587456598},\n" +
                "{\"d\":158.60000610351562,\"a\":43.83373833550347,\"e\":1563509535808,\"c\":1.350000023841858,\"b\":125.25577175564236},\n" +
                "{\"d\":158.60000610351562,\"a\":43.83373833550347,\"e\":1563509535808,\"c\":1.350000023841858,\"b\":125.25577175564236},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":139.8000030517578,\"a\":43.83368435329861,\"e\":1563509544814,\"c\":1.399999976158142,\"b\":125.2558767361111},\n" +
                "{\"d\":159.60000610351562,\"a\":43.83355631510417,\"e\":1563509556785,\"c\":1.4199999570846558,\"b\":125.25598876953126},\n" +
                "{\"d\":159.60000610351562,\"a\":43.83355631510417,\"e\":1563509556785,\"c\":1.4199999570846558,\"b\":125.25598876953126},\n" +
                "{\"d\":147.19000244140625,\"a\":43.83343587239583,\"e\":1563509565815,\"c\":1.409999966621399,\"b\":125.25601481119791},\n" +
                "{\"d\":147.19000244140625,\"a\":43.83343587239583,\"e\":1563509565815,\"c\":1.409999966621399,\"b\":125.25601481119791},\n" +
                "{\"d\":104.08999633789062,\"a\":43.83339735243055,\"e\":1563509577798,\"c\":1.4500000476837158,\"b\":125.25603976779514},\n" +
                "{\"d\":104.08999633789062,\"a\":43.83339735243055,\"e\":1563509577798,\"c\":1.4500000476837158,\"b\":125.25603976779514},\n" +
                "{\"d\":12.390000343322754,\"a\":43.83330647786458,\"e\":1563509586800,\"c\":1.4199999570846558,\"b\":125.2560826280382},\n" +
                "{\"d\":12.390000343322754,\"a\":43.83330647786458,\"e\":1563509586800,\"c\":1.4199999570846558,\"b\":125.2560826280382},\n" +
                "{\"d\":155.69000244140625,\"a\":43.83314181857639,\"e\":1563509595807,\"c\":1.4700000286102295,\"b\":125.25614908854166},\n" +
                "{\"d\":155.69000244140625,\"a\":43.83314181857639,\"e\":1563509595807,\"c\":1.4700000286102295,\"b\":125.25614908854166},\n" +
                "{\"d\":139.8000030517578,\"a\":43.833072374131945,\"e\":1563509604804,\"c\":1.4199999570846558,\"b\":125.25620795355903},\n" +
                "{\"d\":139.8000030517578,\"a\":43.833072374131945,\"e\":1563509604804,\"c\":1.4199999570846558,\"b\":125.25620795355903},\n" +
                "{\"d\":144.19000244140625,\"a\":43.83294813368055,\"e\":1563509616822,\"c\":1.4700000286102295,\"b\":125.25627088758681},\n" +
                "{\"d\":16.100000381469727,\"a\":43.83280897352431,\"e\":1563509625807,\"c\":1.5,\"b\":125.25642008463542},\n" +
                "{\"d\":16.100000381469727,\"a\":43.83280897352431,\"e\":1563509625807,\"c\":1.5,\"b\":125.25642008463542},\n" +
                "{\"d\":222.8000030517578,\"a\":43.83271728515625,\"e\":1563509634805,\"c\":1.5099999904632568,\"b\":125.2564892578125},\n" +
                "{\"d\":144.38999938964844,\"a\":43.83259548611111,\"e\":1563509646835,\"c\":1.5199999809265137,\"b\":125.25648356119791},\n" +
                "{\"d\":144.38999938964844,\"a\":43.83259548611111,\"e\":1563509646835,\"c\":1.5199999809265137,\"b\":125.25648356119791},\n" +
                "{\"d\":247.69000244140625,\"a\":43.83247531467014,\"e\":1563509655802,\"c\":1.5199999809265137,\"b\":125.25654676649306},\n" +
                "{\"d\":153,\"a\":43.83242621527778,\"e\":1563509664807,\"c\":1.5299999713897705,\"b\":125.25663682725694},\n" +
                "{\"d\":153,\"a\":43.83242621527778,\"e\":1563509664807,\"c\":1.5299999713897705,\"b\":125.25663682725694},\n" +
                "{\"d\":185.8000030517578,\"a\":43.83224853515625,\"e\":1563509676796,\"c\":1.5199999809265137,\"b\":125.25677164713542},\n" +
                "{\"d\":145.88999938964844,\"a\":43.8322119140625,\"e\":1563509685826,\"c\":1.5199999809265137,\"b\":125.2568248155382},\n" +
                "{\"d\":145.88999938964844,\"a\":43.8322119140625,\"e\":1563509685826,\"c\":1.5199999809265137,\"b\":125.2568248155382},\n" +
                "{\"d\":311.5,\"a\":43.83217529296875,\"e\":1563509694804,\"c\":1.5199999809265137,\"b\":125.25692491319444},\n" +
                "{\"d\":154.60000610351562,\"a\":43.83200303819444,\"e\":1563509706799,\"c\":1.4900000095367432,\"b\":125.25699435763889},\n" +
                "{\"d\":154.60000610351562,\"a\":43.83200303819444,\"e\":1563509706799,\"c\":1.4900000095367432,\"b\":125.25699435763889},\n" +
                "{\"d\":133.3000030517578,\"a\":43.83183241102431,\"e\":1563509715801,\"c\":1.5099999904632568,\"b\":125.2570836046007},\n" +
                "{\"d\":133.3000030517578,\"a\":43.83183241102431,\"e\":1563509715801,\"c\":1.5099999904632568,\"b\":125.2570836046007},\n" +
                "{\"d\":162.8000030517578,\"a\":43.831713053385414,\"e\":1563509724802,\"c\":1.5700000524520874,\"b\":125.25714925130208},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":221.88999938964844,\"a\":43.83156684027778,\"e\":1563509736800,\"c\":1.5299999713897705,\"b\":125.25716498480902},\n" +
                "{\"d\":26.700000762939453,\"a\":43.8315443250868,\"e\":1563509745813,\"c\":1.5,\"b\":125.25722954644097},\n" +
                "{\"d\":26.700000762939453,\"a\":43.8315443250868,\"e\":1563509745813,\"c\":1.5,\"b\":125.25722954644097},\n" +
                "{\"d\":140.19000244140625,\"a\":43.83144368489583,\"e\":1563509754796,\"c\":1.5499999523162842,\"b\":125.2573646375868},\n" +
                "{\"d\":157,\"a\":43.83128119574653,\"e\":1563509766803,\"c\":1.5499999523162842,\"b\":125.25746473524306},\n" +
                "{\"d\":157,\"a\":43.83128119574653,\"e\":1563509766803,\"c\":1.5499999523162842,\"b\":125.25746473524306},\n" +
                "{\"d\":113,\"a\":43.83120768229167,\"e\":1563509775802,\"c\":1.5299999713897705,\"b\":125.2575537109375},\n" +
                "{\"d\":144.38999938964844,\"a\":43.831134711371526,\"e\":1563509784803,\"c\":1.5399999618530273,\"b\":125.25763888888889},\n" +
                "{\"d\":144.38999938964844,\"a\":43.831134711371526,\"e\":1563509784803,\"c\":1.5399999618530273,\"b\":125.25763888888889},\n" +
                "{\"d\":217.5,\"a\":43.83102267795139,\"e\":1563509796803,\"c\":1.5199999809265137,\"b\":125.257626953125},\n" +
                "{\"d\":170.19000244140625,\"a\":43.83089111328125,\"e\":1563509805811,\"c\":1.4800000190734863,\"b\":125.25765896267362},\n" +
                "{\"d\":170.19000244140625,\"a\":43.83089111328125,\"e\":1563509805811,\"c\":1.4800000190734863,\"b\":125.25765896267362},\n" +
                "{\"d\":127.30000305175781,\"a\":43.83084771050347,\"e\":1563509817807,\"c\":1.4900000095367432,\"b\":125.25781168619791},\n" +
                "{\"d\":86.19000244140625,\"a\":43.830755208333336,\"e\":1563509826810,\"c\":1.3700000047683716,\"b\":125.25797200520833},\n" +
                "{\"d\":86.19000244140625,\"a\":43.830755208333336,\"e\":1563509826810,\"c\":1.3700000047683716,\"b\":125.25797200520833},\n" +
                "{\"d\":57.900001525878906,\"a\":43.830804850260414,\"e\":1563509835799,\"c\":1.4900000095367432,\"b\":125.25815972222222},\n" +
                "{\"d\":48.09000015258789,\"a\":43.830838487413196,\"e\":1563509844807,\"c\":1.4800000190734863,\"b\":125.25820285373264},\n" +
                "{\"d\":48.09000015258789,\"a\":43.830838487413196,\"e\":1563509844807,\"c\":1.4800000190734863,\"b\":125.25820285373264},\n" +
                "{\"d\":189.69000244140625,\"a\":43.83090793185764,\"e\":1563509856814,\"c\":1.3300000429153442,\"b\":125.258359375},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":171.19000244140625,\"a\":43.83088514539931,\"e\":1563509865788,\"c\":1.2100000381469727,\"b\":125.25836561414931},\n" +
                "{\"d\":0,\"a\":43.830912814670135,\"e\":1563509874798,\"c\":0,\"b\":125.2584033203125},\n" +
                "{\"d\":335.70001220703125,\"a\":43.83098876953125,\"e\":1563509886795,\"c\":0.6200000047683716,\"b\":125.25837782118056},\n" +
                "{\"d\":335.70001220703125,\"a\":43.83098876953125,\"e\":1563509886795,\"c\":0.6200000047683716,\"b\":125.25837782118056},\n" +
                "{\"d\":302.70001220703125,\"a\":43.83099500868055,\"e\":1563511836795,\"c\":0.18000000715255737,\"b\":125.25832139756945},\n" +
                "{\"d\":242.8000030517578,\"a\":43.830975477430556,\"e\":1563511845798,\"c\":1.1200000047683716,\"b\":125.25834798177084},\n" +
                "{\"d\":242.8000030517578,\"a\":43.830975477430556,\"e\":1563511845798,\"c\":1.1200000047683716,\"b\":125.25834798177084},\n" +
                "{\"d\":0,\"a\":43.83093315972222,\"e\":1563511854803,\"c\":0,\"b\":125.25832004123264},\n" +
                "{\"d\":0,\"a\":43.8309486219618,\"e\":1563511866799,\"c\":0,\"b\":125.25830674913195},\n" +
                "{\"d\":0,\"a\":43.8309486219618,\"e\":1563511866799,\"c\":0,\"b\":125.25830674913195},\n" +
                "{\"d\":0,\"a\":43.83094211154514,\"e\":1563511875809,\"c\":0,\"b\":125.25831136067708},\n" +
                "{\"d\":314.20001220703125,\"a\":43.83096489800347,\"e\":1563511887809,\"c\":0.8700000047683716,\"b\":125.2582253689236},\n" +
                "{\"d\":314.20001220703125,\"a\":43.83096489800347,\"e\":1563511887809,\"c\":0.8700000047683716,\"b\":125.2582253689236},\n" +
                "{\"d\":189.38999938964844,\"a\":43.83094265407986,\"e\":1563511896812,\"c\":1.100000023841858,\"b\":125.25813123914931},\n" +
                "{\"d\":313.7900085449219,\"a\":43.83098741319444,\"e\":1563511905802,\"c\":1.1299999952316284,\"b\":125.25802408854166},\n" +
                "{\"d\":313.7900085449219,\"a\":43.83098741319444,\"e\":1563511905802,\"c\":1.1299999952316284,\"b\":125.25802408854166},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":297.3900146484375,\"a\":43.831075032552086,\"e\":1563511914800,\"c\":1.190000057220459,\"b\":125.25788601345486},\n" +
                "{\"d\":344.20001220703125,\"a\":43.831196017795136,\"e\":1563511926801,\"c\":1.159999966621399,\"b\":125.25779812282985},\n" +
                "{\"d\":337.3900146484375,\"a\":43.8312841796875,\"e\":1563511935806,\"c\":1.2799999713897705,\"b\":125.25775309244791},\n" +
                "{\"d\":337.3900146484375,\"a\":43.8312841796875,\"e\":1563511935806,\"c\":1.2799999713897705,\"b\":125.25775309244791},\n" +
                "{\"d\":329.3900146484375,\"a\":43.83135850694445,\"e\":1563511944807,\"c\":1.2100000381469727,\"b\":125.25766655815973},\n" +
                "{\"d\":329.8900146484375,\"a\":43.831446940104165,\"e\":1563511956800,\"c\":1.2000000476837158,\"b\":125.25766927083333},\n" +
                "{\"d\":329.8900146484375,\"a\":43.831446940104165,\"e\":1563511956800,\"c\":1.2000000476837158,\"b\":125.25766927083333},\n" +
                "{\"d\":319.5,\"a\":43.83152804904514,\"e\":1563511965810,\"c\":1.159999966621399,\"b\":125.25756944444444},\n" +
                "{\"d\":340.5,\"a\":43.831624077690975,\"e\":1563511974806,\"c\":1.3200000524520874,\"b\":125.25746473524306},\n" +
                "{\"d\":340.5,\"a\":43.831624077690975,\"e\":1563511974806,\"c\":1.3200000524520874,\"b\":125.25746473524306},\n" +
                "{\"d\":321.2900085449219,\"a\":43.831744249131944,\"e\":1563511986808,\"c\":1.3300000429153442,\"b\":125.25740125868056},\n" +
                "{\"d\":335.3900146484375,\"a\":43.83182535807292,\"e\":1563511995808,\"c\":1.3300000429153442,\"b\":125.25736518012152},\n" +
                "{\"d\":335.3900146484375,\"a\":43.83182535807292,\"e\":1563511995808,\"c\":1.3300000429153442,\"b\":125.25736518012152},\n" +
                "{\"d\":329.3900146484375,\"a\":43.83189208984375,\"e\":1563512004806,\"c\":1.2999999523162842,\"b\":125.25729329427084},\n" +
                "{\"d\":322.8900146484375,\"a\":43.8320152452257,\"e\":1563512016805,\"c\":1.3200000524520874,\"b\":125.25717230902778},\n" +
                "{\"d\":322.8900146484375,\"a\":43.8320152452257,\"e\":1563512016805,\"c\":1.3200000524520874,\"b\":125.25717230902778},\n" +
                "{\"d\":328.6000061035156,\"a\":43.83212239583333,\"e\":1563512025806,\"c\":1.2799999713897705,\"b\":125.2571666124132},\n" +
                "{\"d\":315.6000061035156,\"a\":43.832180447048614,\"e\":1563512034801,\"c\":1.2699999809265137,\"b\":125.2570689561632},\n" +
                "{\"d\":315.6000061035156,\"a\":43.832180447048614,\"e\":1563512034801,\"c\":1.2699999809265137,\"b\":125.2570689561632},\n" +
                "{\"d\":332.20001220703125,\"a\":43.83228379991319,\"e\":1563512046806,\"c\":1.25,\"b\":125.25704074435764},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":326.2900085449219,\"a\":43.83236870659722,\"e\":1563512055806,\"c\":1.2300000190734863,\"b\":125.25694905598958},\n" +
                "{\"d\":310.6000061035156,\"a\":43.83243543836806,\"e\":1563512064802,\"c\":1.2300000190734863,\"b\":125.25685845269098},\n" +
                "{\"d\":310.6000061035156,\"a\":43.83243543836806,\"e\":1563512064802,\"c\":1.2300000190734863,\"b\":125.25685845269098},\n" +
                "{\"d\":309.8900146484375,\"a\":43.832552625868054,\"e\":1563512076805,\"c\":1.2899999618530273,\"b\":125.25674913194445},\n" +
                "{\"d\":0,\"a\":43.83263861762153,\"e\":1563512085800,\"c\":0,\"b\":125.25671251085069},\n" +
                "{\"d\":0,\"a\":43.83263861762153,\"e\":1563512085800,\"c\":0,\"b\":125.25671251085069},\n" +
                "{\"d\":270.20001220703125,\"a\":43.83261990017361,\"e\":1563512094808,\"c\":1.3799999952316284,\"b\":125.25659315321181},\n" +
                "{\"d\":335.5,\"a\":43.83268093532986,\"e\":1563512106804,\"c\":1.2699999809265137,\"b\":125.25642523871528},\n" +
                "{\"d\":335.5,\"a\":43.83268093532986,\"e\":1563512106804,\"c\":1.2699999809265137,\"b\":125.25642523871528},\n" +
                "{\"d\":341.1000061035156,\"a\":43.83277560763889,\"e\":1563512115803,\"c\":1.25,\"b\":125.25637315538195},\n" +
                "{\"d\":339.20001220703125,\"a\":43.83287326388889,\"e\":1563512124803,\"c\":1.2100000381469727,\"b\":125.25636366102431},\n" +
                "{\"d\":339.20001220703125,\"a\":43.83287326388889,\"e\":1563512124803,\"c\":1.2100000381469727,\"b\":125.25636366102431},\n" +
                "{\"d\":317.7900085449219,\"a\":43.832980143229165,\"e\":1563512136800,\"c\":1.2300000190734863,\"b\":125.25630208333334},\n" +
                "{\"d\":317.7900085449219,\"a\":43.832980143229165,\"e\":1563512136800,\"c\":1.2300000190734863,\"b\":125.25630208333334},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":359.1000061035156,\"a\":43.83305230034722,\"e\":1563512145802,\"c\":1.2200000286102295,\"b\":125.2562339952257},\n" +
                "{\"d\":337.7900085449219,\"a\":43.833126085069445,\"e\":1563512154807,\"c\":1.1299999952316284,\"b\":125.2562025282118},\n" +
                "{\"d\":348.5,\"a\":43.83324462890625,\"e\":1563512166808,\"c\":1.2000000476837158,\"b\":125.25615993923611},\n" +
                "{\"d\":348.5,\"a\":43.83324462890625,\"e\":1563512166808,\"c\":1.2000000476837158,\"b\":125.25615993923611},\n" +
                "{\"d\":351,\"a\":43.833339572482636,\"e\":1563512175800,\"c\":1.25,\"b\":125.25613850911458},\n" +
                "{\"d\":351,\"a\":43.833339572482636,\"e\":1563512175800,\"c\":1.25,\"b\":125.25613850911458},\n" +
                "{\"d\":334.3900146484375,\"a\":43.833430718315974,\"e\":1563512184801,\"c\":1.2400000095367432,\"b\":125.2560777452257},\n" +
                "{\"d\":337.2900085449219,\"a\":43.833562554253476,\"e\":1563512196803,\"c\":1.3300000429153442,\"b\":125.2559117296007},\n" +
                "{\"d\":337.2900085449219,\"a\":43.833562554253476,\"e\":1563512196803,\"c\":1.3300000429153442,\"b\":125.2559117296007},\n" +
                "{\"d\":335.5,\"a\":43.833644205729165,\"e\":1563512205802,\"c\":1.3300000429153442,\"b\":125.25585828993056},\n" +
                "{\"d\":335.5,\"a\":43.833644205729165,\"e\":1563512205802,\"c\":1.3300000429153442,\"b\":125.25585828993056},\n" +
                "{\"d\":319.7900085449219,\"a\":43.83373345269097,\"e\":1563512214801,\"c\":1.3300000429153442,\"b\":125.25575764973958},\n" +
                "{\"d\":319.7900085449219,\"a\":43.83373345269097,\"e\":1563512214801,\"c\":1.3300000429153442,\"b\":125.25575764973958},\n" +
                "{\"d\":322.3900146484375,\"a\":43.83385362413195,\"e\":1563512226804,\"c\":1.3300000429153442,\"b\":125.25566351996528},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":354,\"a\":43.83396294487847,\"e\":1563512235800,\"c\":1.340000033378601,\"b\":125.25561550564237},\n" +
                "{\"d\":345.7900085449219,\"a\":43.834080403645835,\"e\":1563512244799,\"c\":1.3700000047683716,\"b\":125.25555202907987},\n" +
                "{\"d\":328.5,\"a\":43.834209798177085,\"e\":1563512256799,\"c\":1.350000023841858,\"b\":125.2554066297743},\n" +
                "{\"d\":328.5,\"a\":43.834209798177085,\"e\":1563512256799,\"c\":1.350000023841858,\"b\":125.2554066297743},\n" +
                "{\"d\":2.2899999618530273,\"a\":43.83429958767361,\"e\":1563512265803,\"c\":1.3799999952316284,\"b\":125.25533284505208},\n" +
                "{\"d\":339.70001220703125,\"a\":43.834407823350695,\"e\":1563512274803,\"c\":1.3799999952316284,\"b\":125.2552992078993},\n" +
                "{\"d\":339.70001220703125,\"a\":43.834407823350695,\"e\":1563512274803,\"c\":1.3799999952316284,\"b\":125.2552992078993},\n" +
                "{\"d\":315.6000061035156,\"a\":43.83452582465278,\"e\":1563512286801,\"c\":1.4700000286102295,\"b\":125.2551646592882},\n" +
                "{\"d\":341.5,\"a\":43.83460340711805,\"e\":1563512295802,\"c\":1.3899999856948853,\"b\":125.25513156467014},\n" +
                "{\"d\":341.5,\"a\":43.83460340711805,\"e\":1563512295802,\"c\":1.3899999856948853,\"b\":125.25513156467014},\n" +
                "{\"d\":348.6000061035156,\"a\":43.834727376302084,\"e\":1563512307800,\"c\":1.3700000047683716,\"b\":125.25506971571181},\n" +
                "{\"d\":327.1000061035156,\"a\":43.834797905815975,\"e\":1563512316803,\"c\":1.340000033378601,\"b\":125.25499810112848},\n" +
                "{\"d\":327.1000061035156,\"a\":43.834797905815975,\"e\":1563512316803,\"c\":1.340000033378601,\"b\":125.25499810112848},\n" +
                "{\"d\":322.6000061035156,\"a\":43.83488444010417,\"e\":1563512325802,\"c\":1.3700000047683716,\"b\":125.2548947482639},\n" +
                "{\"d\":322.6000061035156,\"a\":43.83488444010417,\"e\":1563512325802,\"c\":1.3700000047683716,\"b\":125.2548947482639},\n" +
                "{\"d\":336.8900146484375,\"a\":43.83502007378472,\"e\":1563512337802,\"c\":1.3700000047683716,\"b\":125.25479817708333},\n" +
                "{\"d\":336.8900146484375,\"a\":43.83502007378472,\"e\":1563512337802,\"c\":1.3700000047683716,\"b\":125.25479817708333},\n" +
                "{\"d\":341.2900085449219,\"a\":43.83513047960069,\"e\":1563512346803,\"c\":1.3300000429153442,\"b\":125.25476888020833},\n" +
                "{\"d\":332.20001220703125,\"a\":43.835205078125,\"e\":1563512355801,\"c\":1.2899999618530273,\"b\":125.25467312282986},\n" +
                "{\"d\":332.20001220703125,\"a\":43.835205078125,\"e\":1563512355801,\"c\":1.2899999618530273,\"b\":125.25467312282986},\n" +
                "{\"d\":329.2900085449219,\"a\":43.83529568142361,\"e\":1563512364805,\"c\":1.2799999713897705,\"b\":125.2546337890625},\n" +
                "{\"d\":329.2900085449219,\"a\":43.83529568142361,\"e\":1563512364805,\"c\":1.2799999713897705,\"b\":125.2546337890625},\n" +
                "{\"d\":333.6000061035156,\"a\":43.83542426215278,\"e\":1563512376804,\"c\":1.399999976158142,\"b\":125.2545277235243},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":345.1000061035156,\"a\":43.83555419921875,\"e\":1563512385800,\"c\":1.440000057220459,\"b\":125.2544411892361},\n" +
                "{\"d\":249.38999938964844,\"a\":43.83558485243056,\"e\":1563512394803,\"c\":1.5,\"b\":125.25428005642361},\n" +
                "{\"d\":240,\"a\":43.835474717881944,\"e\":1563512406804,\"c\":1.5199999809265137,\"b\":125.25409749348958},\n" +
                "{\"d\":240,\"a\":43.835474717881944,\"e\":1563512406804,\"c\":1.5199999809265137,\"b\":125.25409749348958},\n" +
                "{\"d\":229.38999938964844,\"a\":43.835384114583334,\"e\":1563512415792,\"c\":1.4900000095367432,\"b\":125.25397271050348},\n" +
                "{\"d\":244.8000030517578,\"a\":43.835299479166665,\"e\":1563512424789,\"c\":1.4800000190734863,\"b\":125.25384684244791},\n" +
                "{\"d\":244.8000030517578,\"a\":43.835299479166665,\"e\":1563512424789,\"c\":1.4800000190734863,\"b\":125.25384684244791},\n" +
                "{\"d\":221.38999938964844,\"a\":43.83520806206597,\"e\":1563512436805,\"c\":1.4199999570846558,\"b\":125.25372341579862},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":216.69000244140625,\"a\":43.835123969184025,\"e\":1563512445806,\"c\":1.4700000286102295,\"b\":125.25360541449653},\n" +
                "{\"d\":208.3000030517578,\"a\":43.835025227864584,\"e\":1563512454804,\"c\":1.4800000190734863,\"b\":125.2535072157118},\n" +
                "{\"d\":208.3000030517578,\"a\":43.835025227864584,\"e\":1563512454804,\"c\":1.4800000190734863,\"b\":125.2535072157118},\n" +
                "{\"d\":212.69000244140625,\"a\":43.83491943359375,\"e\":1563512466801,\"c\":1.4900000095367432,\"b\":125.25336344401042},\n" +
                "{\"d\":212.69000244140625,\"a\":43.83491943359375,\"e\":1563512466801,\"c\":1.4900000095367432,\"b\":125.25336344401042},\n" +
                "{\"d\":226.8000030517578,\"a\":43.83482177734375,\"e\":1563512475802,\"c\":1.5199999809265137,\"b\":125.25325981987847},\n" +
                "{\"d\":230.8000030517578,\"a\":43.834743109809025,\"e\":1563512484802,\"c\":1.5399999618530273,\"b\":125.25315321180555},\n" +
                "{\"d\":230.8000030517578,\"a\":43.834743109809025,\"e\":1563512484802,\"c\":1.5399999618530273,\"b\":125.25315321180555},\n" +
                "{\"d\":233,\"a\":43.83465087890625,\"e\":1563512496804,\"c\":1.6100000143051147,\"b\":125.2529470486111},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862},\n" +
                "{\"d\":225.5,\"a\":43.83456353081597,\"e\":1563512505798,\"c\":1.4800000190734863,\"b\":125.25288357204862}]";
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ok_tv.setText(" 新订单   " + millisUntilFinished / 1000 + " 秒后跳转");
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Implemented by the host screen that contains this view. It receives progress, dialog, map
     * and call requests. Several methods are called without a null check, so the listener must be
     * set before the first order.
     */
    public interface TransportListener {
        /**
         * Receives 0 when an order is accepted or restored at stage 101, and 1 once the driver is
         * travelling or at any later restored stage.
         */
        void onStart(int status);

        /**
         * Called after the card is cleared in orderFinishSuccess and onOrderFinish, and, without
         * clearing, when ORDER_CANCEL is posted.
         */
        void onFinish();

        /**
         * Called when the slide starts the trace-and-submit step for stages 104 and 105, with an
         * empty message.
         */
        void showLoading(String msg);

        /**
         * cancelErrorDialog calls this and then resets the slider.
         */
        void cancelDialog();

        /**
         * Receives the accepted order after isShow, isAuto and the MMKV entries are set, but
         * before the card's texts are filled.
         */
        void receiveOrderSucces(OrderItem item);

        /**
         * Receives the target's latitude and longitude plus a status. The code passes 101, 102,
         * 103, 104, 105 or 107, depending on the stage and branch that called it.
         */
        void showMapPoint(Double latitude, Double longitude, int status);

        /**
         * Triggered only by the customer service button. The host decides how to reach support.
         */
        void callServer();

        /**
         * Receives the order's today counts as strings, and only when the order-level useCarTime
         * is 1.
         */
        void updateOrder(String orderTodayNumber,String carryOrderTodayNumber);
    }

}
