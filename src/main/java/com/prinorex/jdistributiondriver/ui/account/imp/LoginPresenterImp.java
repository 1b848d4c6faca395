/*
 * Sends the driver's login request and routes the reply back to the LoginSync view. login shows a
 * loading dialog, reads a stored push token as the device id, posts the credentials plus fixed
 * app, user and device type codes, and on a successful Result hands the UserDataDriver data to the
 * view; the dialog is closed in onFinished.
 */
package com.prinorex.jdistributiondriver.ui.account.imp;

import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver;
import com.prinorex.jdistributiondriver.ui.account.presenter.LoginPresenter;
import com.prinorex.jdistributiondriver.ui.account.sync.LoginSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.tencent.mmkv.MMKV;

import org.xutils.common.Callback;
import org.xutils.x;

public class LoginPresenterImp implements LoginPresenter {

    private LoginSync sync;
    private String deviceId;

    public LoginPresenterImp(LoginSync sync) {
        this.sync = sync;
    }

    @Override
    public void login(String loginName, String loginPwd) {
        sync.showLoadingDialog("登录中...");
        // Reads "PUSH_TOKEN_FLAG" from the default MMKV store, falling back to "" so the request
        // still goes out before any token is saved.
        deviceId = MMKV.defaultMMKV().getString("PUSH_TOKEN_FLAG", "");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.LOGIN);
        builder.addBodyParameterJSON("loginName", loginName);
        builder.addBodyParameterJSON("loginPwd", loginPwd);
        builder.addBodyParameterJSON("appType", "2");
        builder.addBodyParameterJSON("userType", "3");
        builder.addBodyParameterJSON("deviceId", deviceId);
        builder.addBodyParameterJSON("deviceType", "1");
        x.http().post(builder, new Callback.CommonCallback<Result<UserDataDriver>>() {
            @Override
            public void onSuccess(Result<UserDataDriver> result) {
                if (result.isSuccess()) {
                    sync.onLoginSuccess(result.getData());
                }
                // Runs for success and failure alike, so the server's message is shown after
                // onLoginSuccess as well.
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
                // xUtils calls onFinished after success, error or cancel, so the dialog opened in
                // login is closed here in each case.
                sync.cancleLoadingDialog();
            }
        });

    }
}
