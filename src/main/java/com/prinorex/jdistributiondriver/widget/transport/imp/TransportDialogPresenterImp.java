/*
 * Sends a driver's grab or refusal of an order offer, identified by foId and the push message's
 * msgId, and reports back through TransportDialogSync. Both requests toast the server message on
 * any answer and a fixed network-error text on failure. Only a successful answer calls the view's
 * success callback. Only receive closes the progress dialog when it ends.
 */
package com.prinorex.jdistributiondriver.widget.transport.imp;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.widget.transport.presenter.TransportDialogPresenter;
import com.prinorex.jdistributiondriver.widget.transport.sync.TransportDialogSync;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.push.entity.OrderItem;

import org.xutils.common.Callback;
import org.xutils.x;

public class TransportDialogPresenterImp implements TransportDialogPresenter {
    private TransportDialogSync sync;

    public TransportDialogPresenterImp(TransportDialogSync sync) {
        this.sync = sync;
    }

    @Override
    public void receive(String foId, String msgId) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_RECEIVE);
        builder.addBodyParameterJSON("foId", foId);
        builder.addBodyParameterJSON("msgId", msgId);
        // The typed Result lets the accepted order be passed to the view on success.
        x.http().post(builder, new Callback.CommonCallback<Result<OrderItem>>() {
            @Override
            public void onSuccess(Result<OrderItem> result) {
                // The server message is shown either way; only a success closes the offer.
                sync.showToast(result.getMessage());
                if (result.isSuccess()) {
                    // getData() is passed on as returned, so the view gets null if a successful
                    // answer carries no data.
                    sync.receiveOrderSuccess(result.getData());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Reached only when no usable answer arrives. The view's success callbacks are
                // skipped and onFinished still closes the dialog.
                sync.showToast("网络异常，请检查网络！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The grab progress dialog is closed on every outcome.
                sync.cancelDialog();
            }
        });
    }

    @Override
    public void waybillRefuse(String foId, String msgId, String refuseReason, int foPurpose) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_REFUSE);
        builder.addBodyParameterJSON("foId", foId);
        builder.addBodyParameterJSON("msgId", msgId);
        builder.addBodyParameterJSON("refuseReason", refuseReason);
        // Sends the same pair of ids as receive, plus the refusal reason and foPurpose as a
        // number.
        builder.addBodyParameterJSON("foPurpose", foPurpose);
        // The raw Result type is enough because only the success flag and message are read.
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

            // Nothing is closed here because this class shows no dialog for a refusal.
            @Override
            public void onFinished() {

            }
        });
    }
}
