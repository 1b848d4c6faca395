/*
 * Shows the wallet balance and the number of bound cards, with buttons that open the other wallet
 * screens and a help web page. MyWalletPresenterImp is built with this activity as its
 * MyWalletSync. A pull-to-refresh calls presenter.snapshoot(), and the presenter answers through
 * showAccountMoney and showMyCardCount. The refresh is started when the screen is created and
 * again on every resume, so the figures reload after returning from any screen opened here.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.comm.WebActivity
import com.prinorex.jdistributiondriver.ui.wallet.imp.MyWalletPresenterImp
import com.prinorex.jdistributiondriver.ui.wallet.presenter.MyWalletPresenter
import com.prinorex.jdistributiondriver.ui.wallet.sync.MyWalletSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.widget.myrefreshlayout.MyRefreshLayout
import com.rennolio.widget.myrefreshlayout.RefreshListenerAdapter

class WalletActivity : BaseActivity(), BaseActivity.DetailCallBack, MyWalletSync {
    override fun onBack() {
        finishActivity()
    }
    override fun showAccountMoney(accountMoney: String) {
        findViewById<TextView>(R.id.money_tv).text = accountMoney
    }
    override fun showMyCardCount(bankCardNum: String) {
        findViewById<TextView>(R.id.card_count_tv).text = bankCardNum
        // Only this callback calls finish() on the refresh layout, and showAccountMoney leaves it
        // running.
        findViewById<MyRefreshLayout>(R.id.wallet_ref).finish()
    }

    companion object {
        val WALLETACTIVITY_FLAG = "WALLETACTIVITY_FLAG"
    }

    lateinit var presenter: MyWalletPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_wallet, this, "我的钱包")
        initViews()
    }


    private fun initViews() {
        // Must be assigned before any listener below can use it, because reading a lateinit
        // property before assignment throws.
        presenter = MyWalletPresenterImp(this)
        findViewById<TextView>(R.id.change_tv).setOnClickListener {
            openActivity(ChangeListActivity::class.java)
        }
        findViewById<TextView>(R.id.wallet_tv).setOnClickListener {
            openActivity(WalletListActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.wallet_rl).setOnClickListener {
            openActivity(WalletListActivity::class.java)
        }
        findViewById<TextView>(R.id.recharge_btn).setOnClickListener {
            openActivity(RechargeActivity::class.java)
        }
        findViewById<TextView>(R.id.withdraw_btn).setOnClickListener {
            val intent = Intent(thisActivity, WithdrawActivity::class.java)
            // Passes the balance text exactly as it is shown. If tapped before the first load, it
            // carries the layout's initial text.
            intent.putExtra("money", findViewById<TextView>(R.id.money_tv).text.toString())
            startActivity(intent)
        }

        // Registered before the startRefresh() call below, so that call finds the listener already
        // in place.
        findViewById<MyRefreshLayout>(R.id.wallet_ref).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: MyRefreshLayout?) {
                super.onRefresh(refreshLayout)
                presenter?.snapshoot()
            }
        })
        // Assigning replaces the paint's existing flags with the underline flag alone rather than
        // adding to them.
        findViewById<TextView>(R.id.issue_tv).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<MyRefreshLayout>(R.id.wallet_ref).startRefresh()
        findViewById<TextView>(R.id.issue_tv).setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("uri", "https://service.example/freight-h5/#/customservice?type=3")
            startActivity(intent)
        }
        ObserverTools.getInstance().addObserver(WALLETACTIVITY_FLAG) { name, obj ->
        }
    }

    override fun onResume() {
        super.onResume()
        // On first launch this runs right after onCreate. Later it runs whenever the screen
        // returns to the front.
        findViewById<MyRefreshLayout>(R.id.wallet_ref)?.startRefresh()
    }
}
