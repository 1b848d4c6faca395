/*
 * Builds a single reusable AlertDialog where the user ticks up to four fee items, whose amounts
 * come from payParam's extra map under keys "0" to "3", and reports the choice through
 * OnSaveListener. showReceivables stores the activity and listener, builds the views once through
 * init, clears every box, shows only rows whose map entry is non-empty, then shows the dialog.
 * Confirming validates the editable extra amount, requires at least one ticked box, writes each
 * amount back into the same map and calls onSave. Either cancel button calls onCancel and replaces
 * payParam. Callers must put non-null values under all four keys before showing, because each
 * entry is read with toString.
 */
package com.prinorex.jdistributiondriver.widget.receivables;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.order.entity.PayParam;

public class ReceivablesDialog {
    /**
     * Guards init so the view tree and dialog are built only on the first showReceivables call;
     * later calls reuse them, including text left in the fields.
     */
    private boolean isInit = false;
    private Activity activity;
    private OnSaveListener onSaveListener;
    private View dialogView;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private EditText added;
    private TextView timeOut, transport, fare, but_cancel, but_ok, but_title_cancel;
    private LinearLayout addedlv, timeOutlv, transportlv, farelv;
    private CheckBox one, two, three, four;

    /**
     * Callers fill the extra map before showing and read it after onSave. Key "0" pairs with fare
     * and box one, "1" with transport and two, "2" with timeOut and three, "3" with added and
     * four.
     */
    public PayParam payParam = new PayParam();

