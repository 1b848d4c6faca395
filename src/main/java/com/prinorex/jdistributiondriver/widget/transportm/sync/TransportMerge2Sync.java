package com.prinorex.jdistributiondriver.widget.transportm.sync;

import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.List;

/**
 * 配送处理接口
 */

public interface TransportMerge2Sync {

    /**
     * 显示详情
     * @param list
     */
    void showOrderDetail(List<OrderMergeMessage> list);
    void getOrderDetailError();

    /**
     * 处理接单成功
     * @param item
     */
    void receiveOrderSuccess(OrderItem item);

    /**
     * 处理解绑成功
     */
    void waybillRefuse(String reason);

    /**
     * 接单失败
     */
    void onReceiveError();

    /**
     * 显示加载弹窗
     * @param title
     */
    void showLoadingDialog(String title);
    /**
     * 隐藏加载弹窗
     */
    void cancleLoadingDialog();

    /**
     * 展示吐丝
     * @param title
     */
    void showToast(String title);

    /**
     * 追单到达工厂成功
     */
    void success201();
    /**
     * 起单装货
     */
    void success202();
    /**
     * 追单到达卸货
     */
    void success203();
    /**
     * 起单拆货
     */
    void success204();
    /**
     * 追单完成卸货
     */
    void success205();
    /**
     * 追单开始回单
     */
    void success206();
    /**
     * 起单完成回单
     */
    void success207();
    /**
     * 追单完成回单
     */
    void success208();
    /**
     * 单子完成
     */
    void success209();
}
