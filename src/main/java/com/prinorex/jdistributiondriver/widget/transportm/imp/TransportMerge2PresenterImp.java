/*
 * Presenter for the merged-order view. getOrderDetail sets the pending offer and fetches its
 * entries, and setOrderItem sets the accepted waybill. receive and waybillRefuse act on the stored
 * offer. send maps a step number to its endpoint through stepUrl, posts the waybill's fwId with an
 * optional photo path, and on success routes to the matching sync callback through success. All
 * results and errors reach the view only through TransportMerge2Sync.
 */
package com.prinorex.jdistributiondriver.widget.transportm.imp;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.widget.transportm.TransportMerge2View;
import com.prinorex.jdistributiondriver.widget.transportm.presenter.TransportMerge2Presenter;
import com.prinorex.jdistributiondriver.widget.transportm.sync.TransportMerge2Sync;
import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.entity.OrderMessage;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Merged order: the pending offer (orderMessage) is shown, then received or refused; once it is
 * received the offer is cleared and the accepted waybill (orderItem) steps through 201..209.
 */
public class TransportMerge2PresenterImp implements TransportMerge2Presenter {
    private TransportMerge2Sync sync;
    private TransportMerge2View.TransportMergeListener listener;
    private OrderMessage orderMessage;
    /**
     * Must be set before send, which reads its fwId. getOrderDetail leaves it untouched.
     */
    private OrderItem orderItem;

    public TransportMerge2PresenterImp(TransportMerge2Sync sync) {
        this.sync = sync;
    }

    @Override
    public void setListener(TransportMerge2View.TransportMergeListener transportMergeListener) {
        this.listener = transportMergeListener;
    }

    @Override
    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    @Override
    public void getOrderDetail(OrderMessage orderMessage) {
        // Stored before the request, so receive and refuse can still act on the offer if the
        // detail fetch fails.
        this.orderMessage = orderMessage;
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_SPELLORDERDETAIL);
        builder.addBodyParameterJSON("foId", orderMessage.getFoId());
        x.http().post(builder, new Callback.CommonCallback<Result<List<OrderMergeMessage>>>() {
            @Override
            public void onSuccess(Result<List<OrderMergeMessage>> result) {
                // An empty list also counts as an error, so showOrderDetail always gets at least
                // one entry.
                if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                    sync.showOrderDetail(result.getData());
                } else {
                    sync.getOrderDetailError();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure ends the same way as a bad answer, in getOrderDetailError.
                sync.getOrderDetailError();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Receives the pending offer; without one (already received, or a restored waybill) nothing
     * is sent.
     */
    @Override
    public void receive() {
        if (orderMessage == null) {
            return;
        }
        // Opened only once a request will really be sent, and closed in onFinished.
        sync.showLoadingDialog("");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_RECEIVE);
        builder.addBodyParameterJSON("foId", orderMessage.getFoId());
        builder.addBodyParameterJSON("msgId", orderMessage.getMsgId());
        x.http().post(builder, new Callback.CommonCallback<Result<OrderItem>>() {
            @Override
            public void onSuccess(Result<OrderItem> result) {
                if (result.isSuccess()) {
                    // Clearing the offer makes later receive or refuse calls return early, so the
                    // same offer is not posted twice.
                    orderMessage = null;
                    sync.receiveOrderSuccess(result.getData());
                } else {
                    sync.showToast(result.getMessage());
                    // onReceiveError follows the toast on both failure paths, a server refusal and
                    // a network error.
                    sync.onReceiveError();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.showToast("网络异常，请检查网络！");
                sync.onReceiveError();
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
    public void waybillRefuse(String reason) {
        if (orderMessage == null) {
            return;
        }
        // Unlike receive, no loading dialog is opened for a refusal.
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_REFUSE);
        builder.addBodyParameterJSON("foId", orderMessage.getFoId());
        builder.addBodyParameterJSON("msgId", orderMessage.getMsgId());
        // Besides the two ids, only the reason is sent. No foPurpose is included, unlike the
        // single-order refusal.
        builder.addBodyParameterJSON("refuseReason", reason);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    orderMessage = null;
                    // The reason is handed back to the view unchanged.
                    sync.waybillRefuse(reason);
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

    /**
     * Reports step `type` of the accepted waybill (receiptno = uploaded photo path, "" when none);
     * success moves the view on through the matching successNNN.
     */
    @Override
    public void send(int type, String receiptno) {
        // A type outside 201..209 gets no URL and returns before the dialog opens, so nothing is
        // posted.
        String url = stepUrl(type);
        if (url == null) {
            return;
        }
        sync.showLoadingDialog("");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(url);
        // orderItem must have been set through setOrderItem, otherwise this call throws a
        // NullPointerException.
        builder.addBodyParameterJSON("fwId", orderItem.getFwId());
        // Every step sends receiptno. For example, type 203 with a path posts fwId and that path
        // to MERGEORDERLOAD1.
        builder.addBodyParameterJSON("receiptno", receiptno);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    // type is the value captured from this call, so the callback matches this
                    // request even if another send starts meanwhile.
                    success(type);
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
                sync.cancleLoadingDialog();
            }
        });
    }

    /**
     * 201 maps to the waybill start endpoint. 202 to 205 map in order to START1, LOAD1, START2 and
     * LOAD2, and 206 to 209 to END1, UNLOAD1, END2 and UNLOAD2.
     */
    private String stepUrl(int type) {
        switch (type) {
            case 201:
                return APIPrivate.WAYBILL_START;
            case 202:
                return APIPrivate.MERGEORDERSTART1;
            case 203:
                return APIPrivate.MERGEORDERLOAD1;
            case 204:
                return APIPrivate.MERGEORDERSTART2;
            case 205:
                return APIPrivate.MERGEORDERLOAD2;
            case 206:
                return APIPrivate.MERGEORDEREND1;
            case 207:
                return APIPrivate.MERGEORDERUNLOAD1;
            case 208:
                return APIPrivate.MERGEORDEREND2;
            case 209:
                return APIPrivate.MERGEORDERUNLOAD2;
            default:
                return null;
        }
    }

    /**
     * Covers the same 201..209 range as stepUrl. Any other type does nothing, though send never
     * gets this far for one.
     */
    private void success(int type) {
        switch (type) {
            case 201:
                sync.success201();
                break;
            case 202:
                sync.success202();
                break;
            case 203:
                sync.success203();
                break;
            case 204:
                sync.success204();
                break;
            case 205:
                sync.success205();
                break;
            case 206:
                sync.success206();
                break;
            case 207:
                sync.success207();
                break;
            case 208:
                sync.success208();
                break;
            case 209:
                sync.success209();
                break;
        }
    }
}
