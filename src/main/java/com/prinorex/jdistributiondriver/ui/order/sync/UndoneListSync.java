package com.prinorex.jdistributiondriver.ui.order.sync;

import com.rennolio.commlib.base.BaseSync;

/**
 * 未完成的订单列表
 */
public interface UndoneListSync extends BaseSync {
}
