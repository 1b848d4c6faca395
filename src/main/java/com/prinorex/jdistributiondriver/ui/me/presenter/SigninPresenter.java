/*
 * Actions the clock-in screen asks of its presenter: load the clock-in days and send a clock.
 */
package com.prinorex.jdistributiondriver.ui.me.presenter;

public interface SigninPresenter {
    void queryMonthlyClockInList();

    void driverClock();
}
