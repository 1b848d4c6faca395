/*
 * Shows the details of one waybill, fetched by the id passed in the intent. onCreate sets the
 * detail layout with its title and registers this activity as the back callback. initViews then
 * starts the first request. getData posts the id as a JSON body through xUtils. A successful
 * result goes to initData, which fills the views. A refused request or a network error shows the
 * empty-state layout with a retry view that repeats the request. The loading dialog opened by
 * getData is cleared on the success path and again in onFinished.
 */
package com.prinorex.jdistributiondriver.ui.waybill

import android.os.Bundle
import android.view.View

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.config.APIPrivate
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.net.ParamsJSONBuilder
import com.rennolio.commlib.net.Result
import com.rennolio.commlib.push.entity.OrderItem

import kotlinx.android.synthetic.main.activity_waybilldetails_list.*

import org.xutils.common.Callback
import org.xutils.x

class WaybillDetailsActivity : BaseActivity(),
    BaseActivity.DetailCallBack {

    /**
     * Stays empty when the intent has no "fwId" extra, and the retry view then posts that empty
     * id.
     */
    private var fwId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_waybilldetails_list, "运单详情", this)
        initViews()
    }

    private fun initViews() {
        if (intent.hasExtra("fwId")) {
            fwId = intent.getStringExtra("fwId")
            getData(fwId)
        }

        // The retry view reuses the stored fwId, so it repeats exactly the request made at
        // startup.
        waybill_fr_tv.setOnClickListener {
            getData(fwId)
        }
    }

    override fun onBack() {
        finishActivity()
    }

    /**
     * The parameter shadows the fwId field. Callers pass the field, so the id sent is always the
     * one read from the intent.
     */
    fun getData(fwId: String) {
        showLoadingDialog("")
        val params = ParamsJSONBuilder(APIPrivate.WAYBILL_WAYBILLDETAILS)
        params.addBodyParameterJSON("fwId", fwId)
        x.http().post(params, object : Callback.CommonCallback<Result<OrderItem>> {
            override fun onSuccess(result: Result<OrderItem>) {
                if (result.isSuccess) {
                    // Only startOrder is taken from the response. Any other data on the OrderItem
                    // is not shown.
                    initData(result.data.startOrder)
                } else {
                    waybill_fr_li!!.visibility = View.VISIBLE
                    list_lv!!.visibility = View.GONE
                    showToast(result.message)
                }
                cancleLoadingDialog()
            }

            // An error shows the empty state with its retry, as a refused request does. A
            // cancellation leaves the views as they were, and onFinished still clears the loading
            // dialog.
            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                waybill_fr_li!!.visibility = View.VISIBLE
                list_lv!!.visibility = View.GONE
                showToast("网络异常，请检查网络！")
            }

            override fun onCancelled(cex: Callback.CancelledException) {

            }

            override fun onFinished() {
                cancleLoadingDialog()
            }
        })
    }


    /**
     * A null start order shows the empty-state layout and skips every field below; any other
     * shows the fields again, also after a failed request.
     */
    private fun initData(startOrder: OrderItem.StartOrderBean?) {
        if (startOrder == null) {
            waybill_fr_li.visibility = View.VISIBLE
            list_lv.visibility = View.GONE
            return
        }
        // The list is made visible again here because an earlier failed load may have hidden it
        // behind the empty state.
        waybill_fr_li.visibility = View.GONE
        list_lv.visibility = View.VISIBLE

        // The null/empty check uses consignerName, and the text shown comes from strConsignerName.
        if (null != startOrder.consignerName) {
            if (startOrder.consignerName.isEmpty()) {
                strConsignerName_ly.visibility = View.GONE
            } else {
                strConsignerName_tv.text = startOrder.strConsignerName
            }
        } else {
            strConsignerName_ly.visibility = View.GONE
        }
        // The phone row follows the name rule. The check uses consignerTele, while the text shown
        // comes from strConsignerTele.
        if (null != startOrder.consignerTele) {
            if (startOrder.consignerTele.isEmpty()) {
                strConsignerTele_ly.visibility = View.GONE
            } else {
                strConsignerTele_tv.text = startOrder.strConsignerTele
            }
        } else {
            strConsignerTele_ly.visibility = View.GONE
        }

        if (null != startOrder.foDescription) {
            if (startOrder.foDescription.isEmpty()) {
                remark_li.visibility = View.GONE
            } else {
                remark_tv.text = startOrder.strFoDescription
                // The remark row is set visible here, so it reappears if an earlier load hid it.
                remark_li.visibility = View.VISIBLE
            }
        } else {
            remark_li.visibility = View.GONE
        }


        // Only the time gets a label prefix. This field and the five after it are set without any
        // null or empty check.
        time_tv.text = "用车时间: " + startOrder.strFoTime
        order_num_tv.text = startOrder.strFoNum + ""
        strConsigneeName_tv.text = startOrder.strConsigneeName
        strConsigneeTele_tv.text = startOrder.strConsigneeTele
        start_tv.text = startOrder.startLocaNameStr
        end_tv.text = startOrder.endLocaNameStr

        // An ifCarry of 0 hides the carry row. Any other value, such as 1, shows it with the fixed
        // carry label and strCarryMoney as the fee.
        if (startOrder.ifCarry == 0) {
            carry_li.visibility = View.GONE
        } else {
            carry_li.visibility = View.VISIBLE
            carry_tv.text = "搬运"
            carryMoney_tv.text = startOrder.strCarryMoney
        }
    }
}
