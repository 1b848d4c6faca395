package com.prinorex.jdistributiondriver.ui.wallet.entity;

/**
 * The bank a card number belongs to.
 */
public class VerBankItem {
    private String bankName;
    private String bankId;

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }
}
