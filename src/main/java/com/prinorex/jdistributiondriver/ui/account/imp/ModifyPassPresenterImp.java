/*
 * Handles the change-password screen for a logged-in driver through ModifyPassSync. modifyPwd
 * checks the three inputs locally, posts the old and new passwords, and on success stores the
 * returned UserDataDriver in the User singleton before telling the view; getVerCode requests a
 * verification code of type "2" and reports only failures. Neither method shows a loading dialog,
 * and no state is kept beyond the sync reference.
 */
package com.prinorex.jdistributiondriver.ui.account.imp;

import android.text.TextUtils;

import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver;
import com.prinorex.jdistributiondriver.ui.account.presenter.ModifyPassPresenter;
import com.prinorex.jdistributiondriver.ui.account.sync.ModifyPassSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import org.xutils.common.Callback;
import org.xutils.x;

public class ModifyPassPresenterImp implements ModifyPassPresenter{
    private ModifyPassSync sync;

    public ModifyPassPresenterImp(ModifyPassSync sync){
        this.sync = sync;
    }
    @Override
    public void modifyPwd(String oldPwd, String password, String surePassword) {
        // Checks run in order and the first failure shows its prompt and returns, so at most one
        // toast appears and no request is sent.
        if (TextUtils.isEmpty(oldPwd)){
            sync.showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(password)){
            sync.showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(surePassword)){
            sync.showToast("请确认新密码");
            return;
        }
        // Both strings are non-empty here, so equals cannot hit null; for example "abc123" against
        // "abc124" stops with the mismatch prompt.
        if(!password.equals(surePassword)){
            sync.showToast("两次密码不一致");
            return;
        }
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.MODIFYPWD);
        builder.addBodyParameterJSON("oldPwd", oldPwd);
        builder.addBodyParameterJSON("password", password);
        builder.addBodyParameterJSON("surePassword", surePassword);
        x.http().post(builder, new Callback.CommonCallback<Result<UserDataDriver>>() {


            @Override
            public void onSuccess(Result<UserDataDriver> result) {
                if (result.isSuccess()){
                    sync.showToast("修改成功");
                    // The user data is saved before onModifySuccess, so the view's callback sees
                    // the updated User; the callback always receives null.
                    User.getUser().saveUserInfo(result.getData());
                    sync.onModifySuccess(null);
                }else {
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

    @Override
    public void getVerCode(String telephone) {
        if (TextUtils.isEmpty(telephone)){
            sync.showToast("请输入手机号码");
            return;
        }
        // Counts characters only, so any 11-character string passes, digits or not, while
        // "1381234567" with 10 characters is rejected.
        if (telephone.length() != 11) {
            sync.showToast("请输入正确手机号码");
            return;
        }
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.REGISTER_VERCODE);
        builder.addBodyParameterJSON("appType","2");
        builder.addBodyParameterJSON("telephone", telephone);
        builder.addBodyParameterJSON("verCodeType", "2");
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                // A successful reply produces no callback or toast, and onError is empty, so a
                // network failure here is silent.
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
}
