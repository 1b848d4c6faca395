/*
 * Declares three actions: checking a code, setting a password, and requesting a code.
 */
package com.prinorex.jdistributiondriver.ui.account.presenter;

public interface NewModifyPassPresenter {
    void RealVerCode(String phone,String verCode);
    void SetPass(String password, String surePassword, String telephone, String verCode);
    void getVerCode(String phone);
}
