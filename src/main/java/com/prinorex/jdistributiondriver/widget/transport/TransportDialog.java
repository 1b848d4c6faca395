/*
 * An Activity that shows an incoming order offer from the OrderMessage in the intent extra
 * "orderMessage". It fills the text views, plays a sound and starts a 30-second countdown shown on
 * the accept button. Accept shows a spinner and asks the presenter to receive the order; decline
 * asks it to refuse. The presenter answers through the TransportDialogSync callbacks: success of
 * either request stops the timer and finishes the activity, and cancelDialog closes the spinner.
 * If the countdown ends first, the activity finishes without contacting the presenter.
 */
package com.prinorex.jdistributiondriver.widget.transport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.widget.transport.imp.TransportDialogPresenterImp;
import com.prinorex.jdistributiondriver.widget.transport.presenter.TransportDialogPresenter;
import com.prinorex.jdistributiondriver.widget.transport.sync.TransportDialogSync;
import com.rennolio.commlib.entity.OrderMessage;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢运单提示页面
 */
public class TransportDialog extends Activity implements TransportDialogSync {

    private TextView waybill_start_tv;
    private TextView waybill_end_tv;
    private TextView order_num_tv;
    private TextView user_send_name_tv;
    private TextView user_send_phone_tv;
    private TextView user_name_tv;
    private TextView user_phone_tv;
    private TextView price_tv;
    private TextView distance_tv;
    private TextView remark_order_tv;
    private TextView ok;
    private TextView no;
    private View remark_order_li;
    private OrderMessage orderMessage;
    private ProgressDialog progressDialog;
    private TransportDialogPresenter presenter;
    private int timeType = -1;
    /**
     * Held so the success callbacks can stop the countdown before its onFinish fires on a
     * finishing activity.
     */
    MyCount count;
    /**
     * Each accept tap appends the same progressDialog instance, so the list can hold duplicates.
     * cancelDialog cancels each entry.
     */
    private List<ProgressDialog> progressDialogList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_transport_dialog);
        // initViews dereferences orderMessage straight away, so the activity must be started with
        // this extra.
        orderMessage = getIntent().getParcelableExtra("orderMessage");
        initViews();
    }

    private void initViews() {
        waybill_start_tv = findViewById(R.id.waybill_start_tv);//起点
        waybill_end_tv = findViewById(R.id.waybill_end_tv);//终点
        order_num_tv = findViewById(R.id.order_num_tv);//订单编号
        user_send_name_tv = findViewById(R.id.user_send_name_tv);//发货人
        user_send_phone_tv = findViewById(R.id.user_send_phone_tv);//发货人电话
        user_name_tv = findViewById(R.id.user_name_tv);//收货人
        user_phone_tv = findViewById(R.id.user_phone_tv);//收货人电话
        price_tv = findViewById(R.id.price_tv);//抢单金额
        distance_tv = findViewById(R.id.distance_tv);
        remark_order_tv = findViewById(R.id.remark_order_tv);//订单备注
        remark_order_li = findViewById(R.id.remark_order_li);//订单备注
        ok = findViewById(R.id.ok);//抢单
        no = findViewById(R.id.no);//拒单
        // Concatenating with "" hands setText a string built from the amount.
        price_tv.setText("" + orderMessage.getFoAnticipatedMoney());
        waybill_start_tv.setText(orderMessage.getStartLocaName());
        waybill_end_tv.setText(orderMessage.getEndLocaName());
        order_num_tv.setText("订单编号:" + orderMessage.getFoNum());
        user_name_tv.setText("收货人:" + orderMessage.getConsigneeName());
        user_phone_tv.setText("收货人电话:" + orderMessage.getConsigneeTele());
        user_send_name_tv.setText("发货人:" + orderMessage.getConsignerName());
        user_send_phone_tv.setText("发货人电话:" + orderMessage.getConsignerTele());
        distance_tv.setText(orderMessage.getAppointmentStartTimeStr());
        // The remark row is hidden when the description is null or empty.
        if (orderMessage.getFoDescription() != null && !"".equals(orderMessage.getFoDescription())) {
            remark_order_li.setVisibility(View.VISIBLE);
            remark_order_tv.setText("订单备注:" + orderMessage.getFoDescription());
        } else {
            remark_order_li.setVisibility(View.GONE);
        }
        initPresenter();
    }

    private void initPresenter() {
        // A single spinner is created per activity and shown again on every accept tap.
        progressDialog = initProgressDialog("拼命抢单中...");
        BaseApplication.playSound("order_time");
        presenter = new TransportDialogPresenterImp(this);
        timeType = orderMessage.getTimeType();
        ok.setOnClickListener(v -> {
            progressDialog.show();
            progressDialogList.add(progressDialog);
            presenter.receive(orderMessage.getFoId(), orderMessage.getMsgId() + "");
        });
        // Refusal shows no spinner. The offer stays on screen until waybillRefuseSuccess or the
        // countdown end.
        no.setOnClickListener(v -> {
            presenter.waybillRefuse(orderMessage.getFoId(), orderMessage.getMsgId() + "", "", orderMessage.getFoPurpose());
        });
        // The timer runs 30,000 ms with ticks every 1,000 ms. Integer division gives whole
        // seconds, so 29,400 ms left shows 29.
        count = new MyCount(30 * 1000, 1000);
        count.start();
    }

    /**
     * 抢单成功
     */
    @Override
    public void receiveOrderSuccess(OrderItem orderByFoId) {
        if (count != null) {
            count.cancel();
        }
        finish();
    }

    /**
     * 拒单
     */
    @Override
    public void waybillRefuseSuccess() {
        if (count != null) {
            count.cancel();
        }
        // Stopping the timer first keeps onFinish from calling close a second time.
        close("1");
    }

    @Override
    protected void onDestroy() {
        // Spinners are cancelled before super.onDestroy so none stay attached to the closing
        // window.
        cancelDialog();
        super.onDestroy();
    }

    @Override
    public void cancelDialog() {
        // Exceptions thrown while cancelling are printed and ignored, so teardown continues.
        if (progressDialog != null) {
            try {
                progressDialog.cancel();
                for (ProgressDialog dialog : progressDialogList) {
                    dialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes the activity for every flag value. Callers pass "1" after a refusal and "4" on
     * timeout.
     */
    private void close(String flag) {
        finish();
        if (flag.equals("4")) {

        } else {

        }
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ok.setText(" 抢单   " + (millisUntilFinished / 1000) + " 秒");
        }

        @Override
        public void onFinish() {
            // A timeout only closes the screen; the presenter receives no request.
            close("4");
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Neither the back key nor an outside touch can dismiss this spinner, so it closes only
     * through cancelDialog, which also runs in onDestroy.
     */
    private ProgressDialog initProgressDialog(String message) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        return progressDialog;
    }
}
