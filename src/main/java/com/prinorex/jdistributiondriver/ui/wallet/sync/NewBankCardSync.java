package com.prinorex.jdistributiondriver.ui.wallet.sync;

import com.prinorex.jdistributiondriver.ui.wallet.entity.BankItem;
import com.prinorex.jdistributiondriver.ui.wallet.entity.VerBankItem;
import com.rennolio.commlib.base.BaseSync;

import java.util.List;

/**
 * Description: 添加银行卡
 */
public interface NewBankCardSync extends BaseSync {

    /**
     * isFirst has the same name as the flag taken by NewBankCardPresenter.getBankList.
     */
    void showBankList(List<BankItem> list, boolean isFirst);

    void showVerBank(VerBankItem item);

    void onCodeSuccess();
}
