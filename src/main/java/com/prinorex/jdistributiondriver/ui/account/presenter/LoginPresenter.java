/*
 * Declares the single login action, taking a phone number and password.
 */
package com.prinorex.jdistributiondriver.ui.account.presenter;

public interface LoginPresenter {
    void login(String phone, String password);
}
