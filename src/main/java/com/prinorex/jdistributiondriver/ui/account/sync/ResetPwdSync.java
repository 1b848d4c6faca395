/*
 * Extends BaseSync with the hook ResetPwdPresenterImp calls after a successful code request.
 */
package com.prinorex.jdistributiondriver.ui.account.sync;

import com.rennolio.commlib.base.BaseSync;

public interface ResetPwdSync extends BaseSync {
    void onCodeSuccess();
}
