/*
 * Fetches the account balance transaction list and hands it to the view held in `sync`.
 * `transactions()` posts to the balance-transactions endpoint through the xUtils HTTP client, and
 * the callback forwards the decoded list on a successful result or shows a toast on a transport
 * error.
 */
package com.prinorex.jdistributiondriver.ui.wallet.imp;

import com.prinorex.jdistributiondriver.ui.wallet.entity.Change;
import com.prinorex.jdistributiondriver.ui.wallet.presenter.ChangePresenter;
import com.prinorex.jdistributiondriver.ui.wallet.sync.ChangeSync;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class ChangePresenterImp implements ChangePresenter {

    /**
     * View callback set once by the constructor; every HTTP callback reports through it.
     */
    private ChangeSync sync;

    public ChangePresenterImp(ChangeSync sync) {
        this.sync = sync;
    }

    @Override
    public void transactions() {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.ACCOUNT_BALANCE_TRANSACTIONS);
        // The callback's type argument names the shape the reply is decoded into: a Result
        // wrapping a list of Change.
        x.http().post(builder, new Callback.CommonCallback<Result<List<Change>>>() {
            @Override
            public void onSuccess(Result<List<Change>> result) {
                // The list reaches the view only when the server reports success. On failure the
                // view gets no call at all; an error shows a message.
                if (result.isSuccess()) {
                    sync.showList(result.getData());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                sync.showToast("网络异常，请检查网络！");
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
