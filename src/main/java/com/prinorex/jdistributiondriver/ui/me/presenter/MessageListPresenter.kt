/*
 * Loads driver messages and marks a message read by id.
 */
package com.prinorex.jdistributiondriver.ui.me.presenter

interface MessageListPresenter {
    fun getMessageList()

    /**
     * 标记已读
     */
    fun driverMessageRead(msgId : String,position:Int)

}
