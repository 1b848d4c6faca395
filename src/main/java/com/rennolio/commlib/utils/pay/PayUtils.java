/*
 * Sends payment-related requests to server endpoints through xUtils HTTP and reports the outcomes
 * through small listener interfaces. One shared instance is built in a static block and reached
 * through getInstance. The pay overloads post the charge parameters, read "code", "data" and
 * "message" from the JSON reply, and pass the pay number or an error text to the listener given in
 * that call. The two-argument overloads pass a null listener, so their result is not reported.
 * getOver reads the account balance for a caller's callback, and cancelPay posts an order number
 * to an unlock endpoint and ignores the reply.
 */
package com.rennolio.commlib.utils.pay;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 支付工具类
 */
public class PayUtils {

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Assigned once when the class loads, so getInstance never returns null.
     */
    private static PayUtils payUtils;
    private PayListener payListener;

    static {
        payUtils = new PayUtils();
    }

    public interface PayListener {
        void onSuccess(String payNum);

        void onError(String message);
    }

    public static PayUtils getInstance() {
        return payUtils;
    }

    public void pay(final Activity mActivity, PayParams payParams) {
        pay(mActivity, payParams, null);
    }

    public void pay(final Fragment mFragment, PayParams payParams) {
        pay(mFragment, payParams, null);
    }

    public void pay(
            final Activity mActivity, PayParams payParams,
            final PayListener payListener) {
        // Overwrites whatever setPayListener stored, including with null from the two-argument
        // overloads. The response callbacks below use the parameter, not this field.
        this.payListener = payListener;
        ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.ACCOUNT_CHARGE);
        params.addBodyParameterJSON(payParams);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply without "code" falls back to "101", so it takes the error branch.
                    // Only the exact string "200" counts as success.
                    String code = jsonObject.optString("code", "101");
                    if (code.equals("200")) {
                        String payNum = "";
                        // "data" is optional. When it is absent, the listener gets an empty pay
                        // number.
                        if (jsonObject.has("data")) {
                            payNum = jsonObject.getString("data");
                        }
                        if (payListener != null)
                            payListener.onSuccess(payNum);
                    } else if (payListener != null) {
                        // A failed reply without "message" still gives the listener the fixed
                        // fallback error text.
                        payListener.onError(jsonObject.optString("message", "支付错误"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (payListener != null) {
                    // The message handed on is the throwable's own and can be null.
                    payListener.onError(throwable.getMessage());
                }
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * As the Activity overload: a missing "data" gives an empty pay number, and any code other
     * than 200 reaches onError.
     */
    public void pay(
            final Fragment mFragment, PayParams payParams,
            final PayListener payListener) {
        this.payListener = payListener;
        ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.ACCOUNT_CHARGE);
        params.addBodyParameterJSON(payParams);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Logs the raw reply body at error level before it is parsed.
                Log.e("赢得一块钱", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.optString("code", "101");
                    if (code.equals("200")) {
                        // optString returns an empty string when "data" is missing, so this
                        // matches the has/getString check in the Activity overload.
                        String payNum = jsonObject.optString("data");
                        if (payListener != null) {
                            payListener.onSuccess(payNum);
                        }
                    } else {
                        if (payListener != null) {
                            payListener.onError(jsonObject.optString("message", "支付错误"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (payListener != null) {
                    payListener.onError(throwable.getMessage());
                }
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });

    }


    public interface OverCallBack {
        void onSuccess(String money);

        void onError(String error);
    }

    /**
     * overCallBack is used without a null check, so callers must pass one.
     */
    public void getOver(final OverCallBack overCallBack) {
        ParamsJSONBuilder param = new ParamsJSONBuilder(APIPublic.ACCOUNT_SNAPSHOOT);
        x.http().post(param, new Callback.CommonCallback<Result<MyWalletEntity>>() {

            @Override
            public void onSuccess(Result<MyWalletEntity> result) {
                // When the server reports failure, neither callback method runs, so the caller
                // hears nothing.
                if (result.isSuccess()) {
                    // String concatenation turns the account money into its text form for the
                    // callback.
                    overCallBack.onSuccess(result.getData().getAccountMoney() + "");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                overCallBack.onError(throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 解除订单结算锁定，释放订单状态
     */
    public void cancelPay(String orderNum) {
        // Sends only the order number under the key "foNum".
        ParamsJSONBuilder param = new ParamsJSONBuilder(APIPublic.ACCOUNT_SETTLEMENT_UNLOCK);
        param.addBodyParameterJSON("foNum", orderNum);
        // All four callbacks are empty, so the caller learns nothing about success or failure.
        x.http().post(param, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {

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
}
