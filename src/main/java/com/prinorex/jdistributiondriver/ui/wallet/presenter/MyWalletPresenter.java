/*
 * Declares one void, argument-free call, so nothing comes back to the caller.
 */
package com.prinorex.jdistributiondriver.ui.wallet.presenter;

/**
 * Description: 我的钱包
 */
public interface MyWalletPresenter {

    void snapshoot();

}
