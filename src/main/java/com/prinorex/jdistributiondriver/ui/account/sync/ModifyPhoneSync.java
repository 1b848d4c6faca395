/*
 * Extends BaseSync with hooks for a finished modification and a delivered code.
 */
package com.prinorex.jdistributiondriver.ui.account.sync;

import com.rennolio.commlib.base.BaseSync;

public interface ModifyPhoneSync extends BaseSync {
    void onModifySuccess();
    void onCodeSuccess();
}
