/*
 * A LinearLayout card that handles one merged transport job made of two orders. A pushed offer
 * arrives through MessageCenter and is shown with a 30-second grab countdown. Accepting it turns
 * the card into a step tracker whose integer status runs from 201 to 209: first pickup, second
 * pickup, first drop-off, then second drop-off. Each tap on status_tv sends the current status to
 * the presenter. Results come back through the TransportMerge2Sync overrides, and each success20N
 * override sets status to N+1 and retargets the shared myLatlng. setListener must run before any
 * path that uses listener, and setActivityObj must run before a call button is tapped.
 */
package com.prinorex.jdistributiondriver.widget.transportm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResult
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.order.OrderArriveStartActivity
import com.prinorex.jdistributiondriver.ui.waybill.WaybillCancelActivity
import com.prinorex.jdistributiondriver.widget.transportm.imp.TransportMerge2PresenterImp
import com.prinorex.jdistributiondriver.widget.transportm.presenter.TransportMerge2Presenter
import com.prinorex.jdistributiondriver.widget.transportm.sync.TransportMerge2Sync
import com.rennolio.commlib.entity.MyLatlng
import com.rennolio.commlib.entity.OrderMergeMessage
import com.rennolio.commlib.entity.OrderMessage
import com.rennolio.commlib.push.MessageCenter
import com.rennolio.commlib.push.callback.MessageCallBack
import com.rennolio.commlib.push.entity.OrderItem
import com.rennolio.commlib.utils.AppUtils
import com.rennolio.commlib.utils.MapUtil
import com.rennolio.commlib.utils.SoundPoolHelper
import com.rennolio.commlib.utils.amap.AMAPLocationUtils
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools
import com.tencent.mmkv.MMKV

import kotlinx.android.synthetic.main.view_transport_merge.view.*

class TransportMerge2View : LinearLayout, TransportMerge2Sync {
    // A null text shows nothing. Any other value goes to the listener, so setListener must already
    // have run.
    override fun showLoadingDialog(text: String?) {
        text?.let { listener.showLoading(it) }
    }

    override fun cancleLoadingDialog() {
        listener.cancelDialog()
    }

    // Lateinit and assigned only by setListener. Reading it earlier throws
    // UninitializedPropertyAccessException, which only the ORDER_CANCEL observer catches.
    private lateinit var listener: TransportMergeListener
    // Assigned only in receiveOrderSuccess. Every step handler dereferences it with !!, so a step
    // reached before an order is accepted throws.
    private var orderItem: OrderItem? = null
    private lateinit var presenter: TransportMerge2Presenter
    // One shared navigation target that each step overwrites in place. The map picker and
    // showMapPoint read it at call time, so they always see the latest destination.
    private var myLatlng: MyLatlng = MyLatlng()
    // Set to true by showOrderDetail while an offer is displayed and to false by restore. setShow
    // lets the host change it directly.
    private var isShow: Boolean = false
    // Holds -1 until the first order. After that, 201 means ready to depart, even values 202 to
    // 208 mean arriving at a stop, and odd values 203 to 209 mean loading or unloading there is
    // done.
    private var status: Int = -1
    private var orderPushMessage: OrderMessage? = null
    // The grab countdown for the current offer. It is cancelled before being replaced, so no two
    // timers run at once.
    private var count: MyCount? = null
    private var isAuto: Boolean = false
    // Taken from the push callback's type before the detail request. A value of 1 gives the "实时
    // 拼单" label and the "order" sound. Any other value gives "预约 拼单" and "order_time".
    private var timeType = 1
    // Opened in initPresenter. It stores leisureStatus (2 while an offer or order is active, 1
    // after a refusal or error) and LOCATION_FW_ID_FLAG, the fwId of the accepted order.
    private var mmkv: MMKV? = null
    private var soundPoolHelper: SoundPoolHelper? = null

    // Lateinit and first set in receiveOrderSuccess. startImage and both call buttons read them,
    // so startImage throws if it runs before an order is accepted.
    private lateinit var consigner_phone: String
    private lateinit var consignee_phone: String

    fun isShow() = isShow

    fun setShow(show: Boolean) {
        isShow = show
    }


    // Also hands the listener to the presenter, so both report to the same host.
    fun setListener(listener: TransportMergeListener) {
        this.listener = listener
        presenter.setListener(listener)
    }

    private lateinit var mActivity: Activity

