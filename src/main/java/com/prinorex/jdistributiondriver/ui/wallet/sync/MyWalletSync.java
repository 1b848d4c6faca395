/*
 * Extends BaseSync with two callbacks, both taking their values as strings, not numbers.
 */
package com.prinorex.jdistributiondriver.ui.wallet.sync;

import com.rennolio.commlib.base.BaseSync;

public interface MyWalletSync extends BaseSync {

    void showAccountMoney(String money);

    void showMyCardCount(String count);

}
