/*
 * Submits a balance withdrawal. `withdraw()` first opens a loading dialog, then posts the
 * WithdrawParams as the JSON body. It reports the outcome to the view either as a success callback
 * or as a toast with the server message. The dialog is dismissed from several callbacks.
 */
package com.prinorex.jdistributiondriver.ui.wallet.imp;

import com.prinorex.jdistributiondriver.ui.wallet.entity.WithdrawParams;
import com.prinorex.jdistributiondriver.ui.wallet.presenter.WithdrawPresenter;
import com.prinorex.jdistributiondriver.ui.wallet.sync.WithdrawSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import org.xutils.common.Callback;
import org.xutils.x;

public class WithdrawPresenterImp implements WithdrawPresenter {

    private WithdrawSync sync;

    public WithdrawPresenterImp(WithdrawSync sync) {
        this.sync = sync;
    }

    @Override
    public void withdraw(WithdrawParams params) {

        // The dialog opens before the request is built, so it covers the whole round trip.
        sync.showLoadingDialog("提交中...");

        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.ACCOUNT_BALANCE_WITHDRAWAL);
        builder.addBodyParameterJSON(params);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    // The whole Result goes to the view, not just its data.
                    sync.onSubmitSuccess(result);
                } else {
                    sync.showToast(result.getMessage());
                }
                // The dialog is closed here, in `onError` and again in `onFinished`, which xUtils
                // runs after either outcome. `cancleLoadingDialog` must therefore tolerate being
                // called twice.
                sync.cancleLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                sync.cancleLoadingDialog();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                sync.cancleLoadingDialog();
            }
        });
    }
}
