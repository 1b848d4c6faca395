/*
 * Holds one message. Its getters expose msgTitle, msgContent and readStatus under the names
 * getTitle, getContent and getStatus that MessageListAdapter uses. Only readStatus can be changed
 * after creation, through setStatus.
 */
package com.prinorex.jdistributiondriver.ui.me.entity;

/**
 * One driver message. readStatus: 0 unread, 1 read. msgType 5/6 concern waybills, 8 the wallet.
 */
public class Message {
    private String msgId;
    private int msgType;
    private String msgTitle;
    private String msgContent;
    private String createDate;
    private int readStatus;

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return msgTitle;
    }

    public String getContent() {
        return msgContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return readStatus;
    }

    public void setStatus(int status) {
        this.readStatus = status;
    }
}
