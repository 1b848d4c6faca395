package com.prinorex.jdistributiondriver.ui.account.presenter;

public interface NewModifyPassPresenter {
    void RealVerCode(String phone,String verCode);
    void SetPass(String phone, String verCode, String newPwd,String sureNewPwd);
    void getVerCode(String phone);
}
