/*
 * Contract for a settings presenter that offers one action, logout.
 */
package com.prinorex.jdistributiondriver.ui.me.presenter;

public interface SettingPresenter {
    void logout();
}
