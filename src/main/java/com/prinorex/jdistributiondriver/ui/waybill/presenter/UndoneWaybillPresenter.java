/*
 * Declares four requests from the waybill view; cancel and notice take an order id.
 */
package com.prinorex.jdistributiondriver.ui.waybill.presenter;

public interface UndoneWaybillPresenter {

    void getWaybillList();

    void getWaybillListCompleted();

    void waybillCancel(String orderId, String immediateCancelOrderReason);

    void nearlyStartNotice(String orderId);
}
