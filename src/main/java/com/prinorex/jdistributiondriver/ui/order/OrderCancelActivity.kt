/*
 * Lets the user enter a reason and submit a cancellation for the order whose id arrives in the
 * data extra, delegating the request to OrderCancelPresenterImp. The presenter receives this
 * activity as its OrderCancelSync, and the screen closes only when onCancelSuccess is called.
 */
package com.prinorex.jdistributiondriver.ui.order

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.order.imp.OrderCancelPresenterImp
import com.prinorex.jdistributiondriver.ui.order.presenter.OrderCancelPresenter
import com.prinorex.jdistributiondriver.ui.order.sync.OrderCancelSync
import com.rennolio.commlib.base.BaseActivity

class OrderCancelActivity : BaseActivity(), BaseActivity.DetailCallBack, OrderCancelSync {
    override fun onBack() {
        finishActivity()
    }

    private lateinit var presenter: OrderCancelPresenter
    private lateinit var foId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_order_cancel, "取消行程", this)
        initViews()
    }

    private fun initViews() {
        // The data extra is required; if it is missing, the !! throws before the presenter is
        // created.
        foId = intent.getStringExtra("data")!!
        presenter = OrderCancelPresenterImp(this)
        // Each tap sends the text as currently typed, including empty text, with the same foId.
        findViewById<TextView>(R.id.submit_tv).setOnClickListener {
            findViewById<EditText>(R.id.cancel_et).let {
                presenter.waybillCancel(foId, it.text.toString())
            }
        }
    }

    /**
     * Called through OrderCancelSync; it is the only path here that closes the screen after a
     * submit.
     */
    override fun onCancelSuccess() {
        finishActivity()
    }
}
