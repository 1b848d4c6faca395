package com.prinorex.jdistributiondriver.ui.wallet.entity;

import com.rennolio.commlib.base.BaseEntity;

/**
 * Body of a balance recharge: amount as typed, channel "alipay" or "wx".
 */
public class RechargeParams extends BaseEntity {
    private String amount;
    private String channel;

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
}
