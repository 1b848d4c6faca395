/*
 * Extends BaseSync with a success hook that is handed LoginParams after a modification.
 */
package com.prinorex.jdistributiondriver.ui.account.sync;

import com.prinorex.jdistributiondriver.ui.account.entity.LoginParams;
import com.rennolio.commlib.base.BaseSync;

public interface ModifyPassSync extends BaseSync {
    void onModifySuccess(LoginParams loginParams);
}
