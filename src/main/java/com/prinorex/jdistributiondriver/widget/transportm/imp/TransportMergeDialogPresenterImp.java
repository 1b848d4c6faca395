package com.prinorex.jdistributiondriver.widget.transportm.imp;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.widget.transportm.presenter.TransportMergeDialogPresenter;
import com.prinorex.jdistributiondriver.widget.transportm.sync.TransportMergeDialogSync;
import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class TransportMergeDialogPresenterImp implements TransportMergeDialogPresenter {
    private TransportMergeDialogSync sync;

    public TransportMergeDialogPresenterImp(TransportMergeDialogSync sync) {
        this.sync = sync;
    }

    @Override
    public void orderList(String orderNo) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_SPELLORDERDETAIL);
        builder.addBodyParameterJSON("foId", orderNo);
        x.http().post(builder, new Callback.CommonCallback<Result<List<OrderMergeMessage>>>() {
            @Override
            public void onSuccess(Result<List<OrderMergeMessage>> result) {
                if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                    sync.showOrderDetail(result.getData());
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
    public void receive(String orderno, String msgId) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_RECEIVE);
        builder.addBodyParameterJSON("foId", orderno);
        builder.addBodyParameterJSON("msgId", msgId);
        x.http().post(builder, new Callback.CommonCallback<Result<OrderItem>>() {
            @Override
            public void onSuccess(Result<OrderItem> result) {
                sync.showToast(result.getMessage());
                if (result.isSuccess()) {
                    sync.receiveOrderSuccess(result.getData());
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
                sync.cancelDialog();
            }
        });
    }

    @Override
    public void waybillRefuse(String orderno, String msgId, String orientationaddr, String reason) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_REFUSE);
        builder.addBodyParameterJSON("foId", orderno);
        builder.addBodyParameterJSON("msgId", msgId);
        builder.addBodyParameterJSON("orientationaddr", orientationaddr);
        builder.addBodyParameterJSON("refuseReason", reason);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                sync.showToast(result.getMessage());
                if (result.isSuccess()) {
                    sync.waybillRefuseSuccess();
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
}
