/*
 * Drives a three-step password reset by phone through ModifyPassSync. getVerCode requests a type
 * "2" code, RealVerCode checks that code with the server, and SetPass posts the new password with
 * the same phone and code plus forget "1", saving the returned UserDataDriver into User. The
 * presenter keeps no state besides sync, so the caller must pass the phone and code again at each
 * step; onModifySuccess(null) is called after both verification and reset, so the view has to know
 * which step it is in.
 */
package com.prinorex.jdistributiondriver.ui.account.imp;

import android.text.TextUtils;

import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver;
import com.prinorex.jdistributiondriver.ui.account.presenter.NewModifyPassPresenter;
import com.prinorex.jdistributiondriver.ui.account.sync.ModifyPassSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import org.xutils.common.Callback;
import org.xutils.x;

public class NewModifyPassPresenterImp implements NewModifyPassPresenter {
    private ModifyPassSync sync;

    public NewModifyPassPresenterImp(ModifyPassSync sync) {
        this.sync = sync;
    }


    @Override
    public void getVerCode(String telephone) {
        if (TextUtils.isEmpty(telephone)) {
            sync.showToast("请输入手机号码");
            return;
        }
        // Length check only; "abcdefghijk" passes because characters are counted, not digits.
        if (telephone.length() != 11) {
            sync.showToast("请输入正确手机号码");
            return;
        }
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.REGISTER_VERCODE);
        builder.addBodyParameterJSON("appType", "2");
        builder.addBodyParameterJSON("telephone", telephone);
        builder.addBodyParameterJSON("verCodeType", "2");
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Only failures reach the view; success and network errors produce no callback.
                if (!result.isSuccess()) {
                    sync.showToast(result.getMessage());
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
    public void RealVerCode(String telephone, String verCode) {
        // Only verCode is checked; telephone is sent as given, so this step relies on the number
        // already checked in getVerCode.
        if (TextUtils.isEmpty(verCode)) {
            sync.showToast("请输入验证码");
            return;
        }
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.VERIFICATIONCODE);
        builder.addBodyParameterJSON("appType", "2");
        builder.addBodyParameterJSON("telephone", telephone);
        builder.addBodyParameterJSON("verCode", verCode);
        builder.addBodyParameterJSON("verCodeType", "2");
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    // The server message is toasted on success too, and onModifySuccess(null) is
                    // the only signal the view gets that the code was accepted.
                    sync.showToast(result.getMessage());
                    sync.onModifySuccess(null);
                } else {
                    sync.showToast(result.getMessage());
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
    public void SetPass(String password, String surePassword, String telephone, String verCode) {
        // Both empty checks show the same prompt, and unlike ModifyPassPresenterImp no equality
        // check is made here; both values go to the server as typed.
        if (TextUtils.isEmpty(password)) {
            sync.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(surePassword)) {
            sync.showToast("请输入密码");
            return;
        }
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.ONLINE_RESETPASSWORD);
        builder.addBodyParameterJSON("appType", "2");
        // Uses the "telphone" key, as ModifyPhonePresenterImp does, while the code requests send
        // "telephone".
        builder.addBodyParameterJSON("telphone", telephone);
        builder.addBodyParameterJSON("verCode", verCode);
        builder.addBodyParameterJSON("password", password);
        builder.addBodyParameterJSON("surePassword", surePassword);
        // forget "1" appears only in this request among these presenters.
        builder.addBodyParameterJSON("forget", "1");
        x.http().post(builder, new Callback.CommonCallback<Result<UserDataDriver>>() {
            @Override
            public void onSuccess(Result<UserDataDriver> result) {
                if (result.isSuccess()) {
                    sync.showToast(result.getMessage());
                    // onModifySuccess runs before saveUserInfo here, the reverse of
                    // ModifyPassPresenterImp, so the view callback executes before User holds the
                    // returned data.
                    sync.onModifySuccess(null);
                    User.getUser().saveUserInfo(result.getData());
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
}
