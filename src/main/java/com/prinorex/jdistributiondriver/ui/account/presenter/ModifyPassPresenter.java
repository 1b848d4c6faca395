/*
 * Declares a password-change action and a verification-code request action.
 */
package com.prinorex.jdistributiondriver.ui.account.presenter;

public interface ModifyPassPresenter {
    void modifyPwd(String oldPwd, String password, String surePassword);
    void getVerCode(String phone);
}
