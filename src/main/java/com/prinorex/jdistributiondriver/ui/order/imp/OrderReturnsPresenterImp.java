/*
 * Drives three order requests for a returns screen and reports results to OrderReturnsSync. Each
 * method logs through Journal, builds a JSON body with ParamsJSONBuilder and posts it with xUtils.
 * The callbacks close the loading dialog, pass data to the view on success and show a toast.
 * getPaymentCode queries payment details for an order id, noticeReturn starts a return for a
 * waybill id, and pay submits a PayParam to APIPublic.ACCOUNT_CHARGE.
 */
package com.prinorex.jdistributiondriver.ui.order.imp;

import com.google.gson.Gson;
import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.ui.order.entity.PayParam;
import com.prinorex.jdistributiondriver.ui.order.presenter.OrderReturnsPresenter;
import com.prinorex.jdistributiondriver.ui.order.sync.OrderReturnsSync;
import com.prinorex.jdistributiondriver.utils.Journal;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.x;

public class OrderReturnsPresenterImp implements OrderReturnsPresenter {

    private OrderReturnsSync sync;

    public OrderReturnsPresenterImp(OrderReturnsSync sync) {
        this.sync = sync;
    }

    @Override
    public void getPaymentCode(String foId) {

        Journal.writeTxtToFile("获取付款信息 订单id：" + foId);
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.SHOW_PAYMENT);
        builder.addBodyParameterJSON("foId", foId);

        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    // The result data is serialized back to JSON and parsed as a plain Map, so the
                    // view gets nested maps and lists, with JSON numbers as Double. A failed
                    // result sends nothing to the view and shows no toast.
                    sync.paymentCode(new Gson().fromJson(new Gson().toJson(result.getData()), Map.class));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors close the loading dialog and show a fixed retry message.
                sync.cancleLoadingDialog();
                sync.showToast("网络异常，请稍后再试！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void noticeReturn(String fwId) {

        Journal.writeTxtToFile("开始返程 运单id：" + fwId);
        // The dialog opened here is closed in onSuccess, in onError and again in onFinished, which
        // also covers a cancelled request.
        sync.showLoadingDialog("");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVERRETURN_START);
        builder.addBodyParameterJSON("fwId", fwId);

        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                sync.cancleLoadingDialog();
                // Success here means the code string equals exactly "200", not isSuccess; getCode
                // must be non-null, or equals throws.
                if (result.getCode().equals("200")) {
                    sync.returnCar(result.getData());
                }

                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.cancleLoadingDialog();
                // Shows the exception's own message rather than a fixed text.
                sync.showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                sync.cancleLoadingDialog();
            }
        });
    }

    @Override
    public void pay(PayParam param) {
        Journal.writeTxtToFile("支付金额 参数" +param.toString());
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.ACCOUNT_CHARGE);
        // The whole PayParam is handed to the builder as the request body.
        builder.addBodyParameterJSON(param);

        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // On success the returned data goes to startPayCode; the server message is shown
                // either way.
                sync.cancleLoadingDialog();
                if (result.isSuccess()) {
                    sync.startPayCode(result.getData());
                }

                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.cancleLoadingDialog();
                sync.showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
