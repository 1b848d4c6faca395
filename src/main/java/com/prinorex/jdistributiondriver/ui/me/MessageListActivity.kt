/*
 * Lists the driver's messages and reacts to taps on them. initView wires the presenter, the
 * RecyclerView and pull-to-refresh, then starts a refresh whose listener calls the presenter's
 * getMessageList. The presenter answers through showList, which fills the adapter or shows an
 * empty view and then ends the refresh. Tapping a message reports it as read, marks it in the
 * adapter and may open the waybill list or the wallet, depending on its type. Leaving through
 * either back path posts the DRAWER_CLOASE notification.
 */
package com.prinorex.jdistributiondriver.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.me.adapter.MessageListAdapter
import com.prinorex.jdistributiondriver.ui.me.entity.Message
import com.prinorex.jdistributiondriver.ui.me.imp.MessageListPresenterImp
import com.prinorex.jdistributiondriver.ui.me.presenter.MessageListPresenter
import com.prinorex.jdistributiondriver.ui.me.sync.MessageListSync
import com.prinorex.jdistributiondriver.ui.wallet.WalletActivity
import com.prinorex.jdistributiondriver.ui.waybill.WaybillListActivity
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.BaseViewHolder
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.widget.myrefreshlayout.MyRefreshLayout
import com.rennolio.widget.myrefreshlayout.RefreshListenerAdapter

/**
 * 司机消息提醒页面
 */
class MessageListActivity : BaseActivity(), BaseActivity.DetailCallBack, MessageListSync {
    /**
     * This is assigned in initView before any refresh or tap can use it. As a lateinit, it would
     * throw if it were used before that.
     */
    private lateinit var presenter: MessageListPresenter
    private lateinit var adapter: MessageListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_message_list, "消息提醒", this)
        initView()
    }

    override fun onBack() {
        finishActivity()
        // This is posted after finishActivity so that observers registered under this name can
        // react to the page closing.
        ObserverTools.getInstance().postNotification("DRAWER_CLOASE")
    }

    private fun initView() {
        presenter = MessageListPresenterImp(this)
        findViewById<RecyclerView>(R.id.message_rv).layoutManager = LinearLayoutManager(thisActivity)
        adapter = MessageListAdapter(this)
        findViewById<RecyclerView>(R.id.message_rv).adapter = adapter

        findViewById<MyRefreshLayout>(R.id.message_ref).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: MyRefreshLayout?) {
                super.onRefresh(refreshLayout)
                presenter.getMessageList()
            }
        })
        // No other call in this class requests the list, so the first load depends on this refresh
        // reaching the listener set above.
        findViewById<MyRefreshLayout>(R.id.message_ref).startRefresh()
        adapter.setOnItemClickListener(object : BaseViewHolder.OnItemClickListener {
            override fun onItemClick(itemView: View?, position: Int) {
                // The read request is sent and the row is marked at once, without waiting for
                // onReadSuccess, which does nothing.
                presenter.driverMessageRead(adapter.getMsgId(position), position)
                adapter.upStatus(position)
                var msgType = adapter.getMsgType(position)
                // Types 5 and 6 open the waybill list and close this page. Type 8 opens the wallet
                // and keeps this page below it. Any other type is only marked as read.
                if (msgType == 5 || msgType == 6) {
                    //跳到司机接货页面
                    var intent = Intent(this@MessageListActivity, WaybillListActivity::class.java)
                    startActivity(intent)
                    finishActivity()
                } else if (msgType == 8) {
                    // 跳到钱包页面
                    var intent = Intent(this@MessageListActivity, WalletActivity::class.java)
                    startActivity(intent)
                }
            }

            override fun onLongItemClick(itemView: View?, position: Int) {
            }
        })

    }

    override fun showList(data: List<Message>?) {
        // A null or empty result shows the empty view and leaves the adapter untouched.
        if (data != null && data.size > 0) {
            adapter.setListDatas(data)
        } else {
            showEmptyView(R.drawable.ic_nullview, "暂无消息")
        }
        // The refresh is finished on both branches, so the loading state ends only when a response
        // comes back through showList.
        findViewById<MyRefreshLayout>(R.id.message_ref).finish()
    }

    override fun onReadSuccess(position: Int) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The system back key takes this path instead of onBack, so the same notification is
        // posted here as well.
        ObserverTools.getInstance().postNotification("DRAWER_CLOASE")
    }
}
