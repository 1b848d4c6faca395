package com.prinorex.jdistributiondriver.ui.wallet.presenter;

import com.prinorex.jdistributiondriver.ui.wallet.entity.RechargeParams;

/**
 * Description: 充值
 */
public interface RechargePresenter {

    /**
     * 充值
     */
    void recharge(RechargeParams params);

}
