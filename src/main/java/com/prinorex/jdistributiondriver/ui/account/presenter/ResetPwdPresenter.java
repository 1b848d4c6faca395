/*
 * Declares the reset and code-request actions that ResetPwdPresenterImp implements with input
 * checks.
 */
package com.prinorex.jdistributiondriver.ui.account.presenter;

public interface ResetPwdPresenter {
    void resetPassword(String phone, String verCode, String password, String surePassword);

    void getVerCode(String phone);
}
