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
     * @param msgId
     */
    void receive(String orderno,String msgId);

    /**
     * 运单拒绝
     * @param orderno
     * @param msgId
     * @param reason
     */
    void waybillRefuse(String orderno,String msgId, String reason);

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
    void arriveStart(String orderno, int backFlag,int flag,String imagePath);

    /**
     * 到达结束
     * @param orderno
     * @param backFlag
     */
    void arriveEnd(String orderno, int backFlag,int flag,String imagePath,boolean isLastOne);

    /**
     * 订单完成
     * @param orderno
     */
    void complete(String orderno);
}
