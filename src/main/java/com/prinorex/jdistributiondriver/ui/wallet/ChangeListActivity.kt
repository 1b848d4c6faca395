/*
 * Shows the user's change transaction records in a pull-to-refresh RecyclerView. Each refresh asks
 * the presenter for transactions. The presenter answers through showList, which this activity
 * implements as ChangeSync. showList replaces the adapter data and ends the refresh. initViews
 * starts a refresh itself, so the list begins loading as soon as the screen opens.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.wallet.adapter.ChangeListAdapter
import com.prinorex.jdistributiondriver.ui.wallet.entity.Change
import com.prinorex.jdistributiondriver.ui.wallet.imp.ChangePresenterImp
import com.prinorex.jdistributiondriver.ui.wallet.presenter.ChangePresenter
import com.prinorex.jdistributiondriver.ui.wallet.sync.ChangeSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.widget.myrefreshlayout.MyRefreshLayout
import com.rennolio.widget.myrefreshlayout.RefreshListenerAdapter
import kotlinx.android.synthetic.main.activity_wallet_change.*

class ChangeListActivity :
    BaseActivity(),
    BaseActivity.DetailCallBack,
    ChangeSync{
    override fun onBack() {
        finishActivity()
    }

    // Both fields are assigned in initViews, so any use before onCreate throws.
    lateinit var presenter:ChangePresenter
    lateinit var adapter:ChangeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_wallet_change,"零钱明细",this)
        initViews()
    }

    private fun initViews() {
        // The presenter is given this activity, which is the ChangeSync that receives the results.
        presenter = ChangePresenterImp(this)
        adapter = ChangeListAdapter(this)
        change_rv.layoutManager = LinearLayoutManager(this)
        change_rv.adapter = adapter
        change_ref.setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: MyRefreshLayout?) {
                super.onRefresh(refreshLayout)
                presenter.transactions()
            }
        })
        change_ref.startRefresh()
    }

    override fun showList(data: List<Change>?) {
        // data may be null and is passed to the adapter as it is. finish runs in every case, so
        // the refresh indicator stops even for an empty result.
        adapter.setListDatas(data)
        change_ref.finish()
    }

}
