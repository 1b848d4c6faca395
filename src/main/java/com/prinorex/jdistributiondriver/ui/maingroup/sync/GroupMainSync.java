/*
 * Callbacks the main-screen presenter uses to push results into the view, on top of the toast and
 * dialog methods inherited from BaseSync.
 */
package com.prinorex.jdistributiondriver.ui.maingroup.sync;

import com.prinorex.jdistributiondriver.ui.maingroup.entity.SnapshotInfo;
import com.rennolio.commlib.base.BaseSync;
import com.rennolio.commlib.push.entity.OrderItem;

public interface GroupMainSync extends BaseSync {
    void showClockInStatus(boolean isClockIn);

    /**
     * status is the raw work state from the server, and content is the label chosen from it.
     */
    void showWorkStatus(String content, int status);

    void showDriver(SnapshotInfo data);

    void onFinished();

    void onWorkSuccess();

    void onWorkStopSuccess();

    void showOrderTravel(OrderItem data);

    void onClockSuccess();


}
