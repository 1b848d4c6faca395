/*
 * Receives the loaded message list and the position marked as read.
 */
package com.prinorex.jdistributiondriver.ui.me.sync

import com.prinorex.jdistributiondriver.ui.me.entity.Message
import com.rennolio.commlib.base.BaseSync

interface MessageListSync : BaseSync {
    fun showList(data: List<Message>?)

    fun onReadSuccess(position: Int)

}
