/*
 * Plain holder for a withdrawal request body, filled through setters. Which fields carry meaning
 * depends on the chosen channel.
 */
package com.prinorex.jdistributiondriver.ui.wallet.entity;

import com.rennolio.commlib.base.BaseEntity;

/**
 * Body of a withdrawal: to a bound card (channel "allinpay", bcardId) or to Alipay (channel
 * "alipay", account and name).
 */
public class WithdrawParams extends BaseEntity {
    /**
     * Meaningful only for the bound-card channel.
     */
    private String bcardId;
    /**
     * Kept as text, so no parsing or rounding happens in this class.
     */
    private String amount;
    private String channel;
    /**
     * Account and name apply only to the Alipay channel.
     */
    private String account;
    private String name;

    public String getBcardId() {
        return bcardId;
    }

    public void setBcardId(String bcardId) {
        this.bcardId = bcardId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
