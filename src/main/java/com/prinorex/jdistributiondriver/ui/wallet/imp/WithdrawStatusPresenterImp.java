/*
 * Implements WithdrawStatusPresenter and has no members of its own.
 */
package com.prinorex.jdistributiondriver.ui.wallet.imp;

import com.prinorex.jdistributiondriver.ui.wallet.presenter.WithdrawStatusPresenter;

public class WithdrawStatusPresenterImp implements WithdrawStatusPresenter {
}
