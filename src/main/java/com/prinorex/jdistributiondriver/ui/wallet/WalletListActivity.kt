/*
 * Lists the bound bank cards, followed by a footer row for adding a new card.
 * WalletListPresenterImp fetches the list on refresh and hands it back through showList, which
 * fills WalletListAdapter and ends the refresh. Tapping a card opens WalletDetailActivity with
 * that MyBankEntity. An unbind there posts BANKCARD_UNBIND, which this screen observes in order to
 * refresh again.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.wallet.adapter.WalletListAdapter
import com.prinorex.jdistributiondriver.ui.wallet.entity.MyBankEntity
import com.prinorex.jdistributiondriver.ui.wallet.imp.WalletListPresenterImp
import com.prinorex.jdistributiondriver.ui.wallet.presenter.WalletListPresenter
import com.prinorex.jdistributiondriver.ui.wallet.sync.WalletListSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.config.APIPublic
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.widget.myrefreshlayout.MyRefreshLayout
import com.rennolio.widget.myrefreshlayout.RefreshListenerAdapter

class WalletListActivity : BaseActivity(), BaseActivity.DetailCallBack, WalletListSync {
    override fun onBack() {
        finishActivity()
    }

    lateinit var presenter: WalletListPresenter
    /**
     * Created when the field is initialised, with this activity as its context, so it already
     * exists when initViews attaches it to the ListView.
     */
    var adapter = WalletListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_wallet_list, this, "我的卡包")
        initViews()
    }

    private fun initViews() {
        presenter = WalletListPresenterImp(this)
        val view = View.inflate(this, R.layout.view_wallet_foot, null)
        // The footer is added before the adapter is set, which older Android versions require for
        // addFooterView.
        findViewById<ListView>(R.id.wallet_lv).addFooterView(view)
        findViewById<ListView>(R.id.wallet_lv).adapter = adapter
        findViewById<ListView>(R.id.wallet_lv).setOnItemClickListener { parent, view, position, id ->
            if (position == parent.count - 1) {
                openActivity(NewBankCardActivity::class.java)
            } else {
                val myBankEntity = adapter.getMyBankEntity(position)
                openActivity(WalletDetailActivity::class.java, myBankEntity)
            }
        }
        findViewById<MyRefreshLayout>(R.id.wallet_ref).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: MyRefreshLayout?) {
                super.onRefresh(refreshLayout)
                presenter?.getList()
            }
        })
        findViewById<MyRefreshLayout>(R.id.wallet_ref).startRefresh()
        // Keyed on the same constant that WalletDetailActivity posts after a successful unbind, so
        // the removed card disappears once the list reloads.
        ObserverTools.getInstance().addObserver(APIPublic.BANKCARD_UNBIND, object : ObserverCallBack {
            override fun onCall(s: String?, o: Any?) {
                findViewById<MyRefreshLayout>(R.id.wallet_ref).startRefresh()
            }

        })
    }

    override fun showList(result: MutableList<MyBankEntity>?) {
        // The list is handed on exactly as received, including null.
        adapter?.setMyBankEntityList(result)
        findViewById<MyRefreshLayout>(R.id.wallet_ref).finish()
    }
}
