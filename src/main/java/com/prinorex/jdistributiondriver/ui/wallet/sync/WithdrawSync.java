/*
 * Adds no methods of its own and only inherits what BaseSync declares.
 */
package com.prinorex.jdistributiondriver.ui.wallet.sync;

import com.rennolio.commlib.base.BaseSync;

public interface WithdrawSync extends BaseSync {
}
