/*
 * Handles withdrawal of a balance passed in the "money" extra. The user picks a payout method in
 * WithdrawView, and switchPay stores it in mBankEntity and shows it on screen. The OK button
 * checks that the amount is a number from 100 to 5000 inclusive, then routes the request by the
 * chosen method's bankName. Alipay opens AliPayDialog to collect a name and account and submits
 * with channel "alipay". Other methods submit directly with "allinpay". Once onSubmitSuccess runs,
 * the wallet screen is told to refresh and this screen either finishes or opens
 * WithdrawStatusActivity.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.wallet.entity.WithdrawParams
import com.prinorex.jdistributiondriver.ui.wallet.imp.WithdrawPresenterImp
import com.prinorex.jdistributiondriver.ui.wallet.presenter.WithdrawPresenter
import com.prinorex.jdistributiondriver.ui.wallet.sync.WithdrawSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.config.APIPublic
import com.rennolio.commlib.net.Result
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.utils.pay.MyBankEntity
import com.rennolio.commlib.utils.pay.WithdrawView
import com.rennolio.commlib.utils.pay.adapter.AliPayDialog
import kotlinx.android.synthetic.main.activity_wallet_withdraw.*

import java.math.BigDecimal

class WithdrawActivity : BaseActivity(), BaseActivity.DetailCallBack, WithdrawSync {
    override fun onBack() {
        // While the method picker is open, back only closes it instead of leaving the screen.
        if (withdrawView.isShow()) {
            withdrawView.dismiss()
        } else {
            finishActivity()
        }
    }

    /**
     * This is null until switchPay runs, so every bankName check sees null and takes its
     * non-Alipay path.
     */
    private var mBankEntity: MyBankEntity? = null
    lateinit var presenter: WithdrawPresenter
    private lateinit var withdrawView: WithdrawView
    private lateinit var aliPayDialog: AliPayDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_wallet_withdraw, "提现", this)
        initView()
    }

    private fun initView() {
        //获取上个页面的数据
        if (intent.hasExtra("money")) {
            over_tv.text = intent.getStringExtra("money").toString()
        }
        withdrawView = WithdrawView(thisActivity)
        aliPayDialog = AliPayDialog(thisActivity)

        withdrawView!!.setOnWithdrawClickListener(object : WithdrawView.OnWithdrawClickListener {
            // The type argument is ignored; only the chosen entity matters.
            override fun onClick(type: Int, entity: MyBankEntity) {
                switchPay(entity)
                withdrawView!!.dismiss()
            }
        })

        presenter = WithdrawPresenterImp(this)

        pay_type_rl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                withdrawView.showWithdrawView(withdraw_li)
            }
        })

        all_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The guard stops a second tap from copying "0" into the amount. For example, a
                // balance of "350" moves "350" into the field and leaves "0" shown.
                if(over_tv.text.toString() != "0"){
                    sum_et.setText(over_tv.text.toString())
                    over_tv.text = "0"
                }

            }
        })

        ok_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Blank or non-numeric text is rejected here, before the BigDecimal constructors
                // below, which would throw on it.
                if (sum_et.text.toString().toBigDecimalOrNull() == null) {
                    showToast("请输入金额")
                    return
                }
                //最少100
                if (BigDecimal("100").compareTo(
                        BigDecimal(sum_et.text.toString())
                    ) == 1
                ) {
                    showToast("提现金额不能小于100")
                    return
                }
                //最多5000
                if (BigDecimal(sum_et.text.toString()).compareTo(BigDecimal("5000")) == 1) {
                    showToast("提现金额不能大于5000")
                    return
                }
                // Alipay defers submission to the dialog, and WeChat only warns. Any other bank,
                // or no selection, submits here.
                when (mBankEntity?.bankName) {
                    "支付宝" -> {
                        aliPayDialog!!.showDialog()
                    }

                    "微信" -> {
                        showToast("暂不支持微信提现!")
                    }

                    else -> {

                        var params = WithdrawParams()
                        with(mBankEntity) {
                            // mBankEntity is nullable inside with, so bcardId stays null when
                            // nothing was picked.
                            params.bcardId = this?.bcardId
                        }
                        params.amount = sum_et.text.toString()
                        params.channel = "allinpay"
                        presenter!!.withdraw(params)

                    }
                }
            }
        })

        //支付宝的点击事件
        aliPayDialog!!.setOnClickListener(object : AliPayDialog.OnClickListener {
            override fun onCancel() {
            }

            override fun onOk(name: String?, account: String?) {

                var params = WithdrawParams()
                with(mBankEntity) {
                    params.bcardId = this?.bcardId
                }
                // The amount is read again when the dialog is confirmed, so edits made while it
                // was open are sent.
                params.amount = sum_et.text.toString()
                params.account = account
                params.name = name
                params.channel = "alipay"
                presenter!!.withdraw(params)
            }

        })

    }

    override fun onSubmitSuccess(result: Any) {
        super.onSubmitSuccess(result)
        //刷新上一个界面的数据
        ObserverTools.getInstance().postNotification(WalletActivity.WALLETACTIVITY_FLAG)
        var r = result as Result<*>
        // The nullable equals returns false for a null name, so an unpicked method follows the
        // status-screen path.
        if (mBankEntity?.bankName.equals("支付宝")){
            showToast("提现成功,请等待审核!")
            finish()
        }else{
            showToast(r.message)
            val intent = Intent(thisActivity, WithdrawStatusActivity::class.java)
            // WithdrawStatusActivity reads "money" and "num". It does not read "name".
            intent.putExtra("name", mBankEntity?.bankName)
            intent.putExtra("money", sum_et.text.toString())
            intent.putExtra("num", mBankEntity?.bcardNum)
            startActivity(intent)
            finish()
        }

    }
    override fun onBackPressed() {
        if (withdrawView.isShow()) {
            withdrawView.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The entity is stored before branching, so picking WeChat still replaces the selection even
     * though the displayed method is not changed.
     */
    fun switchPay(myBankEntity: MyBankEntity) {
        mBankEntity = myBankEntity
        when (myBankEntity.bankName) {
            "支付宝" -> {
                Glide.with(this).load(R.drawable.ic_zhifubao).into(pay_icon)
                this.pay_tv.text = "支付宝"
                // This clears any card number left over from a previously chosen bank.
                pay_text.text = ""
            }
            "微信" -> {
                showToast("暂不支持微信提现!")
            }

            else -> {
                // The icon URL is the API base, a slash, and the relative bankIconUrl.
                Glide.with(this).load(APIPublic.BASE_URL + "/" + myBankEntity.bankIconUrl).into(pay_icon)
                this.pay_tv.text = myBankEntity.bankName
                pay_text.text = myBankEntity.bcardNum
            }
        }
    }

}
