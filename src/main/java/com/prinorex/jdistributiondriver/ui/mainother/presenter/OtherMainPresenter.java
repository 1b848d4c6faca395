package com.prinorex.jdistributiondriver.ui.mainother.presenter;

/**
 * One request per method. Results arrive through OtherMainSync callbacks.
 */
public interface OtherMainPresenter {
    void waybillTravelStatus();

    void workStatus();

    void snapshotInfo();

    /**
     * Switches automatic dispatch to the opposite of the stored DISPATCH_SW_FLAG.
     */
    void driverDispatch();

    /**
     * 签到
     */
    void signIn();
}
