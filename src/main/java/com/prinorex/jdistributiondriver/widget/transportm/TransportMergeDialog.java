/*
 * Activity that shows a merged-order offer from its intent extra. It plays an alert sound, starts
 * a 30-second countdown on the grab button and asks the presenter for the merged waybills. When
 * these arrive, showOrderDetail replaces the fields with the first entry and lets the StatusView
 * tabs pick another. Grabbing shows a progress dialog and calls receive, while refusing calls
 * waybillRefuse. A successful grab or refusal, or the end of the countdown, finishes the screen,
 * and onDestroy stops the timer and the dialog.
 */
package com.prinorex.jdistributiondriver.widget.transportm;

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
import com.prinorex.jdistributiondriver.widget.transportm.imp.TransportMergeDialogPresenterImp;
import com.prinorex.jdistributiondriver.widget.transportm.presenter.TransportMergeDialogPresenter;
import com.prinorex.jdistributiondriver.widget.transportm.sync.TransportMergeDialogSync;
import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.entity.OrderMessage;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.commlib.widget.StatusView;

import java.util.List;

/**
 * 抢拼单提示页面: an appointment merged-order offer (extra "orderMessage"); the tabs switch between
 * its waybills. Grab or refuse within 30 s, otherwise the screen closes.
 */
public class TransportMergeDialog extends Activity implements TransportMergeDialogSync {

    private TextView waybill_start_tv, waybill_end_tv, order_num_tv;
    private TextView user_send_name_tv, user_send_phone_tv, user_name_tv, user_phone_tv;
    private TextView price_tv, distance_tv, remark_order_tv, ok, no;
    private View remark_order_li;
    private StatusView merge_status;
    /**
     * Set once in onCreate, and every request takes its foId and msgId from it.
     */
    private OrderMessage orderMessage;
    private ProgressDialog progressDialog;
    private TransportMergeDialogPresenter presenter;
    private MyCount count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_merge_dialog);
        // The extra must be present, because initViews reads orderMessage without a null check.
        orderMessage = getIntent().getParcelableExtra("orderMessage");
        initViews();
    }

    private void initViews() {
        waybill_start_tv = findViewById(R.id.waybill_start_tv);
        waybill_end_tv = findViewById(R.id.waybill_end_tv);
        order_num_tv = findViewById(R.id.order_num_tv);
        user_send_name_tv = findViewById(R.id.user_send_name_tv);
        user_send_phone_tv = findViewById(R.id.user_send_phone_tv);
        user_name_tv = findViewById(R.id.user_name_tv);
        user_phone_tv = findViewById(R.id.user_phone_tv);
        price_tv = findViewById(R.id.price_tv);
        distance_tv = findViewById(R.id.distance_tv);
        remark_order_tv = findViewById(R.id.remark_order_tv);
        remark_order_li = findViewById(R.id.remark_order_li);
        merge_status = findViewById(R.id.merge_status);
        ok = findViewById(R.id.ok);
        no = findViewById(R.id.no);
        // The offer itself is shown until the merged entries arrive.
        show(orderMessage.getStartLocaName(), orderMessage.getEndLocaName(), orderMessage.getFoNum(),
                orderMessage.getConsignerName(), orderMessage.getConsignerTele(), orderMessage.getConsigneeName(),
                orderMessage.getConsigneeTele(), orderMessage.getFoAnticipatedMoney(), orderMessage.getFoDescription());
        // distance_tv is reused for the appointment start time. show() never rewrites it, so it
        // keeps the offer's time when tabs switch.
        distance_tv.setText(orderMessage.getAppointmentStartTimeStr());

        // Built here but shown only on a grab tap, and closed through cancelDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Neither back nor an outside tap closes it, so only the end of the request does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("拼命抢单中...");
        BaseApplication.playSound("order_time");
        presenter = new TransportMergeDialogPresenterImp(this);
        // The merged entries come back later through showOrderDetail.
        presenter.orderList(orderMessage.getFoId());
        ok.setOnClickListener(v -> {
            progressDialog.show();
            // Appending "" passes msgId as a String, whatever type OrderMessage gives it.
            presenter.receive(orderMessage.getFoId(), orderMessage.getMsgId() + "");
        });
        // Reason "3": refused by the driver.
        no.setOnClickListener(v -> presenter.waybillRefuse(orderMessage.getFoId(), orderMessage.getMsgId() + "", "", "3"));
        // Started last, once both buttons are wired. It runs 30 000 ms with a tick every 1 000 ms.
        count = new MyCount(30 * 1000, 1000);
        count.start();
    }

    private void show(String start, String end, String foNum, String consigner, String consignerTele,
                      String consignee, String consigneeTele, String money, String remark) {
        waybill_start_tv.setText(start);
        waybill_end_tv.setText(end);
        order_num_tv.setText("订单编号:" + foNum);
        user_send_name_tv.setText("发货人:" + consigner);
        user_send_phone_tv.setText("发货人电话:" + consignerTele);
        user_name_tv.setText("收货人:" + consignee);
        user_phone_tv.setText("收货人电话:" + consigneeTele);
        price_tv.setText(money);
        // A null or empty remark hides the remark row. Any other text shows the row with a prefix.
        if (remark != null && !"".equals(remark)) {
            remark_order_li.setVisibility(View.VISIBLE);
            remark_order_tv.setText("订单备注:" + remark);
        } else {
            remark_order_li.setVisibility(View.GONE);
        }
    }

    private void show(OrderMergeMessage m) {
        show(m.getStartLocaName(), m.getEndLocaName(), m.getFoNum(), m.getConsignerName(), m.getConsignerTele(),
                m.getConsigneeName(), m.getConsigneeTele(), m.getFoAnticipatedMoney(), m.getFoDescription());
    }

    @Override
    public void showOrderDetail(List<OrderMergeMessage> orderMessageList) {
        // Index 0 is read without a check, so the presenter must hand over a non-empty list.
        show(orderMessageList.get(0));
        merge_status.setStatus(true);
        // The listener keeps the list so each tab shows its own entry. An index past the end
        // leaves the current fields as they are.
        merge_status.setOnSelectedListener(index -> {
            if (index < orderMessageList.size()) {
                show(orderMessageList.get(index));
            }
        });
    }

    @Override
    public void receiveOrderSuccess(OrderItem item) {
        // Cancelled first so the timer cannot tick or call finish again after this finish.
        count.cancel();
        finish();
    }

    @Override
    public void waybillRefuseSuccess() {
        count.cancel();
        finish();
    }

    @Override
    public void showToast(String title) {
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancelDialog() {
        // Cancelling a dialog that is not showing has no visible effect, so onDestroy calls this
        // whether or not a grab was tapped.
        progressDialog.cancel();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot tick on a destroyed screen. Closing the dialog keeps
        // its window from outliving the Activity.
        count.cancel();
        cancelDialog();
        super.onDestroy();
    }

    /**
     * Inner, non-static class so each tick can reach this Activity's ok button.
     */
    class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated. For example, 12 500 ms left makes the button read "
            // 抢单   12 秒".
            ok.setText(" 抢单   " + (millisUntilFinished / 1000) + " 秒");
        }

        @Override
        public void onFinish() {
            // Reached after 30 s without a decision, and the screen closes without sending a
            // refusal.
            finish();
        }
    }
}
