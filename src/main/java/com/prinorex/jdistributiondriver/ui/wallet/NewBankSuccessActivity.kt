/*
 * Final screen after a bank card is added. Leaving by the toolbar back action or the back key
 * posts BANKCARD_UNBIND through ObserverTools so that registered observers can react, then
 * finishes. The finish button instead opens WalletListActivity without posting or finishing.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.os.Bundle
import android.widget.Button

import com.prinorex.jdistributiondriver.R
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.config.APIPublic
import com.rennolio.commlib.utils.observer.ObserverTools

class NewBankSuccessActivity : BaseActivity(), BaseActivity.DetailCallBack {


    override fun onBack() {
        ObserverTools.getInstance().postNotification(APIPublic.BANKCARD_UNBIND)
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_newbank_success, "添加成功", this)
        initViews()
    }

    override fun onBackPressed() {
        ObserverTools.getInstance().postNotification(APIPublic.BANKCARD_UNBIND)
        finishActivity()
    }


    private fun initViews() {
        findViewById<Button>(R.id.finish_btn).setOnClickListener {
            openActivity(WalletListActivity::class.java)
        }
    }

}
