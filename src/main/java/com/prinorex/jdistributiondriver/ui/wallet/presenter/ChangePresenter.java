/*
 * Declares a single void, argument-free request, so no result is returned to the caller.
 */
package com.prinorex.jdistributiondriver.ui.wallet.presenter;

/**
 * Description: 交易记录
 */
public interface ChangePresenter {

    void transactions();
}
