/*
 * Extends BaseSync with two view callbacks, one carrying a list of order items and one taking no
 * data.
 */
package com.prinorex.jdistributiondriver.ui.waybill.sync;

import com.rennolio.commlib.base.BaseSync;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.List;

public interface UndoneWaybillSync extends BaseSync {

    // 展示列表
    void showList(List<OrderItem> orderItemList);

    //即将出发提醒成功
    void nearlyStartNoticeSuccess();
}
