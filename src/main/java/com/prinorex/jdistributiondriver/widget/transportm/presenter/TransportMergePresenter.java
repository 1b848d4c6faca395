package com.prinorex.jdistributiondriver.widget.transportm.presenter;

public interface TransportMergePresenter {
    /**
     * 获取数据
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
     * @param orderno
     * @param mergeNo
     * @param reason
     */
    void waybillRefuse(String orderno,String mergeNo, String reason);

    /**
     * 开始装货
     * @param orderno
     */
    void start(String orderno);

    /**
     * 到达开始
     * @param orderno
     * @param backFlag
     */
    void arriveStart(String orderno, int backFlag,int index,String address);

    /**
     * 到达结束
     * @param orderno
     * @param backFlag
     */
    void arriveEnd(String orderno, int backFlag,int index,String address,boolean isLastOne);

    /**
     * 订单完成
     * @param orderno
     */
    void complete(String orderno);
}
