package com.rennolio.commlib.utils.pay;

/**
 * Account snapshot: balance and number of bound bank cards.
 */
public class MyWalletEntity {
    private String accountMoney;
    private String bankCardNum;

    public String getAccountMoney() {
        return accountMoney;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }
}
