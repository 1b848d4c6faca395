/*
 * Shows the driver's orders as two swipeable tabs backed by one ViewPager, with the title bar's
 * back action finishing the activity.
 */
package com.prinorex.jdistributiondriver.ui.order

import android.os.Bundle
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.comm.adapter.ViewPagerAdapter
import com.prinorex.jdistributiondriver.ui.order.fragment.CompletedListFragment
import com.prinorex.jdistributiondriver.ui.order.fragment.UndoneListFragment
import com.rennolio.commlib.base.BaseActivity
import kotlinx.android.synthetic.main.activity_order_list.*

class MyOrderListActivity : BaseActivity(),BaseActivity.DetailCallBack {


    override fun onBack() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_order_list,"我的订单",this)
        initViews()
    }

    private fun initViews() {
        val fragmentAdapter = ViewPagerAdapter(supportFragmentManager)
        // Pages follow addFrag order: the undone list is page 0 under "实时单", and the completed
        // list is page 1 under "预约单".
        fragmentAdapter.addFrag(UndoneListFragment(), "实时单")
        fragmentAdapter.addFrag(CompletedListFragment(), "预约单")
        order_vp.adapter = fragmentAdapter
        order_tab.setupWithViewPager(order_vp)
    }
}
