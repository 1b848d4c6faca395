/*
 * Declares a phone-number change action and a verification-code request action.
 */
package com.prinorex.jdistributiondriver.ui.account.presenter;

public interface ModifyPhonePresenter {
    void modifyTele(String phone, String verCode);
    void getVerCode(String phone);
}
