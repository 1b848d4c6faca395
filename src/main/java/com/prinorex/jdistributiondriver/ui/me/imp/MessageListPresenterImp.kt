/*
 * Sends the driver's message requests with xUtils and reports the results to a MessageListSync.
 * driverMessageRead posts a msgId with a loading dialog around the request; on a successful Result
 * it passes the caller's list position back through onReadSuccess. getMessageList posts with no
 * body parameters and no dialog, and hands the returned list to showList. Failed or cancelled
 * requests reach no sync callback, and every callback is skipped while sync is null.
 */
package com.prinorex.jdistributiondriver.ui.me.imp

import com.prinorex.jdistributiondriver.config.APIPrivate
import com.prinorex.jdistributiondriver.ui.me.entity.Message
import com.prinorex.jdistributiondriver.ui.me.presenter.MessageListPresenter
import com.prinorex.jdistributiondriver.ui.me.sync.MessageListSync
import com.rennolio.commlib.net.ParamsJSONBuilder
import com.rennolio.commlib.net.Result
import org.xutils.common.Callback
import org.xutils.x

class MessageListPresenterImp(var sync: MessageListSync?) : MessageListPresenter {
    override fun driverMessageRead(msgId: String, position: Int) {
        sync?.showLoadingDialog("加载中...")
        // The dialog is dismissed in onFinished, which xUtils calls after success, error or
        // cancellation alike, so it closes on every outcome.
        val params = ParamsJSONBuilder(APIPrivate.DRIVERMESSAGE_READ)
        params.addBodyParameterJSON("msgId", msgId)
        x.http().post(params, object : Callback.CommonCallback<Result<List<Message>>> {
            override fun onFinished() {
                sync?.cancleLoadingDialog()
            }

            override fun onSuccess(result: Result<List<Message>>?) {
                when (result?.isSuccess!!) {
                    true -> {
                        sync?.onReadSuccess(position)
                    }
                    else -> {}
                }
            }

            override fun onCancelled(cex: Callback.CancelledException?) {

            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {

            }
        })
    }

    override fun getMessageList() {
        val params = ParamsJSONBuilder(APIPrivate.DRIVERMESSAGE_QUERYMESSAGELIST)
        x.http().post(params, object : Callback.CommonCallback<Result<List<Message>>> {
            override fun onFinished() {

            }

            override fun onCancelled(cex: Callback.CancelledException?) {

            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {

            }

            override fun onSuccess(result: Result<List<Message>>?) {
                when (result?.isSuccess!!) {
                    true -> {
                        // data may be null even on success, so showList takes a nullable list.
                        sync?.showList(result?.data)
                    }
                    else -> {}
                }
            }
        })
    }

}
