/*
 * Declares the callbacks a merged-transport screen receives as an order moves on: details shown,
 * order accepted, loading started, loading and unloading arrivals, finish, plus loading dialogs,
 * toasts and error-dialog dismissal.
 */
package com.prinorex.jdistributiondriver.widget.transportm.sync;

import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.List;

/**
 * The two arrival callbacks each carry a backFlag and a waybill amount string with the success.
 */
public interface TransportMergeSync {
    /**
     * 显示详情
     * @param list
     */
    void showOrderDetail(List<OrderMergeMessage> list);

    /**
     * 处理接单成功
     * @param item
     */
    void receiveOrderSuccess(OrderItem item);


    /**
     * 显示加载弹窗
     * @param title
     */
    void showLoadingDialog(String title);

    /**
     * 展示吐丝
     * @param title
     */
    void showToast(String title);

    /**
     * 取消错误弹窗
     */
    void cancelErrorDialog();

    /**
     * 开始装货成功
     */
    void orderStartSuccess();

    /**
     * 到达工厂成功
     */
    void arriveStartSuccess(int backFlag, String waybillAmount);

    /**
     * 开始卸货成功
     */
    void arriveEndSuccess(int backFlag,String waybillAmount);

    /**
     * 订单完成成功
     */
    void orderFinishSuccess();

}
