/*
 * Screen for one waybill from which the driver can open a payment QR code, start a return trip, or
 * complete the waybill. Launch extras supply the waybill and order identifiers.
 * OrderReturnsPresenterImp sends the payment and return requests and answers through the
 * OrderReturnsSync callbacks paymentCode, startPayCode and returnCar, while completion is posted
 * directly with xUtils. The isReturn flag, set before a return or completion request, decides
 * whether a back press or destruction warns the driver.
 */
package com.prinorex.jdistributiondriver.ui.order

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.config.APIPrivate
import com.prinorex.jdistributiondriver.ui.order.entity.PayParam
import com.prinorex.jdistributiondriver.ui.order.imp.OrderReturnsPresenterImp
import com.prinorex.jdistributiondriver.ui.order.sync.OrderReturnsSync
import com.prinorex.jdistributiondriver.utils.Journal
import com.prinorex.jdistributiondriver.widget.receivables.ReceivablesDialog
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.net.ParamsJSONBuilder
import com.rennolio.commlib.net.Result
import com.rennolio.commlib.push.MessageCenter
import com.rennolio.commlib.push.callback.MessageCallBack
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools

import org.xutils.x

/**
 * @Description 功能导航页
 */
class ReturnsOrderActivity : BaseActivity(), BaseActivity.DetailCallBack, OrderReturnsSync {

    /**
     * These fields are filled from launch extras in initView; the numeric ones default to 0 when
     * the extra is absent, and onDestroy resets all but status.
     */
    private var status: Int = 0//运单状态
    private var fwId: String = ""//运单ID
    private var foId: String = ""//订单ID
    private var foNum = ""//订单编号
    private var paymentStatus = 0//收款状态
    private var receivablesDialog: ReceivablesDialog? = null

    private lateinit var presenter: OrderReturnsPresenterImp
    /**
     * True only between starting a return or completion request and the next back press or
     * destruction; while false, those show the network warning toast.
     */
    private var isReturn = false//返程

    /**
     * Handles the title-bar back action like onBackPressed: it clears isReturn or shows a warning
     * toast, and neither branch finishes the activity.
     */
    override fun onBack() {
        if (!isReturn) {
            showToast("网络异常！请重新滑动按钮，进入原操作界面")
        } else {
            isReturn = false
        }
    }


    /**
     * super is not called, so the back key never leaves this screen; only finishActivity closes
     * it.
     */
    override fun onBackPressed() {
        if (!isReturn) {
            showToast("网络异常！请重新滑动按钮，进入原操作界面")
        } else {
            isReturn = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_order_returns, "功能导航 ", this)
        hideBackImg()
        initView()
    }

    private fun initView() {
        status = intent.getIntExtra("status", 0)
        fwId = intent.getStringExtra("fwId")
        foId = intent.getStringExtra("foId")
        foNum = intent.getStringExtra("foNum")
        paymentStatus = intent.getIntExtra("paymentStatus", 0)
        // The presenter answers through this activity's OrderReturnsSync overrides.
        presenter = OrderReturnsPresenterImp(this)
        receivablesDialog = ReceivablesDialog()

        Journal.writeTxtToFile("进入功能导航页 订单id：$foId  运单id：$fwId  订单编号$foNum")

        //获取支付二维码
        findViewById<TextView>(R.id.returns_qrcode).setOnClickListener {
            // The response arrives in paymentCode.
            presenter.getPaymentCode(foId)
        }
        //返程
        findViewById<TextView>(R.id.returns_return).setOnClickListener {
            showReturnDialog()
        }
        //完成
        findViewById<Button>(R.id.finish_ok_btn).setOnClickListener {
            showLoadingDialog("")
            // Set before the request so that a back press during it is absorbed instead of
            // warning. The button stays disabled until onFinished, which blocks duplicate
            // completion requests.
            isReturn = true
            findViewById<Button>(R.id.finish_ok_btn).isEnabled = false
            //运单完成
            complete(fwId)
        }

        //注册观察者
        ObserverTools.getInstance().addOneObserver(RETURNSORDERACTIVITY, object : ObserverCallBack {
            override fun onCall(key: String?, value: Any?) {
                // Any notification under RETURNSORDERACTIVITY hides the QR entry, whatever key or
                // value it carries.
                findViewById<TextView>(R.id.returns_qrcode).visibility = View.GONE
            }
        })

        MessageCenter.addCallBack("ReturnsOrderActivityCallBack", object : MessageCallBack.DriverOrderCancelCallBack {
            // A pushed order cancellation closes this screen; the false result is handed back to
            // MessageCenter.
            override fun onOrderCancel(message: MutableMap<String, Any>?): Boolean {
                finishActivity()
                return false
            }
        })
    }

