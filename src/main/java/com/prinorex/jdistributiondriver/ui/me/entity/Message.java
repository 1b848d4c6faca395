package com.prinorex.jdistributiondriver.ui.me.entity;

/**
 * One driver message. status: 0 unread, 1 read. msgType 5/6 concern waybills, 8 the wallet.
 */
public class Message {
    private String msgId;
    private int msgType;
    private String title;
    private String content;
    private String createDate;
    private int status;

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
