/*
 * Drives a single-order trip through four server steps: start, arrival at the loading place,
 * arrival at the unloading place, and end of the return drive. Each method posts one JSON request
 * keyed by fwId and passes the outcome to TransportSync. start, arriveStart and returnCarEnd open
 * the loading dialog themselves, while arriveEnd relies on its caller. Failures only toast, so the
 * view's step callbacks run only on success.
 */
package com.prinorex.jdistributiondriver.widget.transport.imp;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.widget.transport.presenter.TransportPresenter;
import com.prinorex.jdistributiondriver.widget.transport.sync.TransportSync;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Each step posts the fwId; a successful answer carries the waybill's new status as data. Every
 * request ends in cancelErrorDialog, which closes the host's loading dialog and resets the slider.
 */
public class TransportPresenterImp implements TransportPresenter {
    private TransportSync sync;

    public TransportPresenterImp(TransportSync sync) {
        this.sync = sync;
    }

    @Override
    public void start(String fwId) {
        // Opened before posting, and closed again on every outcome through cancelErrorDialog in
        // onFinished.
        sync.showLoadingDialog("");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.WAYBILL_START);
        builder.addBodyParameterJSON("fwId", fwId);
        x.http().post(builder, new Callback.CommonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if (result.isSuccess()) {
                    // On a failed answer, orderStartSuccess is not called and only the server
                    // message is shown.
                    sync.orderStartSuccess(result.getData());
                } else {
                    sync.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Reached only when no usable answer arrives. The fixed error text is shown and
                // onFinished still runs.
                sync.showToast("网络异常，请检查网络！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                sync.cancelErrorDialog();
            }
        });
    }

    @Override
    public void arriveStart(String fwId, int backFlag, int flag, String imagePath) {
        sync.showLoadingDialog("");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_ARRIVE_START);
        builder.addBodyParameterJSON("fwId", fwId);
        // backFlag is forwarded as given and never read by this class.
        builder.addBodyParameterJSON("backFlag", backFlag);
        builder.addBodyParameterJSON("flag", flag);
        builder.addBodyParameterJSON("imagePath", imagePath);
        x.http().post(builder, new Callback.CommonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if (result.isSuccess()) {
                    // flag is echoed back as text so the view knows which sub-step ended. For
                    // example, flag 2 with data "x" calls arriveStartSuccess("2", "x").
                    sync.arriveStartSuccess(flag + "", result.getData());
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
                sync.cancelErrorDialog();
            }
        });
    }

    @Override
    public void arriveEnd(String fwId, int flag, String imagePath, String distance, String trajectory, boolean isFinish) {
        // The loading dialog is already shown by the view (slide) or the photo screen.
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVER_ARRIVE_END);
        builder.addBodyParameterJSON("fwId", fwId);
        builder.addBodyParameterJSON("flag", flag);
        builder.addBodyParameterJSON("imagePath", imagePath);
        builder.addBodyParameterJSON("distance", distance);
        builder.addBodyParameterJSON("trajectory", trajectory);
        // isFinish goes as a JSON boolean and flag as a number, while distance and trajectory are
        // already strings.
        builder.addBodyParameterJSON("isFinish", isFinish);
        x.http().post(builder, new Callback.CommonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if (result.isSuccess()) {
                    // As with arriveStart, the sent flag comes back as text together with the
                    // returned status.
                    sync.arriveEndSuccess(flag + "", result.getData());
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
                // Closes the dialog the caller opened before arriveEnd, whether the request
                // succeeded, failed or hit a network error.
                sync.cancelErrorDialog();
            }
        });
    }

    @Override
    public void returnCarEnd(String fwId) {
        sync.showLoadingDialog("");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.DRIVERRETURN_END);
        builder.addBodyParameterJSON("fwId", fwId);
        x.http().post(builder, new Callback.CommonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if (result.isSuccess()) {
                    // Unlike the other steps, success calls onOrderFinish without the returned
                    // data. The message is toasted whether the step succeeded or not.
                    sync.onOrderFinish();
                }
                sync.showToast(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // This matches the other steps' error path: only the toast runs here, and
                // onFinished closes the dialog.
                sync.showToast("网络异常，请检查网络！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                sync.cancelErrorDialog();
            }
        });
    }
}
