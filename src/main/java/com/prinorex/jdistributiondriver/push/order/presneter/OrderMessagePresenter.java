/*
 * Declares the presenter contract for fetching the next order message, which
 * OrderMessagePresenterImp implements.
 */
package com.prinorex.jdistributiondriver.push.order.presneter;

public interface OrderMessagePresenter {
    /**
     * 获取下一条消息
     */
    void nextMessage();
}
