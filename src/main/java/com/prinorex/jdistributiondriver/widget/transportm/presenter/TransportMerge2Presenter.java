/*
 * Declares the presenter for a merged-transport order screen: it takes a view listener and an
 * order item, loads order details, and accepts, refuses with a reason, or sends with a type code
 * and receipt number.
 */
package com.prinorex.jdistributiondriver.widget.transportm.presenter;

import com.prinorex.jdistributiondriver.widget.transportm.TransportMerge2View;
import com.rennolio.commlib.entity.OrderMessage;
import com.rennolio.commlib.push.entity.OrderItem;

public interface TransportMerge2Presenter {
    /**
     * 设置监听
     *
     * @param transportMergeListener
     */
    void setListener(TransportMerge2View.TransportMergeListener transportMergeListener);

    /**
     * 获取详情
     *
     * @param orderMessage
     */
    void getOrderDetail(OrderMessage orderMessage);

    /**
     * 接受
     */
    void receive();

    /**
     * 运单拒绝
     */
    void waybillRefuse(String reason);

    void send(int type, String receiptno);

    void setOrderItem(OrderItem orderItem);
}
