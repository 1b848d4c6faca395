/*
 * Shows a monthly clock-in calendar and lets the driver clock out. initViews builds a
 * SigninPresenterImp with this activity as its SigninSync, asks it for this month's clock-in days,
 * and wires the button to driverClock. The presenter answers through showSignin, which marks those
 * days, and through onClockSuccess, which relabels the button and plays the loaded "out" sound.
 * initViews must run before either callback, because both lateinit fields are set there.
 */
package com.prinorex.jdistributiondriver.ui.me

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.haibin.calendarview.Calendar
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.me.imp.SigninPresenterImp
import com.prinorex.jdistributiondriver.ui.me.presenter.SigninPresenter
import com.prinorex.jdistributiondriver.ui.me.presenter.SigninSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.SoundPoolHelper
import kotlinx.android.synthetic.main.activity_signin.*

class SigninActvitiy : BaseActivity(), BaseActivity.DetailCallBack,SigninSync {

    private lateinit var presenter: SigninPresenter
    private lateinit var soundPoolHelper:SoundPoolHelper

    override fun onBack() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_signin,this,"打卡签到")
        initViews()

    }

    override fun onClockSuccess() {
        out_btn.text = "下班打卡成功"
        soundPoolHelper.play("out")
    }

    private fun initViews() {
        presenter =  SigninPresenterImp(this)
        presenter.queryMonthlyClockInList()

        // The sound is loaded under the key "out" so that onClockSuccess can play it by the same
        // key.
        soundPoolHelper = SoundPoolHelper(1)
        soundPoolHelper.load(this,"out",R.raw.signout)
        out_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.driverClock()
            }
        })

        // The month is not zero-padded, so when curMonth is 7 the text ends in ".7".
        time_tv.text = calendarView.curYear.toString()+"."+ calendarView.curMonth.toString()
    }

    // Each entry is a day-of-month string for the calendar's current year and month, parsed with
    // toInt. For example, "3" and "15" mark the 3rd and 15th in orange. A null array gives an
    // empty map, which clears all marks.
    override fun showSignin(data: Array<String>?) {
        val year = calendarView.curYear
        val month = calendarView.curMonth
        val map = HashMap<String, Calendar>()
        if (data != null) {
            data.forEach{
                val strKey = getSchemeCalendar(
                    year,
                    month,
                    it.toInt(),
                    Color.parseColor("#FF7243"),
                    " "
                ).toString()
                val pair = Pair(strKey, getSchemeCalendar(
                    year,
                    month,
                    it.toInt(),
                    Color.parseColor("#FF7243"),
                    " "
                ))
                map.put(pair.first,pair.second)
            }
        }
        calendarView.schemeDate = map

    }

    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }
}
