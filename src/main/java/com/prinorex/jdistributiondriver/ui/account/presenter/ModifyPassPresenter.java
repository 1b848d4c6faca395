package com.prinorex.jdistributiondriver.ui.account.presenter;

public interface ModifyPassPresenter {
    void modifyPwd(String phone, String verCode, String newPwd);
    void getVerCode(String phone);
}
