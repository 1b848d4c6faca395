/*
 * Callback contract that reports a successful waybill cancel back to its receiver.
 */
package com.prinorex.jdistributiondriver.ui.order.sync;

import com.rennolio.commlib.base.BaseSync;

/**
 * 结单
 */
public interface OrderCancelSync extends BaseSync {

    void onCancelSuccess();
}
