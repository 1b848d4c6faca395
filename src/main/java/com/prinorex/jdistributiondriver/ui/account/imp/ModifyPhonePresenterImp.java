/*
 * Changes the driver's bound phone number in two steps via ModifyPhoneSync: getVerCode asks for a
 * code of type "3" and calls onCodeSuccess when the server accepts, then modifyTele sends the new
 * number and code. A successful change saves the returned UserDataDriver into User, updates the
 * view and broadcasts "MODIFYMOBILEPHONENUMBER" through ObserverTools.
 */
package com.prinorex.jdistributiondriver.ui.account.imp;

import android.text.TextUtils;

import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver;
import com.prinorex.jdistributiondriver.ui.account.presenter.ModifyPhonePresenter;
import com.prinorex.jdistributiondriver.ui.account.sync.ModifyPhoneSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.observer.ObserverTools;

import org.xutils.common.Callback;
import org.xutils.x;

public class ModifyPhonePresenterImp implements ModifyPhonePresenter{
    private ModifyPhoneSync sync;

    public ModifyPhonePresenterImp(ModifyPhoneSync sync) {
        this.sync = sync;
    }

    @Override
    public void modifyTele(String telephone, String verCode) {
        if (TextUtils.isEmpty(telephone)) {
            sync.showToast("请输入手机号");
            return;
        }
        // Same 11-character rule as getVerCode, so a number that passed there also passes here;
        // the code itself is checked only for emptiness.
        if (telephone.length() != 11) {
            sync.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verCode)) {
            sync.showToast("请输入验证码");
            return;
        }
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.MODIFYTELE);
        // The body key is "telphone" here, while getVerCode sends "telephone"; the two requests
        // use different key names.
        builder.addBodyParameterJSON("telphone", telephone);
        builder.addBodyParameterJSON("verCode", verCode);
        x.http().post(builder, new Callback.CommonCallback<Result<UserDataDriver>>() {
            @Override
            public void onSuccess(Result<UserDataDriver> result) {
                if (result.isSuccess()) {
                    // Order: store the new user data first, then notify the view and toast, then
                    // post the broadcast, so listeners reading User after the notification get the
                    // saved data.
                    User.getUser().saveUserInfo(result.getData());
                    sync.onModifySuccess();
                    sync.showToast("修改成功");
                    ObserverTools.getInstance().postNotification("MODIFYMOBILEPHONENUMBER");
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
        if (telephone.length() != 11) {
            sync.showToast("请输入正确手机号码");
            return;
        }
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.REGISTER_VERCODE);
        // verCodeType "3" separates this code request from the "2" used by both password flows.
        builder.addBodyParameterJSON("verCodeType", "3");
        builder.addBodyParameterJSON("appType", "2");
        builder.addBodyParameterJSON("telephone", telephone);
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    // onCodeSuccess fires only on an accepted request; failures toast the server
                    // message, and onError is empty so network errors stay silent.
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
