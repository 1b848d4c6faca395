/*
 * Declares an empty interface that OrderMessagePresenterImp receives and stores through its
 * constructor.
 */
package com.prinorex.jdistributiondriver.push.order.sync;

public interface OrderMessageSync {
}
