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
     * @param mergeNo
     */
    void receive(String orderno,String mergeNo);

    /**
     * 运单拒绝
     * @param reason
     */
    void waybillRefuse(String orderno, String mergeNo,String orientationaddr, String reason);
}
