/*
 * Shows one bound bank card passed in from the card list and lets the user unbind it. initViews
 * reads the MyBankEntity from getParentData(), colours the screen with the card's bgColor, loads
 * its icon and fills in the texts. The unbind button asks for confirmation before unbindCard()
 * posts the request. On a successful reply, the screen broadcasts BANKCARD_UNBIND through
 * ObserverTools, which WalletListActivity observes to reload its list, and then closes.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.wallet.entity.MyBankEntity
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.config.APIPublic
import com.rennolio.commlib.net.ParamsJSONBuilder
import com.rennolio.commlib.net.Result
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.widget.CircleImageView
import org.xutils.common.Callback
import org.xutils.x

class WalletDetailActivity : BaseActivity() {
    lateinit var bankEntity: MyBankEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewFullColor(R.layout.activity_wallet_detail, "#4674e7")
        val decorView = window.decorView
        // Lets the layout draw under the status bar so the full-colour background reaches the top
        // of the screen.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        initViews()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            finishActivity()
        }
        // The cast throws if the parent data is not a MyBankEntity. WalletListActivity passes one
        // through openActivity.
        bankEntity = getParentData() as MyBankEntity
        // bgColor is used without a leading hash, so "4674e7" becomes "#4674e7".
        setFullColor("#" + bankEntity.bgColor)
        // bankIconUrl is joined to BASE_URL with a slash, so it is treated as a path relative to
        // the server.
        Glide.with(this).load(APIPublic.BASE_URL + "/" + bankEntity.bankIconUrl)
                .into(findViewById<CircleImageView>(R.id.bank_iv))
        findViewById<TextView>(R.id.bank_card_tv).text = bankEntity.bcardNum.toString()
        findViewById<TextView>(R.id.bank_name_tv).text = bankEntity.bankName
        findViewById<TextView>(R.id.server_phone).text = "交易额查询: " + bankEntity.bankServicesPhone
        findViewById<TextView>(R.id.bank_right).setOnClickListener {
            AlertDialog.Builder(thisActivity)
                    .setMessage("是否确认解绑此银行卡?")
                    .setPositiveButton("确定") { dialog, which ->
                        unbindCard()
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        dialog?.dismiss()
                    }.show()
        }
    }

    fun unbindCard() {
        val params = ParamsJSONBuilder(APIPublic.BANKCARD_UNBIND)
        params.addBodyParameterJSON("bcardId", bankEntity.bcardId)
        x.http().post(params, object : Callback.CommonCallback<Result<*>> {

            // A null result does nothing. Otherwise the server message is toasted whether or not
            // the unbind succeeded.
            override fun onSuccess(result: Result<*>?) {
                if (result != null) {
                    if (result.isSuccess) {
                        ObserverTools.getInstance().postNotification(APIPublic.BANKCARD_UNBIND)
                        finish()
                    }
                    showToast(result.message)
                }
            }

            // Network errors and cancellation leave the screen open and show no message.
            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onFinished() {
            }
        })
    }
}
