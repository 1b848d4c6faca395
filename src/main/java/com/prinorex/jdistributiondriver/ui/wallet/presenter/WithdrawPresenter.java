/*
 * Declares one void withdraw call whose whole input travels in a WithdrawParams object.
 */
package com.prinorex.jdistributiondriver.ui.wallet.presenter;

import com.prinorex.jdistributiondriver.ui.wallet.entity.WithdrawParams;

/**
 * Description: 提现
 */
public interface WithdrawPresenter {

    void withdraw(WithdrawParams params);

}
