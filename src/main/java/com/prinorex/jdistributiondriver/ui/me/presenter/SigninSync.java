package com.prinorex.jdistributiondriver.ui.me.presenter;

import com.rennolio.commlib.base.BaseSync;

/**
 * View callback of the clock-in calendar; data holds the days of this month with a clock-in.
 */
public interface SigninSync extends BaseSync {
    void onClockSuccess();

    void showSignin(String[] data);
}
