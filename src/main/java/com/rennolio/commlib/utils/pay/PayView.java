/*
 * Shows a single shared bottom popup where the user picks Alipay ("alipay"), WeChat ("wx") or
 * balance ("balance"), and reports the choice through onPayViewListener. Every public show variant
 * calls the four-argument core with isNeedOver true and then sets the title text. The core stores
 * the activity and listener and rebuilds the views when needed. It then wires rows and checkboxes
 * for one of two modes, resets the selection, shows the popup and fetches the balance through
 * PayUtils.getOver. In confirm mode the OK button reports mPayChannel; in direct mode a tap
 * reports at once. isShow is set on show and cleared on dismissal, and while it is true a new show
 * call only swaps the activity and listener.
 */
package com.rennolio.commlib.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennolio.commlib.R;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.AppUtils;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * One instance, built in the static block, serves every screen. Its views are tied to whichever
 * activity last caused initPop to run.
 */
public class PayView {
    private static PayView payView;
    private CheckBox aliCb, wxCb, overCb;
    private ProgressBar progressBar;
    private TextView okBtn;
    /**
     * Set true by initPop. Together with the popup's context, it decides whether the views must be
     * inflated again.
     */
    private boolean isInit = false;
    private boolean isShow = false;
    private PopupWindow popupWindow;
    private View aliPayLi;
    private View wxPayLi;
    private View payOverLi;
    /**
     * Holds the channel the OK button reports: "alipay", "wx" or "balance". Every show resets it
     * to Alipay by checking that box.
     */
    private String mPayChannel = "alipay";
    private TextView pay_money_tv, overTv;
    /**
     * Replaced on every show call and used by initPop to inflate the layout and load resources.
     */
    private Activity activity;


    public void setOnPayViewListener(onPayViewListener onPayViewListener) {
        this.onPayViewListener = onPayViewListener;
    }

    /**
     * Replaced on every show call, even when the popup is already showing, so the latest caller
     * gets the result.
     */
    private onPayViewListener onPayViewListener;

    /**
     * Private, so the static instance is the only one.
     */
    private PayView() {

    }

    static {
        payView = new PayView();
    }

    public static PayView getInstance() {
        return payView;
    }

    /**
     * Runs on the first show and again for each new activity. The row click handlers set here are
     * replaced by every showPayView call.
     */
    @SuppressLint("SetTextI18n")
    private void initPop() {
        View view = View.inflate(activity, R.layout.pop_pay, null);
        TextView cancelBtn = view.findViewById(R.id.pay_cancel);
        pay_money_tv = view.findViewById(R.id.pay_money_tv);
        progressBar = view.findViewById(R.id.over_pb);
        overTv = view.findViewById(R.id.over_tv);
        payOverLi = view.findViewById(R.id.pay_over_li);
        aliPayLi = view.findViewById(R.id.pay_ali_li);
        wxPayLi = view.findViewById(R.id.pay_wx_li);
        okBtn = view.findViewById(R.id.pay_btn);

        aliCb = view.findViewById(R.id.zfb_cb);
        wxCb = view.findViewById(R.id.wx_cb);
        overCb = view.findViewById(R.id.over_cb);

        // Only the cancel button calls onCancel, and only for listeners that implement the cancel
        // subinterface. Dismissing the popup by an outside touch just clears isShow.
        cancelBtn.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (onPayViewListener instanceof onPayViewWithCancelListener) {
                ((onPayViewWithCancelListener) onPayViewListener).onCancel();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // With outside touches enabled, a tap outside the popup dismisses it. The dismiss listener
        // keeps isShow in step with that.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_pay_btn));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow.setOnDismissListener(() -> {
            isShow = false;
        });

        isInit = true;

