/*
 * Checks password-reset and verification-code input, then posts JSON requests and reports every
 * outcome through the ResetPwdSync view obtained in the constructor. Each public method tests its
 * fields in a fixed order and stops at the first failure with a toast, so one call shows at most
 * one validation message. Requests complete asynchronously. For resetPassword, a loading dialog is
 * shown before the post and dismissed in onFinished. On server success the screen is finished and
 * the phone and new password are broadcast as LoginParams under "RESETPWDACTIVITY_FLAG".
 * getVerCode calls onCodeSuccess only when the server reports success.
 */
package com.prinorex.jdistributiondriver.ui.account.imp;

import android.text.TextUtils;

import com.prinorex.jdistributiondriver.ui.account.entity.LoginParams;
import com.prinorex.jdistributiondriver.ui.account.presenter.ResetPwdPresenter;
import com.prinorex.jdistributiondriver.ui.account.sync.ResetPwdSync;
import com.rennolio.commlib.base.BaseSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.observer.ObserverTools;

import org.xutils.common.Callback;
import org.xutils.x;

public class ResetPwdPresenterImp implements ResetPwdPresenter {
    private ResetPwdSync sync;

    public ResetPwdPresenterImp(BaseSync sync) {
        // The cast happens once here, so passing a BaseSync that is not a ResetPwdSync fails at
        // construction rather than at the first toast.
        this.sync = (ResetPwdSync) sync;
    }

    @Override
    public void resetPassword(String phone, String verCode, String password, String surePassword) {
        if (TextUtils.isEmpty(phone)) {
            sync.showToast("请输入手机号");
            return;
        }
        // Only the length is checked, so exactly 11 characters pass even if some are not digits;
        // "1381234567" (10 chars) is rejected.
        if (phone.length() != 11) {
            sync.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verCode)) {
            sync.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            sync.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(surePassword)) {
            sync.showToast("请输确认密码");
            return;
        }
        // password is non-null here because the empty checks above returned first; the comparison
        // is exact and case-sensitive.
        if (!password.equals(surePassword)) {
            sync.showToast("两次密码不一致");
            return;
        }
        // The dialog opens only after every check passes, so the early returns never leave a
        // dialog that nothing will dismiss.
        sync.showLoadingDialog("修改中...");
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.RESETPASSWORD);
        // Body keys go to the server exactly as written; this request spells the phone key
        // "telphone" while getVerCode uses "telephone", so the two cannot be swapped.
        builder.addBodyParameterJSON("telphone", phone);
        builder.addBodyParameterJSON("verCode", verCode);
        builder.addBodyParameterJSON("password", password);
        builder.addBodyParameterJSON("surePassword", surePassword);
        builder.addBodyParameterJSON("appType", "2");
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    sync.showToast("修改成功");
                    sync.finishActivity();
                    // surePassword equals password by the check above, so either value yields the
                    // same credentials for listeners of the notification.
                    LoginParams params = new LoginParams(phone, surePassword);
                    ObserverTools.getInstance().postNotification("RESETPWDACTIVITY_FLAG", params);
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

            // Dismissal lives here because this callback runs after success, error or cancellation
            // alike, so the dialog closes on every path.
            @Override
            public void onFinished() {
                sync.cancleLoadingDialog();
            }
        });
    }

    @Override
    public void getVerCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            sync.showToast("请输入手机号码");
            return;
        }
        // Same length-only rule as resetPassword. No loading dialog is used, and a network error
        // produces no message.
        if (phone.length() != 11) {
            sync.showToast("请输入正确手机号码");
            return;
        }
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.REGISTER_VERCODE);
        builder.addBodyParameterJSON("appType", "2");
        builder.addBodyParameterJSON("verCodeType", "2");
        builder.addBodyParameterJSON("telephone", phone);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    sync.onCodeSuccess();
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
}
