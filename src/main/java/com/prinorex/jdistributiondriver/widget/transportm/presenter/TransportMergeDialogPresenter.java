package com.prinorex.jdistributiondriver.widget.transportm.presenter;

public interface TransportMergeDialogPresenter {
    /**
     * 请求列表数据
     * @param orderNo
     */
    void orderList(String orderNo);

    /**
     * 接单
     * @param orderno
     * @param msgId
     */
    void receive(String orderno,String msgId);

    /**
     * 运单拒绝
     * @param reason
     */
    void waybillRefuse(String orderno, String msgId,String orientationaddr, String reason);
}
