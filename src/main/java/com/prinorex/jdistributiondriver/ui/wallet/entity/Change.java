package com.prinorex.jdistributiondriver.ui.wallet.entity;

/**
 * One balance transaction; money is signed text as the server sends it.
 */
public class Change {
    private String orderNo;
    private String createDate;
    private String money;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMoney() {
        return money;
    }
}
