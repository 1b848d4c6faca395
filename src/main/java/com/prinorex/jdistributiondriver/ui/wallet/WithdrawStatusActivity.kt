/*
 * Shows the result of a withdrawal using the "money" and "num" extras sent by WithdrawActivity.
 * Each extra is only applied if present, so a missing one leaves the layout's default text. Both
 * the title-bar back and the finish button just close the screen.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.os.Bundle
import android.view.View

import com.prinorex.jdistributiondriver.R
import com.rennolio.commlib.base.BaseActivity
import kotlinx.android.synthetic.main.activity_withdrwa_status.*

class WithdrawStatusActivity : BaseActivity(), BaseActivity.DetailCallBack{
    override fun onBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_withdrwa_status, "零钱提现", this)
        initView()
    }

    private fun initView() {
        if (intent.hasExtra("money")){
            // The amount is shown exactly as typed, so "350" becomes "¥ 350".
            money_tv.text = "¥ " +intent!!.getStringExtra("money")
        }
        if (intent.hasExtra("num")){
            bank_num_tv.text = intent!!.getStringExtra("num").toString()
        }

        finish_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }

        })
    }

}
