/*
 * Callback contract for a settings view, adding one notification beyond BaseSync.
 */
package com.prinorex.jdistributiondriver.ui.me.sync;

import com.rennolio.commlib.base.BaseSync;

public interface SettingSync extends BaseSync {
    void onLoginOutSuccess();
}
