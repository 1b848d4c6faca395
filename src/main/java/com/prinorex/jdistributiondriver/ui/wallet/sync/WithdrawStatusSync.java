package com.prinorex.jdistributiondriver.ui.wallet.sync;

import com.rennolio.commlib.base.BaseSync;

/**
 * Description: 提现状态的记录
 */
public interface WithdrawStatusSync extends BaseSync {
}
