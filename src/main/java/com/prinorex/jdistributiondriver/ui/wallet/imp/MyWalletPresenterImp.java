/*
 * Loads the account snapshot for the wallet screen. `snapshoot()` posts to a private endpoint and,
 * when the server reports success, pushes the bank card count and then the account balance from
 * the same MyWalletEntity to the view. Errors, cancellation and a failed result leave the view
 * unchanged.
 */
package com.prinorex.jdistributiondriver.ui.wallet.imp;

import com.prinorex.jdistributiondriver.config.APIPrivate;
import com.prinorex.jdistributiondriver.ui.wallet.presenter.MyWalletPresenter;
import com.prinorex.jdistributiondriver.ui.wallet.sync.MyWalletSync;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.pay.MyWalletEntity;

import org.xutils.common.Callback;
import org.xutils.x;

public class MyWalletPresenterImp implements MyWalletPresenter {

    private MyWalletSync sync;

    public MyWalletPresenterImp(MyWalletSync sync) {
        this.sync = sync;
    }

    @Override
    public void snapshoot() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPrivate.ACCOUNT_SNAPSHOOT);
        x.http().post(builder, new Callback.CommonCallback<Result<MyWalletEntity>>() {
            @Override
            public void onSuccess(Result<MyWalletEntity> result) {
                if (result.isSuccess()) {
                    // Both values are read from the one data object of this reply, so the count
                    // and the balance always come from the same snapshot.
                    sync.showMyCardCount(result.getData().getBankCardNum());
                    sync.showAccountMoney(result.getData().getAccountMoney());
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
