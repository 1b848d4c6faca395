/*
 * Wallet top-up screen: the user enters an amount, picks a payment channel from a PayView popup
 * and confirms, and the presenter receives a RechargeParams holding the amount and channel. The
 * presenter answers through RechargeSync.pay with charge data that goes to Pingpp.createPayment.
 * The outcome comes back in onActivityResult, which picks a toast from pay_result, closes the
 * screen and posts WalletActivity.WALLETACTIVITY_FLAG. mChannel is the state shared between the
 * picker and the confirm button.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.wallet.entity.RechargeParams
import com.prinorex.jdistributiondriver.ui.wallet.imp.RechargePresenterImp
import com.prinorex.jdistributiondriver.ui.wallet.presenter.RechargePresenter
import com.prinorex.jdistributiondriver.ui.wallet.sync.RechargeSync
import com.prinorex.jdistributiondriver.utils.MToast
import com.pingplusplus.android.Pingpp
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.utils.pay.PayView

/**
 * 账户充值
 */
class RechargeActivity : BaseActivity(), BaseActivity.DetailCallBack, RechargeSync {

    override fun onBack() {
        finishActivity()
    }

    lateinit var presenter: RechargePresenter
    lateinit var mChannel: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_wallet_recharge, "账户充值", this)
        initViews()
    }

    private fun initViews() {
        // Defaulting to "alipay" means confirming without opening the picker still sends a
        // channel.
        mChannel = "alipay"
        presenter = RechargePresenterImp(this)
        findViewById<Button>(R.id.ok_btn).setOnClickListener {
            if (findViewById<EditText>(R.id.sum_et).text.toString().toDoubleOrNull() == null) {
                showToast("请输入金额")
            } else {
                // The bound is inclusive: 5000 is accepted and 5000.01 is rejected.
                if (findViewById<EditText>(R.id.sum_et).text.toString().toDouble() <= 5000) {
                    var params = RechargeParams()
                    // The raw text is sent rather than the parsed number, so "100.0" goes exactly
                    // as typed.
                    params.amount = findViewById<EditText>(R.id.sum_et).text.toString()
                    params.channel = mChannel
                    presenter.recharge(params)
                } else {
                    showToast("单次充值金额不能超过5000")
                }
            }
        }

        findViewById<RelativeLayout>(R.id.pay_type_rl).setOnClickListener {
            PayView.getInstance().showPayView(this, false, findViewById<RelativeLayout>(R.id.pay_type_rl), object : PayView.onPayViewListener {
                override fun onPay(channel: String?) {
                    // For a null channel, toString gives the text "null"; for that or any value
                    // other than "alipay" or "wx", the visible channel rows stay as they were.
                    mChannel = channel.toString()
                    when (channel) {
                        "alipay" -> {
                            findViewById<LinearLayout>(R.id.pay_type_zfb_li).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.pay_type_wx_li).visibility = View.GONE
                        }
                        "wx" -> {
                            findViewById<LinearLayout>(R.id.pay_type_zfb_li).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.pay_type_wx_li).visibility = View.VISIBLE
                        }
                    }
                    PayView.getInstance().dismiss()
                }
            })
        }

        findViewById<Button>(R.id.test_btn).setOnClickListener {
        }

    }


    override fun pay(data: String?) {
        Pingpp.createPayment(this, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result of the Pingpp payment request is handled here; other request codes are
        // left to the base class.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result = data?.extras?.getString("pay_result")
            /**
             * 错误简单提示：支付结果通知中的"error_msg"字段
             */
            val errorMsg = data?.extras?.getString("error_msg") // 错误信息
            /**
             * 错误详细信息：支付结果通知中的"extra_msg"字段
             */
            val extraMsg = data?.extras?.getString("extra_msg")
            // Any other pay_result, including null when data or its extras are missing, shows no
            // toast, but the screen still closes and the notification is still posted.
            when (result) {
                "success" -> MToast.getInstance().showSuccess(thisActivity)
                "fail" -> MToast.getInstance().showError(thisActivity)
                "cancel" -> MToast.getInstance().showCancel(thisActivity)
            }
            finish()
            ObserverTools.getInstance().postNotification(WalletActivity.WALLETACTIVITY_FLAG)
        }
    }


}
