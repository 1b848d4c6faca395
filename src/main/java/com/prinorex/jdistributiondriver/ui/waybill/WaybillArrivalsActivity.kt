package com.prinorex.jdistributiondriver.ui.waybill

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.widget.TextView
import com.prinorex.jdistributiondriver.R
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.entity.OrderMessage
import com.rennolio.commlib.utils.observer.ObserverTools

/**
 * Shows one order to grab. Each exit posts one result under WABILLARRIVALS_FLAG: OK on accept, NO
 * on decline or back, and NO_TIME when the countdown ends.
 */
class WaybillArrivalsActivity : BaseActivity(),BaseActivity.DetailCallBack {
    override fun onBack() {
        ObserverTools.getInstance().postNotification(WABILLARRIVALS_FLAG, WABILLARRIVALS_FLAG_NO)
        // Cancelling the timer keeps onFinish from posting NO_TIME after NO has already been sent.
        count.cancel()
        finishActivity()
    }

    private lateinit var orderMessage: OrderMessage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_waybill_arraivals, "开始抢单", this)

        initViews()
    }

    private lateinit var count: MyCount

    private fun initViews() {
        // A missing "data" extra gives null, and the cast to the non-null OrderMessage then
        // throws.
        orderMessage = intent.getParcelableExtra<Parcelable>("data") as OrderMessage

        findViewById<TextView>(R.id.start_tv).text = orderMessage.startLocaName
        findViewById<TextView>(R.id.end_tv).text = orderMessage.endLocaName
        findViewById<TextView>(R.id.order_num_tv).text = orderMessage.foNum
        findViewById<TextView>(R.id.user_name_tv).text = orderMessage.consigneeName
        findViewById<TextView>(R.id.user_phone_tv).text = orderMessage.consigneeTele
        findViewById<TextView>(R.id.price_tv).text = orderMessage.foAnticipatedMoney.toString()

        // A timeType of 1 is labelled real-time. Any other value is labelled as booked ahead.
        if (orderMessage.timeType == 1) {
            findViewById<TextView>(R.id.order_type).text = "实时  距您"
        } else {
            findViewById<TextView>(R.id.order_type).text = "预约  距您"
        }
        findViewById<TextView>(R.id.ok_tv).setOnClickListener {

            ObserverTools.getInstance().postNotification(WABILLARRIVALS_FLAG, WABILLARRIVALS_FLAG_OK)
            count.cancel()
            finishActivity()
        }
        findViewById<TextView>(R.id.no_tv).setOnClickListener {

            ObserverTools.getInstance().postNotification(WABILLARRIVALS_FLAG, WABILLARRIVALS_FLAG_NO)
            count.cancel()
            finishActivity()
        }
        // This is 60000 ms at 1000 ms steps, so about 60 ticks before onFinish.
        count = MyCount(60000, 1000)
        count.start()
    }

    // A screen closed without an answer (e.g. recreated) stops its countdown, so no stale
    // timeout is posted.
    override fun onDestroy() {
        super.onDestroy()
        count.cancel()
    }

    inner class MyCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            ObserverTools.getInstance().postNotification(WABILLARRIVALS_FLAG, WABILLARRIVALS_FLAG_NO_TIME)
            count.cancel()
            finishActivity()

        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division shows whole seconds left. For example, 59999 ms shows 59.
            findViewById<TextView>(R.id.ok_tv).text = " 抢单   " + millisUntilFinished / 1000 + " 秒"
        }
    }

    /**
     * Observers compare against these values, so changing one also changes what they must listen
     * for.
     */
    companion object {
        const val WABILLARRIVALS_FLAG = "WAYBILLARRIVALS_FLAG"

        const val WABILLARRIVALS_FLAG_NO = "WAYBILLARRIVALS_FLAG_NO"

        const val WABILLARRIVALS_FLAG_NO_TIME = "WABILLARRIVALS_FLAG_NO_TIME"

        const val WABILLARRIVALS_FLAG_OK = "WAYBILLARRIVALS_FLAG_OK"
    }
}
