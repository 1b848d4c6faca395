/*
 * Loads the user's bound bank cards. `getList()` posts to the bank-card list endpoint and passes
 * the decoded MyBankEntity list to the view only when the server reports success. Network errors
 * and failed replies leave the view unchanged.
 */
package com.prinorex.jdistributiondriver.ui.wallet.imp;

import com.prinorex.jdistributiondriver.ui.wallet.entity.MyBankEntity;
import com.prinorex.jdistributiondriver.ui.wallet.presenter.WalletListPresenter;
import com.prinorex.jdistributiondriver.ui.wallet.sync.WalletListSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class WalletListPresenterImp implements WalletListPresenter {

    /**
     * View callback set in the constructor and used from the HTTP callback.
     */
    private WalletListSync sync;

    public WalletListPresenterImp(WalletListSync sync) {
        this.sync = sync;
    }

    @Override
    public void getList() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.BANKCARD_LIST);
        // The callback's type argument tells the client to decode the reply as a Result holding a
        // list of MyBankEntity.
        x.http().post(builder, new Callback.CommonCallback<Result<List<MyBankEntity>>>() {
            @Override
            public void onSuccess(Result<List<MyBankEntity>> result) {
                if (result.isSuccess()) {
                    // The data is forwarded as received, so the view must handle whatever list, or
                    // null, a successful reply carries.
                    sync.showList(result.getData());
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

    @Override
    public void del(String id) {

    }

    @Override
    public void add() {

    }
}
