/*
 * Declares the callbacks a merged-order dialog receives: an order list to show, accept and refusal
 * success, toast text and a request to close.
 */
package com.prinorex.jdistributiondriver.widget.transportm.sync;

import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.List;

public interface TransportMergeDialogSync {
    void showOrderDetail(List<OrderMergeMessage> orderMessageList);
    /**
     * 接单成功
     */
    void receiveOrderSuccess(OrderItem item);

    /**
     * 解绑成功
     */
    void waybillRefuseSuccess();

    /**
     * 显示吐丝
     */
    void showToast(String title);
    void cancelDialog();
}
