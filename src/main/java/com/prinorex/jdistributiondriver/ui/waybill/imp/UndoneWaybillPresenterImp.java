/*
 * Sends the waybill requests for the list screens and reports the results through the
 * UndoneWaybillSync given to the constructor. getWaybillList and getWaybillListCompleted both use
 * getList, which differs only in the fwstatus it sends: "1" for current waybills and "2" for
 * completed ones. nearlyStartNotice posts a foId, and waybillCancel posts an fwId and a cancel
 * reason. Every request is an xUtils x.http().post, and its callbacks call straight into the view.
 * The view reference is the presenter's only state.
 */
package com.prinorex.jdistributiondriver.ui.waybill.imp;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.ui.waybill.presenter.UndoneWaybillPresenter;
import com.prinorex.jdistributiondriver.ui.waybill.sync.UndoneWaybillSync;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class UndoneWaybillPresenterImp implements UndoneWaybillPresenter {
    /**
     * The only field; every callback reports through it.
     */
    private UndoneWaybillSync nowWaybillSync;

    public UndoneWaybillPresenterImp(UndoneWaybillSync nowWaybillSync) {
        this.nowWaybillSync = nowWaybillSync;
    }

    /**
     * 根据服务端的接口获取快递任务列表
     */
    @Override
    public void getWaybillList() {
        getList("1");
    }

    @Override
    public void getWaybillListCompleted() {
        getList("2");
    }

    @Override
    public void nearlyStartNotice(String foId) {
        // The loading dialog is shown before the post and closed in onFinished, which xUtils runs
        // after success, error or cancellation.
        nowWaybillSync.showLoadingDialog("加载中...");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_NEARLYSTARTNOTICE);
        builder.addBodyParameterJSON("foId", foId);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // The server message is shown and the success callback runs without checking
                // result.isSuccess().
                nowWaybillSync.showToast(result.getMessage());
                nowWaybillSync.nearlyStartNoticeSuccess();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                nowWaybillSync.cancleLoadingDialog();
            }
        });

    }

    @Override
    public void waybillCancel(String fwId, String cancelCause) {
        // Only a failure is passed back to the view, as a message.
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_CANCEL);
        builder.addBodyParameterJSON("fwId", fwId);
        builder.addBodyParameterJSON("cancelCause", cancelCause);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (!result.isSuccess()) {
                    nowWaybillSync.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure shows a fixed message instead of the server's.
                nowWaybillSync.showToast("网络异常，请检查网络！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getList(String fwStatus){
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_WAYBILLLIST);
        // The value is sent as a string under the lower-case key "fwstatus".
        builder.addBodyParameterJSON("fwstatus",fwStatus);
        x.http().post(builder, new Callback.CommonCallback<Result<List<OrderItem>>>() {
            @Override
            public void onSuccess(Result<List<OrderItem>> result) {
                // If the server reports a failure, showList is not called and the view keeps its
                // old contents; finishWithRefresh still runs from onFinished.
                if (result.isSuccess()){
                    nowWaybillSync.showList(result.getData());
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
                // This runs after success, error and cancellation alike, so the view can always
                // stop its refresh indicator here.
                nowWaybillSync.finishWithRefresh();
            }
        });
    }
}
