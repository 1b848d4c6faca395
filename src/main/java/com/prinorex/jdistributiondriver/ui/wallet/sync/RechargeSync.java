/*
 * Extends BaseSync with one callback, pay, that receives a single string message.
 */
package com.prinorex.jdistributiondriver.ui.wallet.sync;

import com.rennolio.commlib.base.BaseSync;

/**
 * Description: 充值
 */
public interface RechargeSync extends BaseSync {

    void pay(String msg);
}
