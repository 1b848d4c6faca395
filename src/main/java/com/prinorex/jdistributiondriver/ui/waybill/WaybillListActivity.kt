/*
 * Shows the driver's waybills as two swipeable pages, unfinished and finished, each with its own
 * fragment under a titled tab. initViews registers both fragments in order on a ViewPagerAdapter
 * and then links the tab strip to the pager.
 */
package com.prinorex.jdistributiondriver.ui.waybill

import android.os.Bundle

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.comm.adapter.ViewPagerAdapter
import com.prinorex.jdistributiondriver.ui.waybill.fragment.CompletedWaybillFragment
import com.prinorex.jdistributiondriver.ui.waybill.fragment.UndoneWaybillFragment
import com.rennolio.commlib.base.BaseActivity

import kotlinx.android.synthetic.main.activity_waybill_list.*

class WaybillListActivity :
    BaseActivity(),
    BaseActivity.DetailCallBack {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_waybill_list, "我的运单", this)

        initViews()
    }

    private fun initViews() {
        val fragmentAdapter = ViewPagerAdapter(supportFragmentManager)
        // The order of addFrag calls sets the page order: unfinished at index 0, completed at
        // index 1.
        fragmentAdapter.addFrag(UndoneWaybillFragment(), "未完成")
        fragmentAdapter.addFrag(CompletedWaybillFragment(), "已完成")
        waybill_vp.adapter = fragmentAdapter
        // Runs after the adapter is set, so the tab strip builds its tabs from the pages already
        // added.
        waybill_tab.setupWithViewPager(waybill_vp)
    }

    override fun onBack() {
        finishActivity()
    }
}
