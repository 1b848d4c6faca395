package com.prinorex.jdistributiondriver.ui.wallet.presenter;

/**
 * Description: 提现状态记录
 */
public interface WithdrawStatusPresenter {
}
