/*
 * Runs the main screen for taking and running orders: an AMap map with a driving-route overlay, a
 * side drawer with the profile and menu entries, and two order cards (single and merged) whose
 * listeners this activity wires up. Startup asks for location and storage permission, and on
 * either answer builds the route search, the presenter, the views and the profile header; only a
 * grant binds the map, starts location sending and uploads the journal. Presenter callbacks,
 * ObserverTools notifications and MessageCenter callbacks update the title label, the counters and
 * the cards. The title text itself decides whether a tap starts or stops taking orders. Shared
 * state sits in BaseApplication.isOpen, the "LOCATION_FW_ID" MMKV store and typeCode, which the
 * route listener reads to choose how a path is drawn.
 */
package com.prinorex.jdistributiondriver.ui.maingroup

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.bumptech.glide.Glide
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.app.BaseApplication
import com.prinorex.jdistributiondriver.socket.entiy.NettyMessageCode
import com.prinorex.jdistributiondriver.socket.receiver.NetworkReceiver
import com.prinorex.jdistributiondriver.socket.service.SocketService
import com.prinorex.jdistributiondriver.ui.account.LoginActivity
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.prinorex.jdistributiondriver.ui.comm.DriverMoneyActivity
import com.prinorex.jdistributiondriver.ui.comm.UpDateActivity
import com.prinorex.jdistributiondriver.ui.comm.WebActivity
import com.prinorex.jdistributiondriver.ui.maingroup.entity.SnapshotInfo
import com.prinorex.jdistributiondriver.ui.maingroup.imp.GroupMainPresenterImp
import com.prinorex.jdistributiondriver.ui.maingroup.presenter.GroupMainPresenter
import com.prinorex.jdistributiondriver.ui.maingroup.sync.GroupMainSync
import com.prinorex.jdistributiondriver.ui.me.CarInfoActivity
import com.prinorex.jdistributiondriver.ui.me.MessageListActivity
import com.prinorex.jdistributiondriver.ui.me.SettingActivity
import com.prinorex.jdistributiondriver.ui.me.SigninActvitiy
import com.prinorex.jdistributiondriver.ui.waybill.WaybillListActivity
import com.prinorex.jdistributiondriver.widget.transport.TransportView
import com.prinorex.jdistributiondriver.widget.transportm.TransportMerge2View
import com.prinorex.jdistributiondriver.widget.transportm.TransportMergeDialog
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.config.APIPublic
import com.rennolio.commlib.entity.OrderMessage
import com.rennolio.commlib.entity.UpDateEntity
import com.rennolio.commlib.push.MessageCenter
import com.rennolio.commlib.push.callback.MessageCallBack
import com.rennolio.commlib.push.entity.OrderItem
import com.rennolio.commlib.utils.AppUtils
import com.rennolio.commlib.utils.DateTimeUtil
import com.rennolio.commlib.utils.SoundPoolHelper
import com.rennolio.commlib.utils.StatusBarUtil
import com.rennolio.commlib.utils.amap.AMAPLocationUtils
import com.rennolio.commlib.utils.amap.DrivingRouteOverlay
import com.rennolio.commlib.utils.imageupload.ImageUpLoader
import com.rennolio.commlib.utils.imageupload.LoaderResult
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.widget.marqueeview.MarqueeView
import com.tencent.mmkv.MMKV

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class GroupMainActivity : BaseActivity(), GroupMainSync {
    /**
     * Request code for the gallery pick started from the head image; onActivityResult only handles
     * results that carry this same value.
     */
    var CODE = 998
    var aMap: AMap? = null
    var mUiSetting: UiSettings? = null
    lateinit var presenter: GroupMainPresenter
    lateinit var soundPoolHelper: SoundPoolHelper

    /**
     * The "LOCATION_FW_ID" store, opened in initPresenter; it holds leisureStatus,
     * LOCATION_FW_ID_FLAG and DISPATCH_SW_FLAG for this screen and the cards.
     */
    lateinit var mmkv: MMKV

    /**
     * Created in load(); showMap and the merged card's route request use it, so neither may run
     * before load() or the lateinit access throws.
     */
    lateinit var routeSearch: RouteSearch

    /**
     * Set by the receiveOrderSucces callback of either card; reading it before any order has
     * arrived throws, since it is lateinit.
     */
    lateinit var order: OrderItem

    /**
     * Set by the single card's showMapPoint and read by the route listener: below 103 the path is
     * drawn with addToMap(0), otherwise with addToMap(1). The default 101 gives mode 0 until a
     * card reports a type.
     */
    private var typeCode: Int = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs its own onCreate with the saved state before getMap() is used in initMap;
        // the other lifecycle overrides below forward onResume, onPause, onSaveInstanceState and
        // onDestroy the same way.
        setContentView(R.layout.activity_main)
        StatusBarUtil.setColorForDrawerLayout(
            this,
            findViewById(R.id.drawer_layout),
            ContextCompat.getColor(applicationContext, R.color.mainColor), 0
        )

        findViewById<MapView>(R.id.main_map).onCreate(savedInstanceState)

        initReceiver()
        initMap()
        initdeloper()
    }


    /**
     * Stays null on API levels below N, where nothing is registered; onDestroy unregisters it
     * under the same version check, so register and unregister always pair up.
     */
    var networkReceiver: NetworkReceiver? = null
    private fun initReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            networkReceiver = NetworkReceiver()
            registerReceiver(networkReceiver, filter)
        }
    }

    private fun initUpDate() {
        // Shows UpDateActivity with the returned entity when the version check reports an update;
        // NEW_TASK is set on the launch intent.
        AppUtils.checkVersionApp(this, "2", 26, object : AppUtils.CheckVersionListener {
            override fun onUpDate(entity: UpDateEntity?) {
                val intent = Intent(this@GroupMainActivity, UpDateActivity::class.java)
                intent.putExtra("data", entity)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        })
    }

    /**
     * Uploads the journal file at most once per calendar day. The time of the last successful
     * upload is kept under TIME_HOURNAL. When nothing is stored yet, the default is the current
     * time, so the comparison is equal, nothing is uploaded and that time is stored. For example,
     * a stored time from the previous day plus an existing Journal.txt triggers an upload, while a
     * stored time from earlier today does not.
     */
    private fun initUPJournal() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val projectNow = sdf.format(Date())
        val timePro = MMKV.defaultMMKV().getString("TIME_HOURNAL", projectNow)
        if (!timePro.equals(projectNow)) {
            val file =
                File(
                    Environment.getExternalStorageDirectory().path + "/Android/data/" + AppUtils.getPackageName(
                        thisActivity
                    ) + "/Journal.txt"
                )
            // Both strings are parsed back to dates so that only the calendar day is compared; a
            // stored time from earlier the same day differs from projectNow as text but still
            // skips the upload.
            val preDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timePro)
            val projectDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(projectNow)
            if (!DateTimeUtil.isSameDate(preDate, projectDate) && file.exists()) {
                ImageUpLoader.getInstance().uploadFiles(
                    this,
                    APIPublic.UPLOADLOGS,
                    file,
                    object : ImageUpLoader.LoaderCallBack {
                        override fun onSuccess(result: LoaderResult?) {

                            // Only a first result with code "200" deletes the file and stores the
                            // new time; any other code or an onError leaves the old time, so the
                            // check runs again on the next start.
                            when (result!!.results[0].code) {
                                "200" -> {
                                    file.delete()
                                    MMKV.defaultMMKV().putString("TIME_HOURNAL", projectNow)
                                }
                            }
                        }

                        override fun onError() {

                        }

                    })
            }
        } else {
            // Nothing stored yet: the time is stored now, so the upload is due from the next day on.
            MMKV.defaultMMKV().putString("TIME_HOURNAL", projectNow)
        }
    }

    override fun showOrderTravel(data: OrderItem?) {
        // foType 1 restores the single card, 2 restores the merged card, and null or any other
        // value changes nothing. Only the single card case sets isOpen and keeps the screen on
        // here.
        when (data?.foType) {
            1 -> {
                BaseApplication.isOpen = true
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                findViewById<TransportView>(R.id.main_li).processingRestore(data)
            }
            2 -> {
                findViewById<TransportMerge2View>(R.id.main_merge2_li).processingRestore(data)
            }
        }
    }

    /**
     * Plays the "work" sound loaded in initPresenter and hides the re-sign button that
     * showClockInStatus(true) shows.
     */
    override fun onClockSuccess() {
        soundPoolHelper.play("work")
        findViewById<Button>(R.id.main_sigin).visibility = View.GONE
    }

    override fun showWorkStatus(status: String?, statusInt: Int) {
        // The server's status text becomes the title label, which the title click handler and the
        // socket observer later compare against the fixed start and stop labels.
        findViewById<TextView>(R.id.title_tv).text = status
        // leisureStatus is also written as 1 by every card finish and by the order-cancel
        // callback, so the last writer wins.
        mmkv.putInt("leisureStatus", statusInt)
        if (status == "停止接单") {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Taking orders: the socket connects as in onWorkSuccess.
            BaseApplication.isOpen = true
            ObserverTools.getInstance().postNotifications("NETTYSOCKET_STARTTAKING")
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        if (status == "开始接单") {
        }
        val fwId = mmkv.getString("LOCATION_FW_ID_FLAG", "")
        if (fwId?.length == 0) {
        }
    }

    override fun onWorkStopSuccess() {
        // Closes the loading dialog that the title tap opened before presenter.stopWork(); the
        // label is set back to the start text here, so the next tap calls startWork.
        cancleLoadingDialog()
        BaseApplication.isOpen = false
        findViewById<TextView>(R.id.title_tv).text = "开始接单"
        soundPoolHelper.play("out")
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ObserverTools.getInstance().postNotifications("NETTYSOCKET_STOPTAKING")
    }

    override fun onWorkSuccess() {
        // Unlike the stop path, the label is not changed here: it becomes the stop label only when
        // the socket observer later receives code 0 while isOpen is true.
        cancleLoadingDialog()
        //开启socket
        BaseApplication.isOpen = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ObserverTools.getInstance().postNotifications("NETTYSOCKET_STARTTAKING")
    }

    /**
     * resign true shows the re-sign button, which calls presenter.driverClock(); false hides it.
     */
    override fun showClockInStatus(resign: Boolean) {
        if (resign) {
            findViewById<Button>(R.id.main_sigin).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.main_sigin).visibility = View.GONE
        }
    }

    /**
     * Fills the drawer and header counters from the snapshot and stops the refresh spin started by
     * the group_refreshLy click. The unread badge is shown only when the count parses above 0.
     */
    override fun showDriver(data: SnapshotInfo?) {
        findViewById<TextView>(R.id.waybillCout_tv).text = data?.waybillCout
        findViewById<TextView>(R.id.monthlyPraise_tv).text = data?.monthlyPraise
        if (data?.unreadMessageNum?.toInt()!! > 0) {
            findViewById<TextView>(R.id.msg_tv).text = data?.unreadMessageNum
            findViewById<TextView>(R.id.msg_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.msg_tv).visibility = View.GONE
        }

        findViewById<TextView>(R.id.group_carryNum).text = data?.carryOrderTodayNumber
        findViewById<TextView>(R.id.group_ordersNum).text = data?.orderTodayNumber
        findViewById<TextView>(R.id.group_ministryNum).text = data?.praiseEvalutate

        findViewById<ImageView>(R.id.group_mainRefresh).clearAnimation()
    }

    /**
     * 关闭刷新动画
     */
    override fun onFinished() {
        findViewById<ImageView>(R.id.group_mainRefresh).clearAnimation()
    }

    /**
     * 初始化Presenter 消息监听
     */
    fun initPresenter() {
        // Opened here rather than in onCreate, so mmkv is only ready after the permission answer
        // in initMap; the showWorkStatus and card callbacks rely on that order.
        mmkv = MMKV.mmkvWithID("LOCATION_FW_ID")
        mmkv.putBoolean("DISPATCH_SW_FLAG", true)

        //加载声音文件
        soundPoolHelper = SoundPoolHelper(4, 3)
        // The four sound names are the keys later passed to play(); a name not loaded here has no
        // sound attached.
        soundPoolHelper
            .load(this, "work", R.raw.begainwork)
            .load(this, "out", R.raw.signout)
            .load(this, "order", R.raw.newtimeorder)
            .load(this, "order_time", R.raw.newappointmentorder)

        // The presenter gets this activity as its GroupMainSync, so the five requests below report
        // back through showDriver, showOrderTravel, showWorkStatus, showClockInStatus and the
        // other overrides.
        presenter = GroupMainPresenterImp(this)
        presenter.snapshotInfo()
        presenter.waybillTravelStatus() //未完成的订单
        presenter.getServicePhone()
        presenter.workStatus()
        presenter.queryClockInStatus()


        // Both cards receive this activity before their listeners are set, so they can act on the
        // screen as soon as restore or order events reach them.
        findViewById<TransportMerge2View>(R.id.main_merge2_li).setActivityObj(this)
        findViewById<TransportView>(R.id.main_li).setActivityObj(this)
        findViewById<TransportMerge2View>(R.id.main_merge2_li)
            .setListener(object : TransportMerge2View.TransportMergeListener {

                // The merged card hides only the menu button and title and shows the tag, so its
                // onFinish restores just those three views.
                override fun onStart() {
                    findViewById<TextView>(R.id.main_left_tv).visibility = View.GONE
                    findViewById<TextView>(R.id.title_tag).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.title_tv).visibility = View.GONE
                }

                override fun showMapPoint(la: Double, lo: Double) {
                    showMap(la, lo)

                }

                // Plans a route from the last known location to the order's end point, with the
                // order's start point twice and then its end point as waypoints; the result is
                // drawn by the listener in load().
                override fun receiveOrderSucces(orderItem: OrderItem) {
                    order = orderItem

                    val latitude = AMAPLocationUtils.getInstance().lastLocation.latitude
                    val longitude = AMAPLocationUtils.getInstance().lastLocation.longitude

                    val fromAndTo = RouteSearch.FromAndTo(
                        LatLonPoint(latitude, longitude),
                        LatLonPoint(
                            order.startOrder.endLocaLatitude.toDouble(),
                            order.startOrder.endLocaLongitude.toDouble()
                        )
                    )

                    // Driving mode 0 with null avoid areas and an empty avoid-road string;
                    // typeCode is not changed here, so the overlay mode is whatever the single
                    // card last set.
                    val drivePlanQuery = RouteSearch.DriveRouteQuery(
                        fromAndTo,
                        0,
                        arrayListOf(
                            LatLonPoint(
                                order.startOrder.startLocaLatitude.toDouble(),
                                order.startOrder.startLocaLongitude
                            ),
                            LatLonPoint(
                                order.startOrder.startLocaLatitude.toDouble(),
                                order.startOrder.startLocaLongitude
                            ),
                            LatLonPoint(
                                order.startOrder.endLocaLatitude.toDouble(),
                                order.startOrder.endLocaLongitude.toDouble()
                            )
                        ),
                        null,
                        ""
                    )
                    routeSearch.calculateDriveRouteAsyn(drivePlanQuery)
                }

                // aMap is null when location permission was denied, so clear() is then skipped;
                // removing LOCATION_FW_ID_FLAG and writing leisureStatus 1 mark the driver free
                // again.
                override fun onFinish() {
                    aMap?.clear()
                    mmkv.remove("LOCATION_FW_ID_FLAG")
                    findViewById<TextView>(R.id.main_left_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.title_tag).visibility = View.GONE
                    findViewById<TextView>(R.id.title_tv).visibility = View.VISIBLE
                    mmkv.putInt("leisureStatus", 1)
                }

                override fun showLoading(str: String) {
                    showLoadingDialog(str)
                }

                override fun cancelDialog() {
                    cancleLoadingDialog()
                }
            })

        // The single card hides more of the header than the merged one; type 1 also hides the user
        // row, and onFinish shows every one of these views again.
        findViewById<TransportView>(R.id.main_li).setTransportListener(object : TransportView.TransportListener {
            override fun onStart(type: Int) {
                findViewById<TextView>(R.id.main_left_tv).visibility = View.GONE
                findViewById<TextView>(R.id.title_tag).visibility = View.VISIBLE
                findViewById<TextView>(R.id.title_tv).visibility = View.GONE
                findViewById<TextView>(R.id.group_waitingForOrder).visibility = View.GONE
                if (type == 1) {
                    findViewById<RelativeLayout>(R.id.group_userrl).visibility = View.GONE
                }
            }

            override fun showMapPoint(la: Double?, lo: Double?, type: Int) {
                // typeCode is stored before the route request so the asynchronous route listener
                // draws with the mode for this type. Both coordinates must be non-null or the !!
                // throws.
                typeCode = type
                showMap(la!!, lo!!)
            }

            override fun receiveOrderSucces(orderItem: OrderItem?) {
                order = orderItem!!
            }

            override fun onFinish() {
                aMap?.clear()
                mmkv.remove("LOCATION_FW_ID_FLAG")
                findViewById<TextView>(R.id.main_left_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.title_tag).visibility = View.GONE
                findViewById<TextView>(R.id.title_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.group_waitingForOrder).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.group_userrl).visibility = View.VISIBLE
                mmkv.putInt("leisureStatus", 1)
            }

            override fun callServer() {
                AppUtils.callPhoneList(thisActivity)
            }

            override fun cancelDialog() {
                cancleLoadingDialog()
            }

            override fun showLoading(str: String?) {
                if (str != null) {
                    showLoadingDialog(str)
                }
            }

            // Lets the single card push new today counts straight into the header, the same views
            // showDriver and the order-time callback write.
            override fun updateOrder(ordersNum: String?, carryNum: String?) {
                findViewById<TextView>(R.id.group_carryNum).text = carryNum
                findViewById<TextView>(R.id.group_ordersNum).text = ordersNum
            }

        })

        findViewById<TextView>(R.id.main_right_tv).setOnClickListener {
            // The right header button uses the same phone list as the single card's callServer.
            AppUtils.callPhoneList(this)
        }

        //带入配送单子
        ObserverTools.getInstance()
            .addOneObserver("WAYBILL_START_FLAG") { arg, `object` ->
                findViewById<TransportView>(R.id.main_li).processingRestore(
                    `object` as OrderItem
                )
                // A waybill started from another screen may arrive while the drawer is open, so it
                // is closed to show the restored card; the merged branch below does the same.
                if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
                }
            }

        ObserverTools.getInstance()
            .addOneObserver("WAYBILL_MERGE_START_FLAG") { _, obj ->
                //合单
                findViewById<TransportMerge2View>(R.id.main_merge2_li).processingRestore(
                    obj as OrderItem
                )
                if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
                }
            }

        // The driver's cancel (WaybillCancelActivity) resets both cards, as on the OTHER screen.
        // The single card resets through its finish, which also puts this screen's header back,
        // as the merged card's restore does.
        ObserverTools.getInstance()
            .addOneObserver("OTHERMAIN_ORDER_FINISH") { _, _ ->
                findViewById<TransportView>(R.id.main_li).orderFinishSuccess()
            }
        // The merged card is reset through restore() directly, while the single card uses
        // orderFinishSuccess as noted above.
        ObserverTools.getInstance()
            .addOneObserver("OTHERMAIN_ORDER_MERGE_FINISH") { _, _ ->
                findViewById<TransportMerge2View>(R.id.main_merge2_li).restore()
            }

        //关闭抽屉
        ObserverTools.getInstance()
            .addObserver("DRAWER_CLOASE") { name, obj ->
                if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
                    // Closing is guarded by isDrawerOpen, so the notification is harmless when the
                    // drawer is already shut.
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
                }
            }


        // Opens WebActivity with a fixed customer service address passed under the "uri" extra.
        findViewById<LinearLayout>(R.id.drawer_customerService).setOnClickListener {
            val intent = Intent(applicationContext, WebActivity::class.java)
            intent.putExtra("uri", "https://service.example/freight-h5/#/customservice?type=2")
            startActivity(intent)
        }

        MessageCenter.addCallBack(
            "BaseApplicationRefresHorderCallBack",
            object : MessageCallBack.RefreshOrderCallBack {
                override fun onRefreshOrder(`object`: Any?): Boolean {
                    // Any order refresh push re-queries the unfinished order state, which returns
                    // through showOrderTravel.
                    presenter.waybillTravelStatus()
                    return false
                }
            })
        //订单到时通知
        MessageCenter.addCallBack(
            "BaseApplicationOrderTimeCallBack",
            object : MessageCallBack.OrderTimeCallBack {
                override fun onOrderReach(
                    timeType: Int,
                    orderItem: OrderItem?
                ): Boolean {
                    // The type check doubles as a null check and smart-casts orderItem, so a null
                    // item neither updates the counters nor plays the "order_time" sound.
                    if (orderItem is OrderItem) {
                        findViewById<TextView>(R.id.group_carryNum).text =
                            orderItem.carryOrderTodayNumber
                        findViewById<TextView>(R.id.group_ordersNum).text =
                            orderItem.orderTodayNumber

                        soundPoolHelper.play("order_time")
                    }
                    return false
                }
            })
        MessageCenter.addCallBack(
            "BaseApplicationOrderTimeMergeReach",
            object : MessageCallBack.OrderTimeMergeReach {
                override fun onOrderMergeReach(timeType: Int, orderMessage: OrderMessage?): Boolean {
                    // Started from applicationContext, so FLAG_ACTIVITY_NEW_TASK is required for
                    // the dialog activity to launch.
                    val intent = Intent(applicationContext, TransportMergeDialog::class.java)
                    intent.putExtra("orderMessage", orderMessage)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    return false
                }
            })

        MessageCenter.addCallBack(
            "BaseApplicationDrverMoneyCallBack",
            object : MessageCallBack.DriverMoneyCallBack {
                override fun onMessage(): Boolean {
                    // Opens DriverMoneyActivity as a new task, as with the merged-order dialog
                    // above.
                    val intent = Intent(applicationContext, DriverMoneyActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    return false
                }
            })

        MessageCenter.addCallBack(
            "BaseApplicationDriverOrderCancelCallBack",
            object : MessageCallBack.DriverOrderCancelCallBack {
                override fun onOrderCancel(`object`: MutableMap<String, Any>?): Boolean {
                    // A null map resets the screen unconditionally; otherwise the reset runs only
                    // when the single card's Onshow returns true for the cancelled order id. A
                    // missing "orderId" key becomes the text "null" through toString.
                    if (`object` == null || findViewById<TransportView>(R.id.main_li).Onshow(
                            `object`["orderId"].toString()
                        )
                    ) {
                        //到达门店提示取消订单
                        ObserverTools.getInstance()
                            .postNotification("CANCELORDER_ORDERARRIVESTART_FLAG")

                        // The same reset as the single card's onFinish, followed by restore() on
                        // that card, so the map, header and free status all return to the waiting
                        // state.
                        aMap?.clear()
                        mmkv.remove("LOCATION_FW_ID_FLAG")
                        findViewById<TextView>(R.id.main_left_tv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.title_tag).visibility = View.GONE
                        findViewById<TextView>(R.id.title_tv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.group_waitingForOrder).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.group_userrl).visibility = View.VISIBLE
                        mmkv.putInt("leisureStatus", 1)

                        findViewById<TransportView>(R.id.main_li).restore()
                    }

                    // The counters are updated from the push even when the cancelled order is not
                    // the one on screen, as long as the map is present.
                    if (`object` != null) {
                        findViewById<TextView>(R.id.group_carryNum).text =
                            `object`["carryOrderTodayNumber"].toString()
                        findViewById<TextView>(R.id.group_ordersNum).text =
                            `object`["orderTodayNumber"].toString()
                    }
                    return false
                }
            })

        MessageCenter.addCallBack(
            "DriverPraiseCallback",
            object : MessageCallBack.UserPraise {
                override fun onUserPraiseReceive(`object`: MutableMap<String, Any>?): Boolean {
                    // A null payload is ignored; otherwise the praise count is replaced and the
                    // push message is shown as a toast.
                    if (`object` != null) {
                        findViewById<TextView>(R.id.group_ministryNum).text =
                            `object`["praiseEvalutate"].toString()
                        showToast(`object`["message"].toString())
                    }
                    return false
                }
            })

        ObserverTools.getInstance()
            .addOneObserver("APPLICATION_LOGINOUT_FLAG") { arg, `object` ->
                if ((application as BaseApplication).appDataGetUtil.topActivity is LoginActivity) {
                    return@addOneObserver
                }
                BaseApplication.isOpen = false //关闭接单
                User.getUser().exit()
                val intent = Intent()
                intent.setClass(this@GroupMainActivity, LoginActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes this activity and the rest of the task from the
                // back stack before LoginActivity opens.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()

                // The socket service is stopped and the stop notice posted after the login screen
                // is launched; the notice's text is toasted only when non-empty.
                stopService(Intent(BaseApplication.baceContext, SocketService::class.java))
                ObserverTools.getInstance().postNotifications("NETTYSOCKET_STOPTAKING")
                val msg = `object`.toString()
                if (msg.isNotEmpty()) {
                    runOnUiThread {
                        (Toast.makeText(
                            this@GroupMainActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        )).show()
                    }
                }

                // Called last, after the stop notice above has already been posted.
                ObserverTools.getInstance().removeAll()
            }

        //修改手机号码
        ObserverTools.getInstance()
            .addOneObserver("MODIFYMOBILEPHONENUMBER") { name, obj ->
                val user = User.getUser()
                // Re-reads the stored user so the drawer shows the phone number saved by the edit
                // screen.
                val userDataDriver = user.userInfo
                findViewById<TextView>(R.id.driver_phone_tv).text =
                    userDataDriver.driverTelephone
            }

        findViewById<LinearLayout>(R.id.group_refreshLy).setOnClickListener {
            // A fresh animation is loaded on each tap; it is cleared in showDriver or onFinished
            // when the snapshot request ends.
            manimation = AnimationUtils.loadAnimation(this, R.anim.anim_whirl_refresh)
            findViewById<ImageView>(R.id.group_mainRefresh).startAnimation(manimation)
            presenter.snapshotInfo()
        }

        // The action depends on the exact title text. These two labels must match the strings set
        // in onWorkStopSuccess, the server status and the socket state observer. The loading
        // dialog is shown before the presenter call and is closed by its callbacks.
        findViewById<TextView>(R.id.title_tv).setOnClickListener {
            showLoadingDialog("")
            if (findViewById<TextView>(R.id.title_tv).text == "开始接单") {
                //开启接单
                presenter.startWork()
            } else if (findViewById<TextView>(R.id.title_tv).text == "停止接单") {
                //停止接单
                presenter.stopWork()
            }
        }


        //接单状态
        ObserverTools.getInstance().addOneObserver("NETTYSOCKET_SHOW") { arg, obj ->
            showOrderTravel(obj as OrderItem)
        }

        ObserverTools.getInstance()
            .addOneObserver(TransportView.TRANSPORT_SHOWTOAS) { arg, obj ->
                showToast(obj.toString())
            }

        ObserverTools.getInstance()
            .addOneObserver("NETTYSOCKET_NETWORKSTATE") { arg, obj ->
                run {
                    //Socket推送状态
                    if (obj is NettyMessageCode) {
                        // Codes 1 and 2 keep a loading dialog up with the socket's message; 0
                        // closes it and 3 replaces it with an error dialog.
                        when (obj.code) {
                            0 -> {
                                // Both conditions are needed: the label must still show the start
                                // text, and isOpen must be set by onWorkSuccess, showWorkStatus or showOrderTravel.
                                // A reconnect after the driver stopped taking orders leaves the
                                // label alone.
                                if (findViewById<TextView>(R.id.title_tv).text == "开始接单" && BaseApplication.isOpen) {
                                    findViewById<TextView>(R.id.title_tv).text = "停止接单"
                                    soundPoolHelper.play("work")
                                }
                                cancleLoadingDialog() //关闭弹窗
                            }
                            1, 2 -> {
                                // 0连接成功 1连接中 2连接失败 3连接已经关闭
                                showLoadingDialog(obj.message)
                            }
                            3 -> {//连接已经关闭
                                // A closed connection forces the label back to the start text and
                                // posts the stop notice, so the next tap calls startWork again.
                                findViewById<TextView>(R.id.title_tv).text = "开始接单"
                                cancleLoadingDialog()
                                showErrorDialog(obj.message)
                                ObserverTools.getInstance().postNotifications("NETTYSOCKET_STOPTAKING")
                            }
                        }
                    }
                }
            }
    }

    fun initViews() {
        // The menu button toggles the drawer; every opening refreshes the snapshot, so the drawer
        // counters are current.
        findViewById<TextView>(R.id.main_left_tv).setOnClickListener {
            if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
            } else {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object :
            DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                presenter.snapshotInfo()
            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        val list = ArrayList<String>()
        list.add("不听不听王八念经")
        list.add("不看不看王八下蛋")
        // The marquee gets a fixed two-entry list and starts scrolling at once.
        findViewById<MarqueeView>(R.id.main_mqv).setWithList(list)
        findViewById<MarqueeView>(R.id.main_mqv).start()

        findViewById<Button>(R.id.main_sigin).setOnClickListener {
            //重新签到
            presenter.driverClock()
        }

        findViewById<LinearLayout>(R.id.drawer_setting).setOnClickListener {
            openActivity(SettingActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.drawer_signin).setOnClickListener {
            openActivity(SigninActvitiy::class.java)
        }

        findViewById<LinearLayout>(R.id.drawer_car).setOnClickListener {
            openActivity(CarInfoActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.order_li).setOnClickListener {
            openActivity(WaybillListActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.drawer_message).setOnClickListener {
            openActivity(MessageListActivity::class.java)
        }

        findViewById<ImageView>(R.id.head_iv).setOnClickListener {
            // The gallery pick only starts after read access is granted; a denial does nothing.
            // The result arrives in onActivityResult under CODE.
            PermissionsUtil.requestPermission(
                applicationContext,
                object : PermissionListener {
                    override fun permissionGranted(permissions: Array<String>) {
                        val intent =
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(intent, CODE)
                    }

                    override fun permissionDenied(permissions: Array<String>) {
                    }

                },
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

        }

    }

    /**
     * Both permission branches run load, initPresenter, initViews, initUser and initUpDate in this
     * order: load must come first because the presenter and card callbacks use routeSearch, and
     * initPresenter creates the presenter that initViews' drawer listener calls.
     */
    fun initMap() {
        //1.定位权限 2.读写手机
        PermissionsUtil.requestPermission(
            applicationContext,
            object : PermissionListener {
                override fun permissionGranted(permissions: Array<String>) {
                    // Only this branch binds aMap; after a denial it stays null, and every map
                    // call in this class goes through aMap?.
                    aMap = findViewById<MapView>(R.id.main_map).map
                    mUiSetting = aMap!!.uiSettings
                    mUiSetting!!.isZoomControlsEnabled = false
                    val last = AMAPLocationUtils.getInstance().getLastLatLng(application)
                    // The camera moves to the last known position and then zooms to level 14 as
                    // two separate updates.
                    aMap?.moveCamera(CameraUpdateFactory.newLatLng(last))
                    aMap?.moveCamera(CameraUpdateFactory.zoomTo(14f)) //地图级别
                    // 开启地理位置发送
                    AMAPLocationUtils.getInstance()
                        .startLocationSend(application, R.drawable.ic_notification)

                    load()
                    initPresenter()
                    initViews()
                    initUser()
                    initUpDate()
                    initUPJournal()
                }

                override fun permissionDenied(permissions: Array<String>) {
                    load()
                    initPresenter()
                    initViews()
                    initUser()
                    initUpDate()
                }

            },
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    }

    fun initUser() {
        val user = User.getUser()
        val userDataDriver = user.userInfo
        // The avatar address is APIPublic.FILESERVER plus the stored headPath, which
        // onActivityResult replaces after a successful upload.
        Glide.with(applicationContext)
            .load(APIPublic.FILESERVER + userDataDriver.headPath)
            .into(findViewById(R.id.head_iv))
        findViewById<TextView>(R.id.driver_name_tv).text = userDataDriver.driverName
        findViewById<TextView>(R.id.driver_phone_tv).text = userDataDriver.driverTelephone
    }


    /**
     * Holds the last successful driving result; only its first path is drawn.
     */
    private var mDriveRouteResult: DriveRouteResult? = null
    private fun load() {
        routeSearch = RouteSearch(this)
        routeSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onDriveRouteSearched(
                driveRouteResult: DriveRouteResult?,
                rCode: Int
            ) {
                // Every driving result, success or not, closes the loading dialog and clears the
                // map before anything is drawn.
                cancleLoadingDialog()
                aMap?.clear()
                // 1000 为高德路线查询成功码
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult?.paths != null) {
                        if (driveRouteResult.paths.size > 0) {
                            mDriveRouteResult = driveRouteResult
                            val drivePath = mDriveRouteResult?.paths!![0]
                            val drivingRouteOverlay = DrivingRouteOverlay(
                                thisApplication,
                                aMap, drivePath,
                                mDriveRouteResult?.startPos,
                                mDriveRouteResult?.targetPos,
                                null
                            )
                            drivingRouteOverlay.setNodeIconVisibility(false)
                            drivingRouteOverlay.setIsColorfulline(false)
                            // The overlay is removed and added again, so only the newest route
                            // shows on the map.
                            drivingRouteOverlay.removeFromMap()
                            if (typeCode < 103) {
                                //订单未开始
                                drivingRouteOverlay.addToMap(0)
                            } else {
                                drivingRouteOverlay.addToMap(1)
                            }
                            val view = findViewById<RelativeLayout>(R.id.title_main)
                            // The measured heights of the title bar and the single order card are
                            // passed to zoomToSpan as its two padding values, so the route is
                            // fitted beside them.
                            val toPadding = view.measuredHeight
                            drivingRouteOverlay.zoomToSpan(
                                toPadding,
                                findViewById<TransportView>(R.id.main_li).measuredHeight
                            )
                        } else if (driveRouteResult.paths == null) {
                            showToast("没有结果")
                        }

                    } else {
                        showToast("没有结果")
                    }
                } else {
                    // Any code other than AMapException.CODE_AMAP_SUCCESS is shown as its raw
                    // number in a toast.
                    showToast("" + rCode)
                }
            }

            override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {

            }

            override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) {

            }

            override fun onRideRouteSearched(p0: RideRouteResult?, p1: Int) {

            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns null data and is ignored. On upload success the local image is
        // shown at once, and the server's accessPath is saved as the new headPath for initUser.
        if (requestCode == CODE && data != null) {
            val uri = data.data
            ImageUpLoader.getInstance().updateUserHead(
                this,
                APIPublic.UPLOAD,
                uri,
                object : ImageUpLoader.LoaderCallBack {
                    override fun onSuccess(result: LoaderResult?) {
                        Glide.with(applicationContext).load(uri).into(findViewById(R.id.head_iv))
                        val user = User.getUser()
                        val userDataDriver = user.userInfo
                        userDataDriver.headPath = result?.results!![0].accessPath
                        User.getUser().saveUserInfo(userDataDriver)
                    }

                    override fun onError() {

                    }

                })

        }
    }

    /**
     * With the drawer shut, back goes to the home screen instead of finishing, so the activity and
     * its socket state remain alive.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        } else {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }
    }

    var manimation: Animation? = null

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Runs only on N and above, matching initReceiver, which registers nothing on older
            // versions.
            unregisterReceiver(networkReceiver)
        }
        // Leaving this screen always posts the stop notice and stops location updates, whatever
        // the order state.
        ObserverTools.getInstance().postNotifications("NETTYSOCKET_STOPTAKING")
        findViewById<MapView>(R.id.main_map).onDestroy()
        AMAPLocationUtils.getInstance().stopLocation()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.main_map).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.main_map).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.main_map).onSaveInstanceState(outState)
    }

    private fun initdeloper() {
    }

    /**
     * Requests a driving route from the last known location to the given point with no waypoints;
     * the result is drawn by the listener set in load(), using the current typeCode.
     */
    fun showMap(endLa: Double, endLo: Double) {
        val latitude = AMAPLocationUtils.getInstance().lastLocation.latitude
        val longitude = AMAPLocationUtils.getInstance().lastLocation.longitude

        val fromAndTo = RouteSearch.FromAndTo(
            LatLonPoint(latitude, longitude),
            LatLonPoint(endLa, endLo)
        )
        val drivePlanQuery = RouteSearch.DriveRouteQuery(
            fromAndTo,
            0,
            null,
            null,
            ""
        )
        routeSearch.calculateDriveRouteAsyn(drivePlanQuery)
    }
}
