package com.prinorex.jdistributiondriver.widget.transport.presenter;

/**
 * Grab or refuse an appointment order offer.
 */
public interface TransportDialogPresenter {
    /**
     * 抢单
     */
    void receive(String foId, String msgId);

    /**
     * 拒单
     */
    void waybillRefuse(String foId, String msgId, String refuseReason, int foPurpose);
}