    /**
     * Fills the dialog's PayParam from the order fields and the response map; a response that is
     * not a map is ignored.
     */
    override fun paymentCode(obj: Any?) {
        if (receivablesDialog == null) {
            receivablesDialog = ReceivablesDialog()
        }
        if (obj is Map<*, *>) {
            receivablesDialog?.payParam?.paymentStatus = paymentStatus
            receivablesDialog?.payParam?.subject = foNum
            receivablesDialog?.payParam?.foNum = foNum
            receivablesDialog?.payParam?.foId = foId
            receivablesDialog?.payParam?.channel = "wx_pub_qr"
            // A paymentStatus of 1 hides the QR entry, but the dialog still opens.
            if (paymentStatus == 1) {
                findViewById<TextView>(R.id.returns_qrcode).visibility = View.GONE
            }

            receivablesDialog?.payParam?.extraMap = obj
            receivablesDialog?.showReceivables(thisActivity, object : ReceivablesDialog.OnSaveListener {
                // The edited PayParam goes to the presenter, whose answer comes back in
                // startPayCode.
                override fun onSave(payParam: PayParam) {
                    showLoadingDialog("")
                    presenter.pay(payParam)
                }

                override fun onCancel() {

                }
            })
        }
    }

    /**
     * Copies both credentials into the dialog's PayParam and opens QRCodePaymentActivity with it
     * under "data".
     */
    override fun startPayCode(obj: Any?) {
        if (obj is Map<*, *>) {
            val intent = Intent(thisActivity, QRCodePaymentActivity::class.java)

            receivablesDialog?.payParam?.wxPub = obj["wxCredential"].toString()
            receivablesDialog?.payParam?.aliPay = obj["alipayCredential"].toString()
            intent.putExtra("data", receivablesDialog?.payParam)
            startActivity(intent)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Journal.writeTxtToFile("功能导航页关闭")
        // The warning appears unless a return or completion request was started.
        if (!isReturn) {
            showToast("网络异常！请重新滑动按钮，进入原操作界面！")
        }
        isReturn = false
        fwId = ""
        foId = ""
        foNum = ""
        paymentStatus = 0
    }

    /**
     * Forwards the return-trip data to observers of RETURNCARSTART, then closes.
     */
    override fun returnCar(data: Any?) {
        ObserverTools.getInstance().postNotification(OrderArriveStartActivity.RETURNCARSTART, data);
        finishActivity()
    }

    private fun showReturnDialog() {
        AlertDialog.Builder(thisActivity).setMessage("返程将收取下单用户返程费用，如有货物需拉回发货地则为返程，如果没有货物拉回请不要进行返程操作，直接结束运程即可。")
                .setPositiveButton("确定") { dialog, which ->
                    isReturn = true
                    // isReturn is already true, so the next back press only clears it.
                    presenter.noticeReturn(fwId)
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }.show()
    }

    /**
     * Posts fwId to the waybill completion endpoint.
     */
    private fun complete(fwId: String) {
        Journal.writeTxtToFile("结束运程  运单id：$fwId")
        var builder = ParamsJSONBuilder(APIPrivate.WAYBILL_COMPLETE)
        builder.addBodyParameterJSON("fwId", fwId)
        x.http().post(builder, object : org.xutils.common.Callback.CommonCallback<Result<*>> {

            override fun onSuccess(result: Result<*>) {
                cancleLoadingDialog()
                // Only a successful result notifies RETURNCAREND and closes the screen; the server
                // message is toasted either way.
                if (result.isSuccess) {
                    ObserverTools.getInstance().postNotification(OrderArriveStartActivity.RETURNCAREND)
                    finishActivity()
                }
                showToast(result.message)
            }

            override fun onCancelled(cex: org.xutils.common.Callback.CancelledException) {}

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                cancleLoadingDialog()
            }

            // Runs after success or error, so the button is re-enabled even when the request
            // fails, while isReturn stays true.
            override fun onFinished() {
                cancleLoadingDialog()
                findViewById<Button>(R.id.finish_ok_btn).isEnabled = true
            }
        })
    }


    companion object {
        /**
         * Key under which other code notifies this screen to hide the QR entry.
         */
        const val RETURNSORDERACTIVITY = "RETURNSORDERACTIVITY_FLAG"
    }
}
