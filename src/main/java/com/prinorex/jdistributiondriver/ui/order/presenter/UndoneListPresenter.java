package com.prinorex.jdistributiondriver.ui.order.presenter;

/**
 * 未完成的订单列表
 */
public interface UndoneListPresenter {
}
