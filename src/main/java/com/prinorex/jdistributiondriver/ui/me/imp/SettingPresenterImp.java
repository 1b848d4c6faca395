/*
 * Logs the driver out by posting to LOGIN_EXIT and reporting the outcome through SettingSync. A
 * loading dialog opens before the request, and onFinished closes it; xUtils calls onFinished after
 * success, error or cancel. Only an accepted result calls onLoginOutSuccess. A refused result
 * shows the server's message, and a failed request shows a fixed network toast.
 */
package com.prinorex.jdistributiondriver.ui.me.imp;

import com.prinorex.jdistributiondriver.ui.me.presenter.SettingPresenter;
import com.prinorex.jdistributiondriver.ui.me.sync.SettingSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import org.xutils.common.Callback;
import org.xutils.x;

public class SettingPresenterImp implements SettingPresenter {
    private SettingSync sync;

    public SettingPresenterImp(SettingSync sync) {
        this.sync = sync;
    }

    @Override
    public void logout() {
        sync.showLoadingDialog("退出中...");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.LOGIN_EXIT);
        x.http().post(builder, new Callback.CommonCallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> result) {
                // The local logout runs only once the server has ended the session.
                if (result.isSuccess()) {
                    sync.onLoginOutSuccess();
                } else {
                    sync.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is dropped, and the user sees only a fixed message.
                sync.showToast("退出失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closing the dialog here instead of in each branch covers success, refusal, error
                // and cancel alike.
                sync.cancleLoadingDialog();
            }
        });
    }
}
