/*
 * Shows a payment screen with a QR code for one order. The order's PayParam is read from the
 * launching intent. The screen lists each non-empty charge in extraMap with their total, and
 * decodes a Base64 QR image off the main thread into the paycode view. Two tabs switch between the
 * wxPub and aliPay images. A MessageCenter callback watches for a payment message carrying this
 * order's foId; when one arrives it hides the code, shows the pay_yes panel and notifies
 * observers.
 */
package com.prinorex.jdistributiondriver.ui.order

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.order.entity.PayParam
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.push.MessageCenter
import com.rennolio.commlib.push.callback.MessageCallBack
import com.rennolio.commlib.utils.Base64Utils
import com.rennolio.commlib.utils.observer.ObserverTools
import java.text.DecimalFormat
import org.xutils.common.task.AbsTask
import org.xutils.x

/**
 * 司机端-jDistributionDriver-二维码支付界面
 */
class QRCodePaymentActivity : BaseActivity(),BaseActivity.DetailCallBack {

    /**
     * Set once in initView from the intent extra "data", then read by initData, the tab listener
     * and the payment callback; onBack clears it before finishing.
     */
    private var payParam: PayParam? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first: it reads payParam from the intent, and initData reads that
        // value.
        setContentViewForDetail(R.layout.activity_order_qrcode,"收款 ",this)
        initView()
        initData()
    }

    override fun onBack() {
        payParam =null
        finishActivity()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {

        findViewById<TextView>(R.id.order_num).text = "订单编号:${payParam?.foNum}"

        // Running total of the non-empty extraMap entries; for example "3" -> "5", "1" -> "20" and
        // the other two keys empty gives 25.0, shown as "总计25.00元".
        var fare = 0.00

        // All four keys follow the same pattern: a non-empty value fills its row and is added to
        // fare, while an empty one hides that row's container.
        if(payParam?.extraMap?.get("3")!!.toString().isNotEmpty()) {
            // Unlike the other rows, this value is passed through toInt before it is displayed.
            findViewById<TextView>(R.id.coupon_tv).text = payParam?.extraMap?.get("3")!!.toString().toInt().toString()

            fare += "${payParam?.extraMap?.get("3")}".toDouble()
        }else{

            findViewById<LinearLayout>(R.id.coupon_li).visibility=View.GONE
        }

        if(payParam?.extraMap?.get("2")!!.toString().isNotEmpty()) {
            findViewById<TextView>(R.id.timeOut_tv).text = payParam?.extraMap?.get("2")!!.toString()
            fare += "${payParam?.extraMap?.get("2")}".toDouble()
        }else{
            findViewById<LinearLayout>(R.id.timeOut_li).visibility=View.GONE
        }

        if(payParam?.extraMap?.get("1")!!.toString().isNotEmpty()) {
            findViewById<TextView>(R.id.transportationCharges_tv).text = payParam?.extraMap?.get("1")!!.toString()
            fare += "${payParam?.extraMap?.get("1")}".toDouble()

        }else{
            findViewById<LinearLayout>(R.id.transportationCharges_li).visibility=View.GONE
        }

        if(payParam?.extraMap?.get("0")!!.toString().isNotEmpty()) {
            findViewById<TextView>(R.id.fare_tv).text = payParam?.extraMap?.get("0")!!.toString()
            fare += "${payParam?.extraMap?.get("0")}".toDouble()

        }else{
            findViewById<LinearLayout>(R.id.fare_ly).visibility=View.GONE
        }

        // "#.00" always prints two decimals but no leading zero, so a total of 0.5 is shown as
        // ".50".
        val format = DecimalFormat("#.00")

        findViewById<TextView>(R.id.order_price).text = "总计${format.format(fare)}元"

        // The wxPub image is loaded first because its tab is the first one added, and so the one
        // selected at start.
        setBitmapImage(payParam?.wxPub!!)
        // Registered under a fixed key; a message for another foId is ignored, and the callback
        // returns false in both cases.
        MessageCenter.addCallBack("QRCodePaymentActivity", object : MessageCallBack.PaymentCallBack {
            override fun onMessage(foId: String): Boolean {
                if (payParam?.foId == foId) {
                    findViewById<ImageView>(R.id.paycode).visibility = View.INVISIBLE
                    findViewById<LinearLayout>(R.id.pay_yes).visibility = View.VISIBLE
                    // Lets observers elsewhere react to this order being paid.
                    ObserverTools.getInstance().postNotification("RETURNSORDERACTIVITY_FLAG")
                }
                return false
            }
        })

    }

    private fun initView() {

        // Left null if the intent carries no "data" extra.
        payParam = intent.getParcelableExtra("data")

        findViewById<TabLayout>(R.id.order_tab).addTab(findViewById<TabLayout>(R.id.order_tab).newTab()
                .setText("微信支付")
                .setIcon(R.drawable.ic_weixin))

        findViewById<TabLayout>(R.id.order_tab).addTab(findViewById<TabLayout>(R.id.order_tab).newTab()
                .setText("支付宝支付")
                .setIcon(R.drawable.ic_zhifubao))

        findViewById<TabLayout>(R.id.order_tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab is chosen by its text, so this label must match the one given to addTab
                // above; any other tab shows aliPay.
                if ("${tab?.text}".trim() == "微信支付") {
                    if (payParam?.wxPub != null) {
                        setBitmapImage(payParam?.wxPub!!)
                    } else {
                        showToast("网络异常请稍后再试")
                    }
                } else {
                    if (payParam?.aliPay != null) {
                        setBitmapImage(payParam?.aliPay!!)
                    } else {
                        showToast("网络异常请稍后再试")
                    }
                }
            }
        })
    }

    private fun setBitmapImage(base64Image: String) {
        // Decoding runs in doBackground so a large Base64 string does not block the UI; the bitmap
        // is then handed to Glide for the paycode view, and a failed decode leaves the current
        // image unchanged.
        x.task().start(object : AbsTask<Bitmap>() {
            override fun doBackground(): Bitmap? {
                return Base64Utils.stringToBitmap(base64Image)
            }
            override fun onSuccess(result: Bitmap) {
                Glide.with(thisActivity).load(result).into(findViewById<ImageView>(R.id.paycode))
            }
            override fun onError(ex: Throwable, isCallbackError: Boolean) {
            }
        })
    }
}
