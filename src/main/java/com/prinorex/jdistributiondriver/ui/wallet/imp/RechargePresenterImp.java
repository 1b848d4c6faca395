/*
 * Starts a balance recharge. `recharge()` posts the RechargeParams as the JSON body and parses the
 * reply by hand with org.json. When the reply's success flag is true, it passes the data string to
 * `sync.pay` so payment can continue. Errors, cancellation, a false flag and malformed replies are
 * not reported to the view.
 */
package com.prinorex.jdistributiondriver.ui.wallet.imp;

import com.prinorex.jdistributiondriver.ui.wallet.entity.RechargeParams;
import com.prinorex.jdistributiondriver.ui.wallet.presenter.RechargePresenter;
import com.prinorex.jdistributiondriver.ui.wallet.sync.RechargeSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class RechargePresenterImp implements RechargePresenter {

    private RechargeSync sync;

    public RechargePresenterImp(RechargeSync sync) {
        this.sync = sync;
    }

    @Override
    public void recharge(RechargeParams params) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.ACCOUNT_RECHARGE);
        builder.addBodyParameterJSON(params);
        // The reply is read as a String so that the data field can be taken as text instead of
        // being decoded into a type.
        x.http().post(builder, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // `getBoolean` throws if success is missing or not convertible to a boolean;
                    // the code then lands in the catch and `pay` is not called.
                    boolean success = object.getBoolean("success");
                    if (success) {
                        // data must be present or the catch is taken. Whatever its JSON type,
                        // `pay` receives it as text.
                        String data = object.getString("data");
                        sync.pay(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
