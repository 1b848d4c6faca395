/*
 * Lists the main-screen requests a view triggers; each returns nothing, and results arrive later
 * through GroupMainSync or the MMKV store.
 */
package com.prinorex.jdistributiondriver.ui.maingroup.presenter;

public interface GroupMainPresenter {
    void driverClock();

    void queryClockInStatus();

    void workStatus();

    void snapshotInfo();

    void startWork();

    void stopWork();

    void waybillTravelStatus();

    void getServicePhone();
}
