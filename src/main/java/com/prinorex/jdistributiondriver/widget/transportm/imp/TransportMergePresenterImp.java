package com.prinorex.jdistributiondriver.widget.transportm.imp;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.widget.transportm.presenter.TransportMergePresenter;
import com.prinorex.jdistributiondriver.widget.transportm.sync.TransportMergeSync;
import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Merged order with position steps (backFlag 1..4) on the arrive endpoints. The number of waybills
 * in the order (waybillAmount) is the size of the detail list fetched by orderList.
 */
public class TransportMergePresenterImp implements TransportMergePresenter {
    private TransportMergeSync sync;
    private int waybillAmount = 0;

    public TransportMergePresenterImp(TransportMergeSync sync) {
        this.sync = sync;
    }

    @Override
    public void orderList(String orderNo) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_SPELLORDERDETAIL);
        builder.addBodyParameterJSON("foId", orderNo);
        x.http().post(builder, new Callback.CommonCallback<Result<List<OrderMergeMessage>>>() {
            @Override
            public void onSuccess(Result<List<OrderMergeMessage>> result) {
                if (result.isSuccess() && result.getData() != null) {
                    waybillAmount = result.getData().size();
                    sync.showOrderDetail(result.getData());
                } else {
                    sync.showToast(result.getMessage());
                }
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
    }

    @Override
    public void receive(String orderno, String msgId) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_RECEIVE);
        builder.addBodyParameterJSON("foId", orderno);
        builder.addBodyParameterJSON("msgId", msgId);
        x.http().post(builder, new Callback.CommonCallback<Result<OrderItem>>() {
            @Override
            public void onSuccess(Result<OrderItem> result) {
                if (result.isSuccess()) {
                    sync.receiveOrderSuccess(result.getData());
                } else {
                    sync.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.showToast("网络异常，请检查网络！");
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
    public void waybillRefuse(String orderno, String msgId, String reason) {
        // The view resets itself; only the server message is shown.
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_REFUSE);
        builder.addBodyParameterJSON("foId", orderno);
        builder.addBodyParameterJSON("msgId", msgId);
        builder.addBodyParameterJSON("refuseReason", reason);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                sync.showToast(result.getMessage());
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
    }

    @Override
    public void start(String orderno) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_START);
        builder.addBodyParameterJSON("fwId", orderno);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    sync.orderStartSuccess();
                } else {
                    sync.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.showToast("网络异常，请检查网络！");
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
    public void arriveStart(String orderno, int backFlag, int flag, String imagePath) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_ARRIVE_START);
        builder.addBodyParameterJSON("fwId", orderno);
        builder.addBodyParameterJSON("backFlag", backFlag);
        builder.addBodyParameterJSON("flag", flag);
        builder.addBodyParameterJSON("imagePath", imagePath);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    sync.arriveStartSuccess(backFlag, waybillAmount + "");
                } else {
                    sync.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.showToast("网络异常，请检查网络！");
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
    public void arriveEnd(String orderno, int backFlag, int flag, String imagePath, boolean isLastOne) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_ARRIVE_END);
        builder.addBodyParameterJSON("fwId", orderno);
        builder.addBodyParameterJSON("backFlag", backFlag);
        builder.addBodyParameterJSON("flag", flag);
        builder.addBodyParameterJSON("imagePath", imagePath);
        builder.addBodyParameterJSON("isFinish", isLastOne);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    sync.arriveEndSuccess(backFlag, waybillAmount + "");
                } else {
                    sync.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.showToast("网络异常，请检查网络！");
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
    public void complete(String orderno) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_COMPLETE);
        builder.addBodyParameterJSON("fwId", orderno);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    sync.orderFinishSuccess();
                }
                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.showToast("网络异常，请检查网络！");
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