    // Only the two call buttons use this activity, so it must be set before either is tapped.
    fun setActivityObj(activity: Activity) {
        this.mActivity = activity
    }

    // Every constructor runs initView before initPresenter. initView's lambdas use presenter only
    // when they fire, which is after initPresenter has assigned it.
    constructor(context: Context) : super(context) {
        initView()
        initPresenter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initPresenter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initPresenter()
    }

    // Inflates the card, wires the status button and registers the observers that carry
    // photo-screen results back into send. Every construction registers new observer objects.
    private fun initView() {
        View.inflate(context, R.layout.view_transport_merge, this)
        // Example: at status 202 a tap first opens the photo screen with flag START1, then sends
        // (202, ""). At 203 a tap only sends (203, ""). The photo result arrives later through an
        // observer as a second send.
        status_tv.setOnClickListener {
            when (status) {
                202,
                204,
                206,
                208 -> startImage()
            }
            presenter.send(status, "")
        }
        // START1, END1, START2 and END2 all forward the payload's string form, or "" when it is
        // null. send reads status when the callback fires, so the path is paired with whatever
        // step is current at that moment.
        ObserverTools.getInstance().addObserver(OrderArriveStartActivity.START1, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                if (obj != null) {
                    send(obj.toString())
                } else {
                    send("")
                }
            }
        })
        ObserverTools.getInstance().addObserver(OrderArriveStartActivity.END1, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                if (obj != null) {
                    send(obj.toString())
                } else {
                    send("")
                }
            }
        })
        ObserverTools.getInstance().addObserver(OrderArriveStartActivity.START2, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                if (obj != null) {
                    send(obj.toString())
                } else {
                    send("")
                }
            }
        })
        ObserverTools.getInstance().addObserver(OrderArriveStartActivity.END2, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                if (obj != null) {
                    send(obj.toString())
                } else {
                    send("")
                }
            }
        })
        // The catch also covers a notification that arrives before setListener, because the
        // resulting UninitializedPropertyAccessException is an Exception.
        ObserverTools.getInstance().addObserver("ORDER_CANCEL", object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                try {
                    listener.onFinish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Passes the accepted order's fwId. It is null if no order has been accepted yet.
        cancel_tv_merge.setOnClickListener {
            val intent = Intent(context, WaybillCancelActivity::class.java)
            intent.putExtra("fwId", orderItem?.fwId)
            context.startActivity(intent)
        }
        // The cancel button is hidden whenever the label stops reading "发车". receiveOrderSuccess
        // shows it again with that label, so cancelling is only offered before departure.
        status_tv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if ("发车" != s.toString()) {
                    cancel_tv_merge.visibility = View.GONE
                }
            }
        })
        // obj is compared with boxed Ints, so only an Int payload of 202 to 209 matches. A String
        // "202" does nothing. Back on a photo screen opened at a loaded or unloaded step (203, 205,
        // 207, 209, as a restore opens it) puts the card on that step's arrival again, whose next
        // tap repeats the arrival. These branches set status and the navigation target but do not
        // call showMapPoint or change the phone numbers.
        ObserverTools.getInstance()
            .addObserver(OrderArriveStartActivity.ORDERARRIVESTART_FLAG, object : ObserverCallBack {
                override fun onCall(name: String?, obj: Any?) {
                    if (obj == 202 || obj == 203) {
                        status_tv.text = "到达第一装货点"
                        status = 202
                        val me = AMAPLocationUtils.getInstance().lastLocation
                        myLatlng.setStartLatitude(me.latitude)
                        myLatlng.setStartLongitude(me.longitude)
                        myLatlng.setStartName("我的位置")
                        myLatlng.setEndLatitude(
                            orderItem!!.getStartOrder()!!.getStartLocaLatitude()!!.toDouble()
                        )
                        myLatlng.setEndLongitude(
                            orderItem!!.getStartOrder()!!.getStartLocaLongitude()!!
                        )
                        myLatlng.setEndName(orderItem?.getStartOrder()?.getStartLocaName())
                    } else if (obj == 204 || obj == 205) {
                        status_tv.text = "到达第二装货点"
                        status = 204
                        val me = AMAPLocationUtils.getInstance().lastLocation
                        myLatlng.setStartLatitude(me.latitude)
                        myLatlng.setStartLongitude(me.longitude)
                        myLatlng.setStartName("我的位置")
                        myLatlng.setEndLatitude(
                            orderItem!!.getMergeOrder()!!.getStartLocaLatitude()!!.toDouble()
                        )
                        myLatlng.setEndLongitude(
                            orderItem!!.getMergeOrder()!!.getStartLocaLongitude()!!.toDouble()
                        )
                        myLatlng.setEndName(orderItem?.getMergeOrder()?.getStartLocaName())
                    } else if (obj == 206 || obj == 207) {
                        status_tv.text = "到达第一卸货点"
                        status = 206
                        val me = AMAPLocationUtils.getInstance().lastLocation
                        myLatlng.setStartLatitude(me.latitude)
                        myLatlng.setStartLongitude(me.longitude)
                        myLatlng.setStartName("我的位置")
                        myLatlng.setEndLatitude(
                            orderItem!!.getStartOrder()!!.getEndLocaLatitude()!!.toDouble()
                        )
                        myLatlng.setEndLongitude(
                            orderItem!!.getStartOrder()!!.getEndLocaLongitude()!!.toDouble()
                        )
                        myLatlng.setEndName(orderItem?.getStartOrder()?.getEndLocaName())
                    } else if (obj == 208 || obj == 209) {
                        status_tv.text = "到达第二卸货点"
                        status = 208
                        val me = AMAPLocationUtils.getInstance().lastLocation
                        myLatlng.setStartLatitude(me.latitude)
                        myLatlng.setStartLongitude(me.longitude)
                        myLatlng.setStartName("我的位置")
                        myLatlng.setEndLatitude(
                            orderItem!!.getMergeOrder()!!.getEndLocaLatitude()!!.toDouble()
                        )
                        myLatlng.setEndLongitude(
                            orderItem!!.getMergeOrder()!!.getEndLocaLongitude()!!
                        )
                        myLatlng.setEndName(orderItem?.getMergeOrder()?.getEndLocaName())
                    }
                }
            })
    }

    // Pairs a photo path, or "" for a plain tap, with the current status. Every request this card
    // sends to the presenter for a step goes through this pairing.
    fun send(path: String) {
        presenter.send(status, path)
    }

    // Sets up the presenter (with this view as its sync), the MMKV store, the offer sound and the
    // push subscription under the key "TransportMerge2View". timeType is stored before
    // getOrderDetail so that showOrderDetail can choose the label and sound.
    private fun initPresenter() {
        presenter = TransportMerge2PresenterImp(this)
        mmkv = MMKV.mmkvWithID("LOCATION_FW_ID")
        soundPoolHelper = SoundPoolHelper().load(context, "order", R.raw.newtimeorder)
        MessageCenter.addCallBack(
            "TransportMerge2View",
            MessageCallBack.OrderMergeReach { type, message ->
                timeType = type
                orderPushMessage = message
                presenter.getOrderDetail(message)
                false
            })
        // Refusing by tap passes reason "3". The countdown running out passes "4" from
        // MyCount.onFinish.
        ok_tv_merge.setOnClickListener {
            presenter.receive()
        }
        no_tv_merge.setOnClickListener {
            presenter.waybillRefuse("3")
        }
    }

    // Departure is confirmed, so the card moves to 202 and routes to the first order's pickup. The
    // navigation row becomes visible here, and later steps leave it visible.
    override fun success201() {
        status_tv.text = "到达第一装货点"
        status = 202

        consigner_phone = orderItem?.getStartOrder()?.getConsignerTele()!!
        consignee_phone = orderItem?.getStartOrder()?.getConsigneeTele()!!
        navigation_merge_li.visibility = View.VISIBLE
        val me = AMAPLocationUtils.getInstance().lastLocation
        myLatlng.setStartLatitude(me.latitude)
        myLatlng.setStartLongitude(me.longitude)
        myLatlng.setStartName("我的位置")
        myLatlng.setEndLatitude(orderItem!!.getStartOrder()!!.getStartLocaLatitude()!!.toDouble())
        myLatlng.setEndLongitude(orderItem!!.getStartOrder()!!.getStartLocaLongitude()!!)
        myLatlng.setEndName(orderItem?.getStartOrder()?.getStartLocaName())
        listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
        end_tv_merge.text = myLatlng.getEndName()
    }

    // Loading at the first pickup is done. Only the label and status change here, and the target
    // moves on the next confirmed step.
    override fun success202() {
        status_tv.text = "装货完成"
        status = 203
    }

    // The second leg belongs to the merged order, so the contacts and target switch to its pickup.
    override fun success203() {
        status_tv.text = "到达第二装货点"
        status = 204

        consigner_phone = orderItem?.getMergeOrder()?.getConsignerTele()!!
        consignee_phone = orderItem?.getMergeOrder()?.getConsigneeTele()!!

        val me = AMAPLocationUtils.getInstance().lastLocation
        myLatlng.setStartLatitude(me.latitude)
        myLatlng.setStartLongitude(me.longitude)
        myLatlng.setStartName("我的位置")
        myLatlng.setEndLatitude(orderItem!!.getMergeOrder()!!.getStartLocaLatitude()!!.toDouble())
        myLatlng.setEndLongitude(
            orderItem!!.getMergeOrder()!!.getStartLocaLongitude()!!.toDouble()
        )
        myLatlng.setEndName(orderItem?.getMergeOrder()?.getStartLocaName())
        listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
        end_tv_merge.text = myLatlng.getEndName()
    }

    // Loading at the second pickup is done, so status becomes 205 and the target stays as it was.
    override fun success204() {
        status_tv.text = "装货完成"
        status = 205
    }

    // The drop-offs come in the same order as the pickups, so the target returns to the first
    // order, now at its drop-off point.
    override fun success205() {
        status_tv.text = "到达第一卸货点"
        status = 206


        consigner_phone = orderItem?.getStartOrder()?.getConsignerTele()!!
        consignee_phone = orderItem?.getStartOrder()?.getConsigneeTele()!!
        val me = AMAPLocationUtils.getInstance().lastLocation
        myLatlng.setStartLatitude(me.latitude)
        myLatlng.setStartLongitude(me.longitude)
        myLatlng.setStartName("我的位置")
        myLatlng.setEndLatitude(orderItem!!.getStartOrder()!!.getEndLocaLatitude()!!.toDouble())
        myLatlng.setEndLongitude(orderItem!!.getStartOrder()!!.getEndLocaLongitude()!!.toDouble())
        myLatlng.setEndName(orderItem?.getStartOrder()?.getEndLocaName())
        listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
        end_tv_merge.text = myLatlng.getEndName()
    }

    // Unloading at the first drop-off is done, so status becomes 207.
    override fun success206() {
        status_tv.text = "卸货完成"
        status = 207
    }

    // The last leg uses the merged order's contacts and drop-off point.
    override fun success207() {
        status_tv.text = "到达第二卸货点"
        status = 208


        consigner_phone = orderItem?.getMergeOrder()?.getConsignerTele()!!
        consignee_phone = orderItem?.getMergeOrder()?.getConsigneeTele()!!
        val me = AMAPLocationUtils.getInstance().lastLocation
        myLatlng.setStartLatitude(me.latitude)
        myLatlng.setStartLongitude(me.longitude)
        myLatlng.setStartName("我的位置")
        myLatlng.setEndLatitude(orderItem!!.getMergeOrder()!!.getEndLocaLatitude()!!.toDouble())
        myLatlng.setEndLongitude(orderItem!!.getMergeOrder()!!.getEndLocaLongitude()!!)
        myLatlng.setEndName(orderItem?.getMergeOrder()?.getEndLocaName())
        listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
        end_tv_merge.text = myLatlng.getEndName()
    }

    // Arrived at the last drop-off; success209 (its unload photo) ends in restore, which hides
    // the view and calls listener.onFinish.
    override fun success208() {
        status_tv.text = "卸货完成"
        status = 209
    }

    // The "发车" label is set before restore, so the TextWatcher leaves cancel_tv_merge alone, and
    // restore then hides it. Status 201 is set again by the next receiveOrderSuccess anyway.
    override fun success209() {
        status_tv.text = "发车"
        status = 201
        restore()
    }

    /**
     * 根据运单状态，进行相应的处理
     */
    fun processingRestore(data: OrderItem?) {
        // Builds the card for an order that is already in progress. receiveOrderSuccess sets it up
        // as freshly accepted (status 201, first order's contacts), then the waybill status
        // overrides that. A null data reaches orderItem!! inside receiveOrderSuccess and throws.
        receiveOrderSuccess(data)
        mmkv?.putInt("leisureStatus", 2)
        data?.getWaybillStatus()?.let {
            // toInt throws NumberFormatException for a non-numeric waybill status. A null status
            // skips the rest and leaves the card at 201.
            status = it.toInt()
            val latLng = AMAPLocationUtils.getInstance().lastLocation
            // The second order's legs call its contacts, as success203 and success207 set them.
            if (status == 204 || status == 205 || status == 208 || status == 209) {
                consigner_phone = orderItem?.getMergeOrder()?.getConsignerTele()!!
                consignee_phone = orderItem?.getMergeOrder()?.getConsigneeTele()!!
            }
            // Even statuses restore an arrival label and target. Odd statuses 203, 205, 207 and
            // 209 reopen the photo screen instead and leave the label as receiveOrderSuccess set
            // it. Example: "206" shows "到达第一卸货点" with the first order's drop-off as the target.
            // Any value outside 201 to 209 changes nothing further.
            when (status) {
                201 -> {
                    status_tv.text = "发车"
                    myLatlng.setStartLatitude(latLng.latitude)
                    myLatlng.setStartLongitude(latLng.longitude)
                    myLatlng.setStartName("我的位置")
                    myLatlng.setEndLatitude(orderItem!!.getStartOrder()!!.getStartLocaLatitude()!!.toDouble())
                    myLatlng.setEndLongitude(orderItem!!.getStartOrder()!!.getStartLocaLongitude()!!)
                    myLatlng.setEndName(orderItem?.getStartOrder()?.getStartLocaName())
                    listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
                    end_tv_merge.text = myLatlng.getEndName()
                    return
                }
                202 -> {
                    status_tv.text = "到达第一装货点"
                    listener.onStart()
                    navigation_merge_li.visibility = View.VISIBLE

                    myLatlng.setStartLatitude(latLng.latitude)
                    myLatlng.setStartLongitude(latLng.longitude)
                    myLatlng.setStartName("我的位置")
                    myLatlng.setEndLatitude(orderItem!!.getStartOrder()!!.getStartLocaLatitude()!!.toDouble())
                    myLatlng.setEndLongitude(orderItem!!.getStartOrder()!!.getStartLocaLongitude()!!)
                    myLatlng.setEndName(orderItem?.getStartOrder()?.getStartLocaName())
                    listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
                    end_tv_merge.text = myLatlng.getEndName()
                    return
                }
                203, 205 -> {
                    // status is already set at this point, so startImage picks the matching flag.
                    // For example, 203 sends START1, so the photo result comes back as send(path)
                    // with status 203.
                    startImage()
                    listener.onStart()
                    navigation_merge_li.visibility = View.VISIBLE

                    myLatlng.setStartLatitude(latLng.latitude)
                    myLatlng.setStartLongitude(latLng.longitude)
                    myLatlng.setStartName("我的位置")
                    myLatlng.setEndLatitude(orderItem!!.getMergeOrder()!!.getStartLocaLatitude()!!.toDouble())
                    myLatlng.setEndLongitude(orderItem!!.getMergeOrder()!!.getStartLocaLongitude()!!.toDouble())
                    myLatlng.setEndName(orderItem?.getMergeOrder()?.getStartLocaName())
                    listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
                    end_tv_merge.text = myLatlng.getEndName()
                    return
                }
                204 -> {
                    status_tv.text = "到达第二装货点"
                    listener.onStart()
                    navigation_merge_li.visibility = View.VISIBLE

                    myLatlng.setStartLatitude(latLng.latitude)
                    myLatlng.setStartLongitude(latLng.longitude)
                    myLatlng.setStartName("我的位置")
                    myLatlng.setEndLatitude(orderItem!!.getMergeOrder()!!.getStartLocaLatitude()!!.toDouble())
                    myLatlng.setEndLongitude(orderItem!!.getMergeOrder()!!.getStartLocaLongitude()!!.toDouble())
                    myLatlng.setEndName(orderItem?.getMergeOrder()?.getStartLocaName())
                    listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
                    end_tv_merge.text = myLatlng.getEndName()
                    return
                }
                206 -> {
                    status_tv.text = "到达第一卸货点"
                    listener.onStart()
                    navigation_merge_li.visibility = View.VISIBLE

                    myLatlng.setStartLatitude(latLng.latitude)
                    myLatlng.setStartLongitude(latLng.longitude)
                    myLatlng.setStartName("我的位置")
                    myLatlng.setEndLatitude(orderItem!!.getStartOrder()!!.getEndLocaLatitude()!!.toDouble())
                    myLatlng.setEndLongitude(orderItem!!.getStartOrder()!!.getEndLocaLongitude()!!.toDouble())
                    myLatlng.setEndName(orderItem?.getStartOrder()?.getEndLocaName())
                    listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
                    end_tv_merge.text = myLatlng.getEndName()
                    return
                }
                207 -> {
                    startImage()
                    listener.onStart()
                    navigation_merge_li.visibility = View.VISIBLE

                    myLatlng.setStartLatitude(latLng.latitude)
                    myLatlng.setStartLongitude(latLng.longitude)
                    myLatlng.setStartName("我的位置")
                    myLatlng.setEndLatitude(orderItem!!.getStartOrder()!!.getEndLocaLatitude()!!.toDouble())
                    myLatlng.setEndLongitude(orderItem!!.getStartOrder()!!.getEndLocaLongitude()!!.toDouble())
                    myLatlng.setEndName(orderItem?.getStartOrder()?.getEndLocaName())
                    listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
                    end_tv_merge.text = myLatlng.getEndName()
                    return
                }
                208 -> {
                    status_tv.text = "到达第二卸货点"
                    listener.onStart()
                    navigation_merge_li.visibility = View.VISIBLE

                    myLatlng.setStartLatitude(latLng.latitude)
                    myLatlng.setStartLongitude(latLng.longitude)
                    myLatlng.setStartName("我的位置")
                    myLatlng.setEndLatitude(orderItem!!.getMergeOrder()!!.getEndLocaLatitude()!!.toDouble())
                    myLatlng.setEndLongitude(orderItem!!.getMergeOrder()!!.getEndLocaLongitude()!!)
                    myLatlng.setEndName(orderItem?.getMergeOrder()?.getEndLocaName())
                    listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
                    end_tv_merge.text = myLatlng.getEndName()
                    return
                }
                209 -> {
                    startImage()
                    listener.onStart()
                    navigation_merge_li.visibility = View.VISIBLE
                    myLatlng.setStartLatitude(latLng.latitude)
                    myLatlng.setStartLongitude(latLng.longitude)
                    myLatlng.setStartName("我的位置")
                    myLatlng.setEndLatitude(orderItem!!.getMergeOrder()!!.getEndLocaLatitude()!!.toDouble())
                    myLatlng.setEndLongitude(orderItem!!.getMergeOrder()!!.getEndLocaLongitude()!!)
                    myLatlng.setEndName(orderItem?.getMergeOrder()?.getEndLocaName())
                    listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
                    end_tv_merge.text = myLatlng.getEndName()
                    return
                }
                else -> {}
            }
        }
    }

    /**
     * 接单成功
     */
    override fun receiveOrderSuccess(data: OrderItem?) {
        mmkv?.putInt("leisureStatus", 2)
        mmkv?.putString("LOCATION_FW_ID_FLAG", data?.fwId)
        // The flag is read from the same MMKV instance. The !! cannot fail once initPresenter has
        // set mmkv.
        isAuto = mmkv?.getBoolean("DISPATCH_SW_FLAG", false)!!
        count?.cancel()
        this.orderItem = data
        listener.onStart()
        presenter.setOrderItem(this.orderItem)
        end_tv_merge.text = data?.getStartOrder()?.getStartLocaName()
        if (data != null) {
            listener.receiveOrderSucces(data)
        }
        // Switches from the offer layout to the order card and makes the whole view visible again
        // after an earlier restore.
        visibility = View.VISIBLE
        order_card_merge.visibility = View.VISIBLE
        waybill_include_merge.visibility = View.GONE
        if (timeType == 1) {
            type_tv_merge.text = "实时 拼单"
        } else {
            type_tv_merge.text = "预约 拼单"
        }
        // Status starts at 201 with the "发车" label and a visible cancel button. The TextWatcher
        // hides the button at the first label change.
        status = 201
        status_tv.text = "发车"
        cancel_tv_merge.visibility = View.VISIBLE
        var me = AMAPLocationUtils.getInstance().lastLocation
        myLatlng.setStartLatitude(me.latitude)
        myLatlng.setStartLongitude(me.longitude)
        myLatlng.setStartName("我的位置")
        myLatlng.setEndLatitude(orderItem!!.getStartOrder()!!.getStartLocaLatitude()!!.toDouble())
        myLatlng.setEndLongitude(orderItem!!.getStartOrder()!!.getStartLocaLongitude()!!)
        myLatlng.setEndName(orderItem?.getStartOrder()?.getStartLocaName())
        // Routes to the first pickup, like the later steps route to their destination.
        listener.showMapPoint(myLatlng.getEndLatitude(), myLatlng.getEndLongitude())
        // Both call handlers read the phone fields when tapped, so they follow the contacts that
        // later steps assign, even though the fields are set after the handlers.
        consigner_call_tv_merge_1.setOnClickListener {
            AppUtils.callPhone(
                mActivity,
                "发货人",
                consigner_phone
            )
        }
        consignee_call_tv_merge_1.setOnClickListener {
            AppUtils.callPhone(
                mActivity,
                "收货人",
                consignee_phone
            )
        }
        consigner_phone = orderItem?.getStartOrder()?.getConsignerTele()!!
        consignee_phone = orderItem?.getStartOrder()?.getConsigneeTele()!!
        // The picker receives the shared myLatlng, so it navigates to whatever target the latest
        // step set.
        navigation_merge_tv.setOnClickListener {
            MapUtil.showMapPicker(
                context,
                myLatlng
            )
        }
    }

    // Fills the offer layout from the first element only. An empty list throws at get(0). A null
    // list gives a null item, and the string concatenations then render "null", for example
    // "发货人:null".
    override fun showOrderDetail(data: MutableList<OrderMergeMessage>?) {
        mmkv?.putInt("leisureStatus", 2)
        if (timeType == 1) {
            soundPoolHelper?.play("order")
            type_tv_merge.text = "实时 拼单"
        } else {
            soundPoolHelper?.play("order_time")
            type_tv_merge.text = "预约 拼单"
        }
        val item = data?.get(0)
        waybill_start_tv_merge.text = item?.getStartLocaName()
        waybill_end_tv_merge.text = item?.getEndLocaName()
        order_num_tv_merge.text = item?.getStrFoId()
        user_name_tv_merge.text = "发货人:" + item?.getConsignerName()
        user_phone_tv_merge.text = "发货人手机号:" + item?.getConsignerTele()
        price_tv_merge.text = item?.getFoAnticipatedMoney()
        end_user_name_tv_merge.text = item?.getStrConsigneeName()
        end_user_phone_tv_merge.text = item?.getStrConsigneeTele()
        order_remark_merge.text = item?.getFoDescription()
        // The remark row is hidden only for an exact empty string. A null description compares
        // unequal, so the row is shown.
        if ("" == (item?.getFoDescription())){
            order_remark_merge_li.visibility = View.GONE
        }else{
            order_remark_merge_li.visibility = View.VISIBLE
        }
        // Without a location fix no distance is measured.
        val lastLocation =
            AMAPLocationUtils.getInstance().lastLocation
        if (lastLocation != null) {
            val startLatLon = LatLonPoint(lastLocation.latitude, lastLocation.longitude)
            val endLatLon =
                LatLonPoint(item?.getStartLocaLatitude()!!, item?.getStartLocaLongitude()!!)
            // The distance comes from the first path of the drive route result and is shown with
            // an "m" suffix.
            AMAPLocationUtils.getInstance().getDistance(
                context, startLatLon, endLatLon,
                object : AMAPLocationUtils.DistanceListener {
                    override fun onDriveRouteSearched(result: DriveRouteResult) {
                        distance_tv_merge.text =
                            "距您:" + result.paths[0].distance + " m "
                    }
                })
        }
        merge_status.setOnSelectedListener(
            OrderDetailSelectedListener(
                this,
                data,
                item
            )
        )
        visibility = View.VISIBLE
        isShow = true
        order_card_merge.visibility = View.GONE
        waybill_include_merge.visibility = View.VISIBLE

        // The countdown runs 30000 ms and ticks every 1000 ms. Any countdown from an earlier offer
        // is cancelled first, so only this offer can time out.
        count?.cancel()
        count = MyCount(30000, 1000)
        count!!.start()
    }

    override fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // The detail request failed, so the driver is marked free again (leisureStatus 1).
    override fun getOrderDetailError() {
        mmkv?.putInt("leisureStatus", 1)
    }

    // restore hides the card and notifies the listener before the free status is written.
    override fun onReceiveError() {
        restore()
        mmkv?.putInt("leisureStatus", 1)
    }

    // Called for both tap refusals ("3") and timeouts ("4"). Every reason ends with the card
    // restored and leisureStatus set to 1.
    override fun waybillRefuse(reason: String) {
        restore()
        if (reason == "4") {

        }
        mmkv?.putInt("leisureStatus", 1)
    }

    // Clears the order card, stops the grab countdown and hides the view but leaves status
    // unchanged. The next order sets status again in receiveOrderSuccess or in the
    // ORDERARRIVESTART_FLAG observer.
    fun restore() {
        count?.cancel()
        waybill_start_tv_merge.text = ""
        waybill_end_tv_merge.text = ""
        order_num_tv_merge.text = ""
        user_name_tv_merge.text = ""
        user_phone_tv_merge.text = ""
        price_tv_merge.text = ""
        end_user_name_tv_merge.text = ""
        end_user_phone_tv_merge.text = ""
        merge_status.setStatus(false)
        cancel_tv_merge.visibility = View.GONE
        visibility = View.GONE
        order_card_merge.visibility = View.VISIBLE
        waybill_include_merge.visibility = View.GONE
        // Undoes the fwId written in receiveOrderSuccess, so the store holds no accepted order
        // after this.
        mmkv?.remove("LOCATION_FW_ID_FLAG")
        isShow = false
        // This needs the listener to be set. Every caller (refusal, timeout, error and the last
        // photo step) ends here.
        listener.onFinish()
    }

    // Opens the photo screen for the current step. The flag tells it which observer should receive
    // the result. Only status 209 marks the screen as the final one (isFinish true). A status
    // outside 202 to 209 sends only type "装货", status and the order fields, with no flag.
    fun startImage() {
        val intent = Intent(
            context,
            OrderArriveStartActivity::class.java
        )
        intent.putExtra("type", "装货")
        when (status) {
            202, 203 -> {
                intent.putExtra("type", "装货")
                intent.putExtra("isFinish", false)
                intent.putExtra(
                    "flag",
                    OrderArriveStartActivity.START1
                )
            }
            204, 205 -> {
                intent.putExtra("type", "装货")
                intent.putExtra("isFinish", false)
                intent.putExtra(
                    "flag",
                    OrderArriveStartActivity.START2
                )
            }
            206, 207 -> {
                intent.putExtra("type", "卸货")
                intent.putExtra("isFinish", false)
                intent.putExtra(
                    "flag",
                    OrderArriveStartActivity.END1
                )
            }
            208 -> {
                intent.putExtra("type", "卸货")
                intent.putExtra("isFinish", false)
                intent.putExtra(
                    "flag",
                    OrderArriveStartActivity.END2
                )
            }
            209 -> {
                intent.putExtra("type", "卸货")
                intent.putExtra("isFinish", true)
                intent.putExtra(
                    "flag",
                    OrderArriveStartActivity.END2
                )
            }
        }
        intent.putExtra("status", status)
        intent.putExtra("fwId", orderItem?.fwId)
        // The second-order statuses are 204, 205, 208 and 209. Example: 206 takes foId and foNum
        // from the first order, while 208 takes them from the merged order.
        val second = status == 204 || status == 205 || status >= 208
        intent.putExtra("foId", if (second) orderItem?.getMergeOrder()?.getFoId() else orderItem?.getStartOrder()?.getFoId())
        intent.putExtra("foNum", if (second) orderItem?.getMergeOrder()?.getFoNum() else orderItem?.getStartOrder()?.getFoNum())
        intent.putExtra("consigner_phone", consigner_phone)
        intent.putExtra("consignee_phone", consignee_phone)
        context.startActivity(intent)
    }


    // The host's hooks: acceptance, start and finish of an active job, map focus on a point, and
    // showing or hiding the loading dialog.
    interface TransportMergeListener {
        fun receiveOrderSucces(orderItem: OrderItem)
        fun onStart()
        fun onFinish()
        fun showMapPoint(la: Double, lo: Double)
        fun showLoading(str: String)
        fun cancelDialog()
    }

    // An inner class, so its ticks can update the grab button and its finish can reach the
    // presenter and restore.
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds rounded down. For example, 29500 ms left displays 29.
            ok_tv_merge.text = " 抢单   ${millisUntilFinished / 1000}   秒"
        }

        /**
         * The offer timed out, so it is refused with reason "4" and the card is cleared.
         * receiveOrderSuccess cancels the timer, so an accepted order never reaches this point.
         */
        override fun onFinish() {
            presenter.waybillRefuse("4")
            restore()
        }

    }
}
