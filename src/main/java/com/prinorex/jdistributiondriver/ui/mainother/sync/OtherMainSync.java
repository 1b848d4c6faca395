package com.prinorex.jdistributiondriver.ui.mainother.sync;

import com.prinorex.jdistributiondriver.ui.maingroup.entity.SnapshotInfo;
import com.rennolio.commlib.base.BaseSync;
import com.rennolio.commlib.push.entity.OrderItem;

public interface OtherMainSync extends BaseSync {
    void showClockInStatus(boolean isClock);

    void showWorkStatus(String content, int status);

    void showDriver(SnapshotInfo data);

    void onFinished();

    void onWork();

    void onWorkSuccess();

    void onWorStopkSuccess();

    void showOrderTrave(OrderItem data);

    void onClockSuccess();

    /**
     * @param isDispatch the dispatch state before the switch; the view shows its opposite
     */
    void dispatchSuccess(boolean isDispatch);
}
