package com.prinorex.jdistributiondriver.ui.waybill

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.widget.TextView
import com.prinorex.jdistributiondriver.R
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.entity.OrderMergeMessage
import com.rennolio.commlib.utils.observer.ObserverTools

/**
 * Same flow and layout as WaybillArrivalsActivity, but for an OrderMergeMessage. It posts results
 * under its own flag keys.
 */
class WaybillArrivalsMergeActivity : BaseActivity(),BaseActivity.DetailCallBack {
    override fun onBack() {
        ObserverTools.getInstance().postNotification(WABILLARRIVALS_FLAG, WABILLARRIVALS_FLAG_NO)
        // Cancelling the timer keeps onFinish from posting a second, timed-out result after NO.
        count.cancel()
        finishActivity()
    }

    private lateinit var orderMessage: OrderMergeMessage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_waybill_arraivals, "开始抢单", this)

        initViews()
    }

    private lateinit var count: MyCount

    private fun initViews() {
        // A missing "data" extra gives null, and the cast to the non-null OrderMergeMessage then
        // throws.
        orderMessage = intent.getParcelableExtra<Parcelable>("data") as OrderMergeMessage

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
        // This is 60000 ms at 1000 ms steps, so about 60 ticks before onFinish posts the timeout
        // result.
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
            // Integer division shows whole seconds left. For example, 30500 ms shows 30.
            findViewById<TextView>(R.id.ok_tv).text = " 抢单   " + millisUntilFinished / 1000 + " 秒"
        }
    }

    /**
     * These keys differ from WaybillArrivalsActivity's, so observers of one screen never receive
     * the other's results.
     */
    companion object {
        const val WABILLARRIVALS_FLAG = "WAYBILLARRIVALSMERGEACTIVITY_FLAG"

        const val WABILLARRIVALS_FLAG_NO = "WAYBILLARRIVALSMERGEACTIVITY_FLAG_NO"

        const val WABILLARRIVALS_FLAG_NO_TIME = "WAYBILLARRIVALSMERGEACTIVITY_FLAG_TIME"

        const val WABILLARRIVALS_FLAG_OK = "WAYBILLARRIVALSMERGEACTIVITY_FLAG_OK"
    }
}
