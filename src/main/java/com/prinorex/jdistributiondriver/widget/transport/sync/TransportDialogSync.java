/*
 * Callbacks the offer dialog implements so its presenter can report a grab or refusal, close the
 * progress dialog and show messages.
 */
package com.prinorex.jdistributiondriver.widget.transport.sync;

import com.rennolio.commlib.push.entity.OrderItem;

public interface TransportDialogSync {
    /**
     * 抢单成功
     */
    void receiveOrderSuccess(OrderItem item);

    /**
     * 拒单成功
     */
    void waybillRefuseSuccess();

    /**
     * Called when the grab request ends, whatever its outcome.
     */
    void cancelDialog();

    void showToast(String message);
}
