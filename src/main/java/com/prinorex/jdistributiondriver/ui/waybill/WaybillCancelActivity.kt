package com.prinorex.jdistributiondriver.ui.waybill

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.config.APIPrivate
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.net.ParamsJSONBuilder
import com.rennolio.commlib.net.Result
import com.rennolio.commlib.utils.observer.ObserverTools
import org.xutils.common.Callback
import org.xutils.x

/**
 * Sends a cancellation, with the typed reason, for the waybill passed as the "fwId" extra.
 */
class WaybillCancelActivity : BaseActivity(), BaseActivity.DetailCallBack {
    override fun onBack() {
        finish()
    }

    lateinit var fwId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_waybill_cancel, "取消行程", this)

        initView()
    }

    private fun initView() {
        // fwId is set only here. If cancelOrder runs without it, reading the unset lateinit
        // throws.
        if (intent.hasExtra("fwId")) {
            fwId = intent.getStringExtra("fwId")
        } else {
            // The dialog cannot be cancelled, so its only exit is the button, which closes the
            // screen.
            AlertDialog.Builder(this).setMessage("订单信息错误,请联系客服处理!")
                .setCancelable(false)
                .setPositiveButton("确定") { dialog, which ->
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    finish()
                }.show()
        }

        findViewById<TextView>(R.id.submit_tv).setOnClickListener {
            cancelOrder()
        }
    }

    fun cancelOrder() {
        showLoadingDialog("提交中...")
        val params = ParamsJSONBuilder(APIPrivate.WAYBILL_CANCEL)
        params.addBodyParameterJSON("fwId", fwId)
        params.addBodyParameterJSON(
            "cancelCause",
            findViewById<EditText>(R.id.cancel_text_et).text.toString()
        )
        x.http().post(params, object : Callback.CommonCallback<Result<*>> {
            override fun onSuccess(result: Result<*>?) {
                result?.let {
                    if (it.isSuccess) {
                        // On success, these three keys are notified before the screen closes.
                        ObserverTools.getInstance().postNotifications(
                            "UNDONEWAYBILLFRAGMENT_FLAG",
                            "OTHERMAIN_ORDER_FINISH",
                            "OTHERMAIN_ORDER_MERGE_FINISH"
                        )
                        finish()
                    }
                    // The server message is toasted whether or not the request succeeded.
                    showToast(it.message)
                }
            }

            override fun onFinished() {
                // This runs after success, error or cancel, so the loading dialog is always
                // dismissed.
                cancleLoadingDialog()
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                showToast("网络异常，请检查网络！")
            }

        })
    }
}
