/*
 * Sends the main screen's driver requests as xUtils HTTP POSTs and hands each result to the
 * GroupMainSync view given to the constructor. Each public method builds a ParamsJSONBuilder for
 * one endpoint and posts it; its onSuccess then updates the view, shows the server message, or
 * saves a value in the default MMKV store. Clock state is shared through the CLOCKTYPE_FLAG key:
 * queryClockInStatus and driverClock both write it, and driverClock reads it as the clock type to
 * send. Every call returns at once, and its result comes later through the callbacks.
 */
package com.prinorex.jdistributiondriver.ui.maingroup.imp;

import com.amap.api.location.AMapLocation;
import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.ui.maingroup.entity.DriverClock;
import com.prinorex.jdistributiondriver.ui.maingroup.entity.SnapshotInfo;
import com.prinorex.jdistributiondriver.ui.maingroup.presenter.GroupMainPresenter;
import com.prinorex.jdistributiondriver.ui.maingroup.sync.GroupMainSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class GroupMainPresenterImp implements GroupMainPresenter {
    private GroupMainSync sync;

    /**
     * Default MMKV instance, kept so both clock methods read and write the same CLOCKTYPE_FLAG
     * value.
     */
    private MMKV mmkv;

    public GroupMainPresenterImp(GroupMainSync sync) {
        this.sync = sync;
        this.mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void driverClock() {
        // Falls back to 1 when no clock type has been stored yet, for example before any status
        // query has succeeded.
        final int clockType = mmkv.getInt("CLOCKTYPE_FLAG", 1);
        // Uses the last cached AMap fix rather than requesting a new one, so the coordinates sent
        // can be older than the clock action.
        AMapLocation aMapLocation = AMAPLocationUtils.getInstance().getLastKnownLocation(x.app());
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_CLOCK);
        builder.addBodyParameterJSON("clockLongitude", aMapLocation.getLongitude());
        builder.addBodyParameterJSON("clockLatitude", aMapLocation.getLatitude());
        // Sent as a string, so a stored value of 2 is posted as "2".
        builder.addBodyParameterJSON("clockType", clockType + "");
        x.http().post(builder, new Callback.CommonCallback<Result<DriverClock>>() {
            @Override
            public void onSuccess(Result<DriverClock> result) {
                if (result.isSuccess()) {
                    // Saves the next clock type the server returns, so the following driverClock
                    // call posts that value instead of the one just used.
                    mmkv.putInt("CLOCKTYPE_FLAG", result.getData().getNext());
                }
                // The message and onClockSuccess reach the view whether or not the server accepted
                // the clock action.
                sync.showToast(result.getMessage());
                sync.onClockSuccess();
            }

            // Network errors, cancellations and completion are ignored here, so in those cases the
            // view gets no clock callback.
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
    public void queryClockInStatus() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_QUERYCLOCKINSTATUS);
        x.http().post(builder, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // This endpoint is read as raw JSON rather than as a Result, taking data as an
                    // int.
                    JSONObject jsonObject = new JSONObject(result);
                    // Missing or non-numeric data counts as 1. For example,
                    // {"success":true,"data":2} stores 2 and shows not clocked in, while data 1
                    // shows clocked in.
                    int data = jsonObject.optInt("data", 1);
                    Boolean success = jsonObject.optBoolean("success", false);
                    // Only a successful response updates the stored clock type; the status is
                    // shown either way.
                    if (success) {
                        mmkv.putInt("CLOCKTYPE_FLAG", jsonObject.optInt("data"));
                    }
                    sync.showClockInStatus(data == 1 ? true : false);
                } catch (JSONException e) {
                    e.printStackTrace();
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
    public void workStatus() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WORK_STATUS);
        x.http().post(builder, new Callback.CommonCallback<Result<Integer>>() {
            @Override
            public void onSuccess(Result<Integer> result) {
                if (result.isSuccess()) {
                    // Unboxes the Integer status: 1 gets the label 停止接单 (stop taking orders), any
                    // other value gets 开始接单 (start taking orders), and the raw status is passed
                    // along.
                    if (result.getData() == 1) {
                        sync.showWorkStatus("停止接单", result.getData());
                    } else {
                        sync.showWorkStatus("开始接单", result.getData());
                    }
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
    public void snapshotInfo() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_SNAPSHOTINFO);
        x.http().post(builder, new Callback.CommonCallback<Result<SnapshotInfo>>() {
            @Override
            public void onSuccess(Result<SnapshotInfo> result) {
                if (result.isSuccess()) {
                    sync.showDriver(result.getData());
                }
                // onFinished follows any server response and any network error, but not a
                // cancellation.
                sync.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                sync.onFinished();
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
    public void startWork() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_WORK_START);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // On success the loading dialog is left to the view's onWorkSuccess; on rejection
                // it is closed here. The server message is shown in both cases.
                if (result.isSuccess()) {
                    sync.onWorkSuccess();
                } else {
                    sync.cancleLoadingDialog();
                }
                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure closes the dialog and shows a fixed message asking the user to
                // check the network.
                sync.cancleLoadingDialog();
                sync.showErrorDialog("网络异常，请检查网络！");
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
    public void stopWork() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_WORK_STOP);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Mirrors startWork: success goes to onWorkStopSuccess, and a rejection only
                // closes the loading dialog.
                if (result.isSuccess()) {
                    sync.onWorkStopSuccess();
                } else {
                    sync.cancleLoadingDialog();
                }
                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same network error handling as startWork.
                sync.cancleLoadingDialog();
                sync.showErrorDialog("网络异常，请检查网络！");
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
    public void waybillTravelStatus() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_TRAVEL_STATUS);
        x.http().post(builder, new Callback.CommonCallback<Result<OrderItem>>() {
            @Override
            public void onSuccess(Result<OrderItem> result) {
                if (result.isSuccess()) {
                    sync.showOrderTravel(result.getData());
                } else {
                    sync.showToast(result.getMessage());
                }
            }

            // Errors are ignored, so a failed request shows neither the order nor a message.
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
    public void getServicePhone() {
        // Uses the public endpoint list rather than the private one used by the other requests.
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.SERVICE_PHONE);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    // Stores the data as text under SERVICE_PHONE_NUM in the same default MMKV
                    // store; String.valueOf turns a null data value into the text "null".
                    MMKV.defaultMMKV().putString("SERVICE_PHONE_NUM", String.valueOf(result.getData()));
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
}