        aliPayLi.setOnClickListener(v -> {
            aliCb.setChecked(true);
            wxCb.setChecked(false);
            overCb.setChecked(false);
            mPayChannel = "alipay";
        });
        wxPayLi.setOnClickListener(v -> {
            aliCb.setChecked(false);
            wxCb.setChecked(true);
            overCb.setChecked(false);
            mPayChannel = "wx";
        });
        payOverLi.setOnClickListener(v -> {
            aliCb.setChecked(false);
            wxCb.setChecked(false);
            overCb.setChecked(true);
            mPayChannel = "balance";
        });
        popupWindow.setOnDismissListener(() -> {
            isShow = false;
        });
        // Reports the current mPayChannel. In direct mode this button is hidden, so only the row
        // and checkbox handlers report there.
        okBtn.setOnClickListener(v -> {
            if (onPayViewListener != null) {
                onPayViewListener.onPay(mPayChannel);
            }
        });


    }

    public void showPayView(Activity mActivity, View parentView, onPayViewListener onPayViewListener) {
        showPayView(mActivity, true, parentView, onPayViewListener);
        // Runs even when the core returned early because the popup was showing, so the title is
        // always set here.
        pay_money_tv.setText("选择支付方式");
    }

    public void showPayViewUnPay(Activity mActivity, String orderNum, View parentView, onPayViewListener onPayViewListener) {
        showPayView(mActivity, true, parentView, onPayViewListener);
        // The title stays blank until getOrdersMoney returns. If the request fails, it stays
        // blank.
        pay_money_tv.setText("");
        getOrdersMoney(orderNum);
    }

    public void showPayViewPrice(Activity mActivity, String price, View parentView, onPayViewListener onPayViewListener) {
        showPayView(mActivity, true, parentView, onPayViewListener);
        pay_money_tv.setText(price);
    }

    @SuppressLint("SetTextI18n")
    public void showPayView(Activity mActivity, View parentView, String price, onPayViewListener onPayViewListener) {
        showPayView(mActivity, true, parentView, onPayViewListener);

        // The core has run initPop at least once by now, so this field is set. The check only
        // guards against null.
        if (pay_money_tv != null)
            pay_money_tv.setText(AppUtils.getColorText(price + " 元", Color.parseColor("#f83f43")));
    }


    public interface onPayViewListener {
        void onPay(String channel);
    }

    public interface onPayViewWithCancelListener extends onPayViewListener {
        void onCancel();
    }

    @SuppressLint("SetTextI18n")
    public void showPayView(Activity mActivity, boolean isNeedOver, View parentView,
                            onPayViewListener onPayViewListener) {
        this.activity = mActivity;
        this.onPayViewListener = onPayViewListener;
        // A second show while the popup is visible skips the rebuild, the reset and the balance
        // fetch. The caller's title text is still applied afterwards.
        if (isShow) return;
        // Views are built again for a new activity, so none of an earlier, closed one is reused.
        if (!isInit || popupWindow.getContentView().getContext() != mActivity) {
            initPop();
        }

        // The default title. The public wrappers overwrite it after this returns.
        pay_money_tv.setText("选择支付方式");

        // Direct mode, reached only by calling this overload with false. The balance row and OK
        // button are hidden, and each tap or check reports its channel right away.
        if (!isNeedOver) {
            payOverLi.setVisibility(View.GONE);
            okBtn.setVisibility(View.GONE);
            aliPayLi.setOnClickListener(v -> {
                if (onPayViewListener != null) {
                    onPayViewListener.onPay("alipay");
                }
            });
            // Only a box checked while the popup shows pays; the reset below, before the show, does
            // not.
            aliCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked && isShow && onPayViewListener != null) {
                    onPayViewListener.onPay("alipay");
                }
            });

            wxPayLi.setOnClickListener(v -> {
                if (onPayViewListener != null) {
                    onPayViewListener.onPay("wx");
                }
            });
            // The reset below only unchecks this box and the balance box, so isChecked is false
            // and no payment fires from it.
            wxCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked && onPayViewListener != null) {
                    onPayViewListener.onPay("wx");
                }
            });

            payOverLi.setOnClickListener(v -> {
                if (onPayViewListener != null) {
                    onPayViewListener.onPay("balance");
                }
            });
            overCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked && onPayViewListener != null) {
                    onPayViewListener.onPay("balance");
                }
            });

        } else {
            // Confirm mode: rows and boxes only move the selection, and the OK button reports it.
            payOverLi.setVisibility(View.VISIBLE);
            okBtn.setVisibility(View.VISIBLE);
            aliPayLi.setOnClickListener(v -> {
                aliCb.setChecked(true);
                wxCb.setChecked(false);
                overCb.setChecked(false);
                mPayChannel = "alipay";
            });
            // Checking one box unchecks the other two. Their listeners then see isChecked false
            // and do nothing, so exactly one box stays checked without looping back.
            aliCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    wxCb.setChecked(false);
                    overCb.setChecked(false);
                    mPayChannel = "alipay";
                }
            });
            wxPayLi.setOnClickListener(v -> {
                aliCb.setChecked(false);
                wxCb.setChecked(true);
                overCb.setChecked(false);
                mPayChannel = "wx";
            });

            wxCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    aliCb.setChecked(false);
                    overCb.setChecked(false);
                    mPayChannel = "wx";
                }
            });
            payOverLi.setOnClickListener(v -> {
                aliCb.setChecked(false);
                wxCb.setChecked(false);
                overCb.setChecked(true);
                mPayChannel = "balance";
            });
            overCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    wxCb.setChecked(false);
                    aliCb.setChecked(false);
                    mPayChannel = "balance";
                }
            });
        }
        // Resets the selection to Alipay on every show. Change listeners fire only on a real state
        // change, and in the direct mode not before the popup shows.
        aliCb.setChecked(true);
        wxCb.setChecked(false);
        overCb.setChecked(false);
        // Attaches the popup to the bottom of the window that parentView belongs to.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        isShow = true;

        // The balance is fetched again on every show. If the server reports failure, neither
        // callback runs and the progress bar stays as it was.
        PayUtils.getInstance().getOver(new PayUtils.OverCallBack() {
            @Override
            public void onSuccess(String money) {
                overTv.setText(money);
                overTv.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String error) {
                overTv.setText("获取余额错误");
                overTv.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /*
    查询付款金额
     */
    @SuppressLint("SetTextI18n")
    private void getOrdersMoney(String orderNum) {
        // Asks the server for the amount owed on this order, sent under the key "foNum".
        ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.ACCOUNT_CHARGE_MONEY);
        params.addBodyParameterJSON("foNum", orderNum);
        x.http().post(params, new Callback.CommonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult) {
                if (stringResult.isSuccess()) {
                    // The server's amount goes through AppUtils.getSizeText with 24, and "元" is
                    // appended. A failed result or error leaves the title blank.
                    pay_money_tv.setText(AppUtils.getSizeText(stringResult.getData(), 24) + "元");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void dismiss() {
        // Does nothing when the popup is not showing. Otherwise it clears isShow here as well as
        // in the dismiss listener, so the state is correct as soon as this returns.
        if (!isShow) return;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        isShow = false;
    }

}