    /**
     * activity and onSaveListener are replaced on every call. The button lambdas read these
     * fields, so they see the latest values even though they were attached during the first init.
     */
    public void showReceivables(Activity activity, OnSaveListener onSaveListener) {
        this.activity = activity;
        this.onSaveListener = onSaveListener;
        if (!isInit) {
            init();
        }
        //设置默认数据
        Reset();
        // An empty entry hides its row. For example, the map {"0":"50","1":"","2":"","3":""} shows
        // only the fare row, with text 50.
        if (payParam.getExtraMap().get("3").toString().length() > 0) {
            addedlv.setVisibility(View.VISIBLE);
            added.setText(payParam.getExtraMap().get("3").toString());
        } else {
            addedlv.setVisibility(View.GONE);
        }

        if (payParam.getExtraMap().get("2").toString().length() > 0) {
            timeOutlv.setVisibility(View.VISIBLE);
            timeOut.setText(payParam.getExtraMap().get("2").toString());
        } else {
            timeOutlv.setVisibility(View.GONE);
        }

        if (payParam.getExtraMap().get("1").toString().length() > 0) {
            transportlv.setVisibility(View.VISIBLE);
            transport.setText(payParam.getExtraMap().get("1").toString());
        } else {
            transportlv.setVisibility(View.GONE);
        }

        if (payParam.getExtraMap().get("0").toString().length() > 0) {
            farelv.setVisibility(View.VISIBLE);
            fare.setText(payParam.getExtraMap().get("0").toString());
        } else {
            farelv.setVisibility(View.GONE);
        }

        // Any edit of the extra amount ticks box four, so a typed amount is submitted without a
        // separate tick. A new watcher is attached on each call.
        added.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                four.setChecked(true);
            }
        });
        try {
            // Watchers attached by earlier calls stay on the field, so the setText on the extra
            // amount above can tick box four. Clearing it here, just before show, opens the dialog
            // with nothing ticked.
            four.setChecked(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The builder and inflation use the activity passed on the first call.
     */
    private void init() {
        builder = new AlertDialog.Builder(activity);
        //设置不能通过点击对话框外取消对话框
        builder.setCancelable(false);
        //加载转为View变量
        dialogView = View.inflate(activity, R.layout.dialog_order_receivables, null);
        added = dialogView.findViewById(R.id.receivables_added);
        timeOut = dialogView.findViewById(R.id.receivables_timeOut);
        transport = dialogView.findViewById(R.id.receivables_transport);
        fare = dialogView.findViewById(R.id.receivables_fare);

        addedlv = dialogView.findViewById(R.id.receivables_addedlv);
        timeOutlv = dialogView.findViewById(R.id.receivables_timeOutlv);
        transportlv = dialogView.findViewById(R.id.receivables_transportlv);
        farelv = dialogView.findViewById(R.id.receivables_farelv);

        but_cancel = dialogView.findViewById(R.id.but_cancel);
        but_ok = dialogView.findViewById(R.id.but_ok);
        but_title_cancel = dialogView.findViewById(R.id.but_title_cancel);

        one = dialogView.findViewById(R.id.one);
        two = dialogView.findViewById(R.id.two);
        three = dialogView.findViewById(R.id.three);
        four = dialogView.findViewById(R.id.four);

        //设置dialogView到builder中
        builder.setView(dialogView);
        //通过build.create()获得AlertDialog对象
        alertDialog = builder.create();
        isInit = true;
        // A fresh PayParam is made only when a listener is set, so the next show reads a new map.
        // Without a listener the old payParam is kept.
        but_cancel.setOnClickListener(view -> {
            alertDialog.dismiss();
            if (onSaveListener != null) {
                onSaveListener.onCancel();
                payParam = new PayParam();
            }
        });
        but_ok.setOnClickListener(view -> {
            try {
                // The amount is parsed only when box four is ticked. "0" or "-5" gives the first
                // toast. "abc", "" or "12.5" throw inside parseInt and reach the catch. In every
                // case the dialog stays open.
                if (four.isChecked() && (Integer.parseInt(added.getText().toString()) <= 0)) {
                    Toast.makeText(activity, "额外搬运费金额不能为0，请重新输入", Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(activity, "您输入的额外搬运费金额有误，请重新输入", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                return;
            }
            // With nothing ticked, a toast is shown and the dialog stays open.
            if (isAnyChecked()) {
                alertDialog.dismiss();
                if (onSaveListener != null) {
                    payParam.setChannel("wx_pub_qr");
                    payParam.setCurrency("cny");
                    // All four keys are overwritten, and unticked items become "". If the same
                    // payParam is shown again, their rows are then hidden.
                    if (one.isChecked()) {
                        payParam.getExtraMap().put("0", fare.getText().toString().trim());
                    } else {
                        payParam.getExtraMap().put("0", "");
                    }
                    if (two.isChecked()) {
                        payParam.getExtraMap().put("1", transport.getText().toString().trim());
                    } else {
                        payParam.getExtraMap().put("1", "");
                    }
                    if (three.isChecked()) {
                        payParam.getExtraMap().put("2", timeOut.getText().toString().trim());
                    } else {
                        payParam.getExtraMap().put("2", "");
                    }
                    if (four.isChecked()) {
                        payParam.getExtraMap().put("3", added.getText().toString().trim());
                    } else {
                        payParam.getExtraMap().put("3", "");
                    }
                    // The listener receives the dialog's own payParam field, which keeps being
                    // used by later shows.
                    onSaveListener.onSave(payParam);
                }
            } else {
                Toast.makeText(activity, "请至少选择一条收费项目", Toast.LENGTH_LONG).show();
            }
        });
        but_title_cancel.setOnClickListener(view -> {
            alertDialog.dismiss();
            if (onSaveListener != null) {
                onSaveListener.onCancel();
                payParam = new PayParam();  //重置收款项目列表
            }
        });

    }

    private void Reset() {
        one.setChecked(false);
        two.setChecked(false);
        three.setChecked(false);
        four.setChecked(false);
    }

    /**
     * Counts the ticked boxes and returns true for any count from 1 to 4.
     */
    private Boolean isAnyChecked() {
        int count = 0;
        if (one.isChecked()) {
            count++;
        }
        if (two.isChecked()) {
            count++;
        }
        if (three.isChecked()) {
            count++;
        }
        if (four.isChecked()) {
            count++;
        }
        if (count != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * onSave runs after the dialog is dismissed, with the map filled as above. onCancel runs after
     * either cancel button.
     */
    public interface OnSaveListener {
        void onSave(PayParam payParam);

        void onCancel();
    }

}
