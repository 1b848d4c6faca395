/*
 * Contract for paying, fetching a payment code by id, and sending a return notice for a waybill.
 */
package com.prinorex.jdistributiondriver.ui.order.presenter;

import com.prinorex.jdistributiondriver.ui.order.entity.PayParam;

public interface OrderReturnsPresenter {

    void pay(PayParam payParam);

    void getPaymentCode(String id);

   void noticeReturn(String waybillId);
}
