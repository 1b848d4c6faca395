/*
 * Declares void bank-card operations (list, number lookup, code request, bind, unbind), so none of
 * them returns a value to its caller.
 */
package com.prinorex.jdistributiondriver.ui.wallet.presenter;

import com.prinorex.jdistributiondriver.ui.wallet.entity.BankcardParams;

/**
 * Description: 添加银行卡
 */
public interface NewBankCardPresenter {

    //获取可绑定的银行卡列表
    void getBankList(boolean isFirst);

    //获取已经绑定的银行卡
    void getBankcardList();

    //获取银行卡信息
    void verBankCardNum(String bankNum);

    //获取验证码
    void verCode(String phone);

    //绑定银行卡
    void addBankcard(BankcardParams params);

    void unbindBankcard(String id);

}
