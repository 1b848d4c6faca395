/*
 * Sends a waybill cancellation request and reports the outcome to its OrderCancelSync view.
 * waybillCancel posts fwId and cancelCause as JSON to WAYBILL_CANCEL through xUtils. The callback
 * notifies the view only on success, then shows the server message whatever the result.
 */
package com.prinorex.jdistributiondriver.ui.order.imp;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.ui.order.presenter.OrderCancelPresenter;
import com.prinorex.jdistributiondriver.ui.order.sync.OrderCancelSync;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import org.xutils.common.Callback;
import org.xutils.x;

public class OrderCancelPresenterImp implements OrderCancelPresenter {

    private OrderCancelSync sync;

    public OrderCancelPresenterImp(OrderCancelSync sync) {
        this.sync = sync;
    }

    @Override
    public void waybillCancel(String fwId, String cancelCause) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_CANCEL);
        builder.addBodyParameterJSON("fwId", fwId);
        builder.addBodyParameterJSON("cancelCause", cancelCause);

        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Only a successful result triggers onCancelSuccess; the toast below runs for both
                // outcomes, so a rejection still shows the server's reason.
                if (result.isSuccess()) {
                    sync.onCancelSuccess();
                }

                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures show a fixed network-error message instead of a server
                // message.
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
