/*
 * Contract for closing out a waybill by its id, with a reason.
 */
package com.prinorex.jdistributiondriver.ui.order.presenter;

/**
 * 结单
 */
public interface OrderCancelPresenter {

    void waybillCancel(String id, String reason);
}
