/*
 * Extends BaseSync with a login-success hook that receives a UserDataDriver.
 */
package com.prinorex.jdistributiondriver.ui.account.sync;

import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver;
import com.rennolio.commlib.base.BaseSync;

public interface LoginSync extends BaseSync {
    void onLoginSuccess(UserDataDriver userData);
}
