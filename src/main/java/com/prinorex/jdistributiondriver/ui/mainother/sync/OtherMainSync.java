package com.prinorex.jdistributiondriver.ui.mainother.sync;

import com.prinorex.jdistributiondriver.ui.maingroup.sync.GroupMainSync;

public interface OtherMainSync extends GroupMainSync {
    void onWork();

    /**
     * @param isDispatch the dispatch state before the switch; the view shows its opposite
     */
    void dispatchSuccess(boolean isDispatch);
}
