package com.prinorex.jdistributiondriver.widget.transport.sync;

/**
 * View callbacks of the single-order trip.
 */
public interface TransportSync {
    /**
     * @param status the waybill's new status
     */
    void orderStartSuccess(String status);

    /**
     * @param flag the flag that was sent ("1" or "2")
     * @param code the waybill's new status
     */
    void arriveStartSuccess(String flag, String code);

    void arriveEndSuccess(String flag, String code);

    void orderFinishSuccess();

    void onOrderFinish();

    void showToast(String msg);

    void showLoadingDialog(String msgStr);

    void cancelErrorDialog();

    void slideReset();
}
