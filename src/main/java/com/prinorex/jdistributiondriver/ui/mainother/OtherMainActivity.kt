/*
 * Runs the driver's main screen: a map, a side drawer with account details, and two transport
 * panels. main_li handles single orders (foType 1) and main_merge2_li handles merged orders
 * (foType 2). OtherMainPresenterImp is built with this activity as its OtherMainSync, and the
 * panels report back through listeners that request routes, show loading dialogs and reset the
 * title when an order ends. The MMKV store "LOCATION_FW_ID" holds the work status under
 * "leisureStatus" and marks an ongoing order with a non-empty "LOCATION_FW_ID_FLAG"; together
 * these decide whether SocketService is started or stopped. Routes are computed asynchronously:
 * showMap sends a drive query, and the listener set in load draws the first path returned.
 * App-wide events reach this screen through named ObserverTools observers and MessageCenter
 * callbacks registered in initPresenter.
 */
package com.prinorex.jdistributiondriver.ui.mainother

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.app.BaseApplication
import com.prinorex.jdistributiondriver.socket.service.SocketService
import com.prinorex.jdistributiondriver.ui.account.LoginActivity
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver
import com.prinorex.jdistributiondriver.ui.comm.DriverMoneyActivity
import com.prinorex.jdistributiondriver.ui.comm.UpDateActivity
import com.prinorex.jdistributiondriver.ui.comm.WebActivity
import com.prinorex.jdistributiondriver.ui.maingroup.entity.SnapshotInfo
import com.prinorex.jdistributiondriver.ui.mainother.imp.OtherMainPresenterImp
import com.prinorex.jdistributiondriver.ui.mainother.presenter.OtherMainPresenter
import com.prinorex.jdistributiondriver.ui.mainother.sync.OtherMainSync
import com.prinorex.jdistributiondriver.ui.me.CarInfoActivity
import com.prinorex.jdistributiondriver.ui.me.MessageListActivity
import com.prinorex.jdistributiondriver.ui.me.SettingActivity
import com.prinorex.jdistributiondriver.ui.me.SigninActvitiy
import com.prinorex.jdistributiondriver.ui.wallet.WalletActivity
import com.prinorex.jdistributiondriver.ui.waybill.WaybillListActivity
import com.prinorex.jdistributiondriver.widget.transport.TransportDialog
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
import com.rennolio.commlib.utils.SoundPoolHelper
import com.rennolio.commlib.utils.StatusBarUtil
import com.rennolio.commlib.utils.amap.AMAPLocationUtils
import com.rennolio.commlib.utils.amap.DrivingRouteOverlay
import com.rennolio.commlib.utils.imageupload.ImageUpLoader
import com.rennolio.commlib.utils.imageupload.LoaderResult
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools
import com.tencent.mmkv.MMKV

import kotlinx.android.synthetic.main.activity_main_other.*

class OtherMainActivity : BaseActivity(), OtherMainSync {

    // Set in initPresenter to an OtherMainPresenterImp built with this activity. Every click or
    // observer below that needs server work calls through it.
    lateinit var presenter: OtherMainPresenter
    // The store opened with ID "LOCATION_FW_ID". It holds "leisureStatus" (1 while taking orders,
    // 2 after stopping), "DISPATCH_SW_FLAG" and the ongoing-order key "LOCATION_FW_ID_FLAG".
    lateinit var mmkv:MMKV
    // Holds two clips loaded under the keys "work" and "out"; every play call must use one of
    // those keys.
    lateinit var sound:SoundPoolHelper
    // Assigned by receiveOrderSucces from either transport panel. Because it is lateinit, reading
    // it before either panel reports an order throws.
    lateinit var order:OrderItem //当前接单的订单数据
    // Null until the location permission is granted in initMap. Every use outside that callback is
    // a safe call, so without the permission those uses do nothing.
    var aMap : AMap?=null
    var mUiSetting : UiSettings?=null
    // Request code for the gallery pick started from head_iv; onActivityResult only handles
    // results that carry this code.
    var CODE = 998
    // Created in load. showMap queries it and its listener draws the route, so showMap must not
    // run before load.
    lateinit var routeSearch: RouteSearch
    // Last drive result that had at least one path; only its first path is drawn.
    private var mDriveRouteResult: DriveRouteResult? = null
    override fun onFinished() { }
    // Order matters here. The map view must get onCreate before initMap reads its map.
    // initPresenter creates presenter and mmkv before initViews and workStatus use them. load
    // creates routeSearch before any showMap call.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_other)
        main_map.onCreate(savedInstanceState)
        initPresenter()
        initMap()
        load()
        initViews()
        initUpDate()
        presenter.workStatus()
    }

    // Asks AppUtils for a version check. Only when the check reports an update does it open
    // UpDateActivity, with the UpDateEntity under the "data" extra and the new-task flag set.
    private fun initUpDate(){
        AppUtils.checkVersionApp(this,"2", 26,object : AppUtils.CheckVersionListener{
            override fun onUpDate(entity: UpDateEntity) {
                val intent = Intent(this@OtherMainActivity,UpDateActivity::class.java)
                intent.putExtra("data",entity)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this@OtherMainActivity.startActivity(intent)
            }
        })
    }

    // The status text doubles as the toggle state. "停止接单" on the title means orders are being
    // taken, so the screen is kept on, BaseApplication.isOpen is raised and SocketService starts.
    // The numeric form is stored as "leisureStatus".
    override fun showWorkStatus(status: String?,statusInt:Int) {
        title_tv.text = status
        mmkv.putInt("leisureStatus",statusInt)
        if ("停止接单".equals(status)) {
            //防止黑屏
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if(status.equals("停止接单")){
            BaseApplication.isOpen = true
            startService(Intent(this, SocketService::class.java))
        }
        // This check is separate from the status check above. A non-empty ongoing-order key also
        // starts SocketService, so an active order keeps the socket even when the status is
        // "开始接单". Starting a service that is already running does not create a second instance.
        val fwId = mmkv.getString("LOCATION_FW_ID_FLAG","")
        if(fwId == null || fwId.isEmpty()){
            //表明没有接单
         return
       }
        BaseApplication.isOpen = true
        startService(Intent(this, SocketService::class.java))
    }

    override fun onClockSuccess() {

    }

    // Plays the "work" clip and hides the sign-in button, whose click calls presenter.signIn.
    override fun onWork() {
        sound.play("work")
        main_sigin.visibility = View.GONE
    }

    // Reverses onWorkSuccess step by step: the screen may sleep again, the "out" clip plays, and
    // the title goes back to "开始接单" so a title click starts work again. Then the socket stops and
    // "leisureStatus" becomes 2.
    override fun onWorkStopSuccess() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        sound.play("out")
        title_tv.text = "开始接单"
        stopService(Intent(this, SocketService::class.java))
        mmkv.putInt("leisureStatus",2)
    }

    // While taking orders, "leisureStatus" is 1. onWorkStopSuccess mirrors this with 2 and stops
    // the socket.
    override fun onWorkSuccess() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        sound.play("work")
        title_tv.text = "停止接单"
        startService(Intent(this, SocketService::class.java))
        mmkv.putInt("leisureStatus",1)
    }

    override fun showClockInStatus(isClock: Boolean) {

    }

    // Stores the inverse of isDispatch in both the switch and "DISPATCH_SW_FLAG" so the two agree.
    // For isDispatch true, both become false.
    override fun dispatchSuccess(isDispatch: Boolean) {
        dispatch_swb.setCheckedNoEvent(!isDispatch)
        mmkv.putBoolean("DISPATCH_SW_FLAG",!isDispatch)
    }

    // Fills the drawer header from the snapshot. The unread badge shows only for a count above
    // zero: "3" shows it and "0" hides it. dispatch is read as a number: 0 turns the switch and
    // "DISPATCH_SW_FLAG" off, and any other value turns them on. data must not be null, and both
    // the count and dispatch must parse as integers.
    override fun showDriver(data: SnapshotInfo?) {
        waybillCout_tv.text = data?.waybillCout
        monthlyPraise_tv.text = data?.monthlyPraise
        money_tv.text = data?.accountMoney
        if(data?.unreadMessageNum?.toInt()!! > 0){
            msg_tv.text = data?.unreadMessageNum
            msg_tv.visibility = View.VISIBLE
        }else{
            msg_tv.visibility = View.GONE
        }
        mmkv.putBoolean("DISPATCH_SW_FLAG",data!!.dispatch.toInt()!= 0)
        dispatch_swb.setCheckedNoEvent(data.dispatch.toInt() != 0)
    }

    // Closes the drawer, then restores a running order into the panel that matches its type.
    // foType 1 goes to main_li and hides main_merge2_li if it is showing; foType 2 does the
    // reverse. Any other foType, or null data, only closes the drawer.
    override fun showOrderTravel(data: OrderItem?) {
        if(drawer_layout.isDrawerOpen(Gravity.START)){
            drawer_layout.closeDrawer(Gravity.START)
        }
        when(data?.foType){
            1 -> {
                if(main_merge2_li.isShow()){
                    main_merge2_li.visibility = View.GONE
                }
                main_li.processingRestore(data)
            }
            2 -> {
                if(main_li.isShow()){
                    main_li.visibility = View.GONE
                }
                main_merge2_li.processingRestore(data)
            }
        }
    }

    // Removes every overlay from the map, including the route drawn by onDriveRouteSearched. While
    // aMap is null it does nothing.
    fun orderFinishSuccess(){
        aMap?.clear()
    }


    // Builds the presenter, opens the store and loads the sounds before registering listeners,
    // because those listeners read all three. The two transport panels get parallel listeners: map
    // points become route queries through showMap, loading requests use the base dialog, onStart
    // swaps the menu button and title for title_tag, and onFinish swaps them back.
    fun initPresenter(){
        presenter = OtherMainPresenterImp(this)
        presenter.waybillTravelStatus()
        mmkv = MMKV.mmkvWithID("LOCATION_FW_ID")
        sound = SoundPoolHelper(2)
        // The keys "work" and "out" are the ones played by onWork, onWorkSuccess and
        // onWorkStopSuccess.
        sound.load(this,"work",R.raw.begainwork)
        sound.load(this,"out",R.raw.signout)
        StatusBarUtil.setColorForDrawerLayout(this, drawer_layout, ContextCompat.getColor(applicationContext, R.color.mainColor), 0)
        drawer_message.setOnClickListener { openActivity(MessageListActivity::class.java) }
        main_merge2_li.setActivityObj(this)
        main_li.setActivityObj(this)

        main_merge2_li.setListener(object :TransportMerge2View.TransportMergeListener{
            override fun showMapPoint(la: Double, lo: Double) {
                showMap(la,lo)
            }

            override fun showLoading(str: String) {
                showLoadingDialog(str)
            }

            override fun cancelDialog() {
                cancleLoadingDialog()
            }

            // Resets the screen after an order ends. The ongoing-order key is removed before
            // presenter.workStatus(), so any showWorkStatus that follows finds it empty and starts
            // the socket based only on status. The same steps appear in main_li's onFinish and in
            // the cancel callback, so change them together.
            override fun onFinish() {
                orderFinishSuccess()
                mmkv.remove("LOCATION_FW_ID_FLAG")
                main_left_tv.visibility = View.VISIBLE
                title_tag.visibility = View.GONE
                title_tv.visibility = View.VISIBLE
                presenter.workStatus()
                mmkv.putInt("leisureStatus",1)
            }

            override fun onStart() {
                main_left_tv.visibility = View.GONE
                title_tag.visibility = View.VISIBLE
                title_tv.visibility = View.GONE
            }

            override fun receiveOrderSucces(orderItem: OrderItem) { order = orderItem }
        })

        main_li.setTransportListener(object :TransportView.TransportListener{
            override fun showMapPoint(la: Double?, lo: Double?, type: Int) {
                // Both coordinates must be non-null. type is not used, and the route always starts
                // at the last known location.
                showMap(la!!,lo!!)
            }

            override fun updateOrder(orderTodayNumber: String?, carryOrderTodayNumber: String?) {

            }

            override fun callServer() {
                AppUtils.callServicePhone(thisActivity)
            }

            override fun onStart(type: Int) {
                main_left_tv.visibility = View.GONE
                title_tag.visibility = View.VISIBLE
                title_tv.visibility = View.GONE
            }

            override fun cancelDialog() {
                cancleLoadingDialog()
            }

            override fun showLoading(str: String?) {
                str?.let { showLoadingDialog(it) }
            }

            // orderItem must not be null here.
            override fun receiveOrderSucces(orderItem: OrderItem?) { order = orderItem!!}

            override fun onFinish() {
                orderFinishSuccess()
                mmkv.remove("LOCATION_FW_ID_FLAG")
                main_left_tv.visibility = View.VISIBLE
                title_tag.visibility = View.GONE
                title_tv.visibility = View.VISIBLE
                presenter.workStatus()
                mmkv.putInt("leisureStatus",1)
            }
        })

        // Each observer is keyed by name. These two put the matching panel back into its idle
        // state through restore().
        ObserverTools.getInstance().addObserver("OTHERMAIN_ORDER_FINISH", object : ObserverCallBack{
            override fun onCall(s: String?, o: Any?) {
                main_li.restore()
            }
        })
        ObserverTools.getInstance().addObserver("OTHERMAIN_ORDER_MERGE_FINISH", object : ObserverCallBack{
            override fun onCall(s: String?, o: Any?) {
                main_merge2_li.restore()
            }
        })

        ObserverTools.getInstance().addObserver("WAYBILL_START_FLAG", object : ObserverCallBack{
            override fun onCall(s: String?, o: Any?) {
                // The payload must be an OrderItem, or the cast throws. The drawer closes after
                // the panel restores the order.
                main_li.processingRestore(o as OrderItem)
                if(drawer_layout.isDrawerOpen(Gravity.START)){
                    drawer_layout.closeDrawer(Gravity.START)
                }
            }
        })
        ObserverTools.getInstance().addObserver("WAYBILL_MERGE_START_FLAG", object : ObserverCallBack{
            override fun onCall(s: String?, o: Any?) {
                main_merge2_li.processingRestore(o as OrderItem)
                if(drawer_layout.isDrawerOpen(Gravity.START)){
                    drawer_layout.closeDrawer(Gravity.START)
                }
            }
        })


        // Calls presenter.driverDispatch(), the same call the drawer's dispatch switch makes.
        ObserverTools.getInstance().addObserver("DRIVERDISPATCH", object :ObserverCallBack {
            override fun onCall(name: String?, obj : Any?) {
                presenter.driverDispatch()
            }
        })

        ObserverTools.getInstance().addObserver("DRAWER_CLOASE", object : ObserverCallBack{
            override fun onCall(s: String?, o: Any?) {
                if(drawer_layout.isDrawerOpen(Gravity.START)){
                    drawer_layout.closeDrawer(Gravity.START)
                }
            }

        })


        // Opens TransportDialog in a new task. The order's startOrder is converted to OrderMessage
        // by a Gson round trip: it is written to JSON and read back as OrderMessage, so only
        // fields with matching names carry over. A null orderItem gives a null startOrder, which
        // serializes to "null" and reads back as null.
        MessageCenter.addCallBack("BaseApplicationOrderTimeCallBack",object : MessageCallBack.OrderTimeCallBack{
            override fun onOrderReach(timeType: Int, orderItem: OrderItem?): Boolean {
                val intent = Intent(applicationContext,TransportDialog::class.java)
                intent.putExtra("orderMessage",Gson().fromJson(Gson().toJson(orderItem?.startOrder),OrderMessage::class.java))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                return false
            }
        })

        // Merged orders already arrive as an OrderMessage and go straight into
        // TransportMergeDialog.
        MessageCenter.addCallBack("BaseApplicationOrderTimeMergeReach",object : MessageCallBack.OrderTimeMergeReach{
            override fun onOrderMergeReach(timeType: Int, orderMessage: OrderMessage?): Boolean {
                val intent = Intent(applicationContext,TransportMergeDialog::class.java)
                intent.putExtra("orderMessage",orderMessage)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                return false
            }
        })

        // Carries no payload; every call opens DriverMoneyActivity in a new task.
        MessageCenter.addCallBack("BaseApplicationDrverMoneyCallBack",object : MessageCallBack.DriverMoneyCallBack{
            override fun onMessage(): Boolean {
                val intent = Intent(applicationContext,DriverMoneyActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
              return false
            }
        })


        // Resets only when there is no payload or when main_li.Onshow accepts the cancelled
        // orderId. A map with no "orderId" passes the text "null", because toString on a null
        // value gives that string. The reset matches the panels' onFinish and then also calls
        // main_li.restore().
        MessageCenter.addCallBack("BaseApplicationDriverOrderCancelCallBack",object :MessageCallBack.DriverOrderCancelCallBack{
            override fun onOrderCancel(textData: Map<String, Any>?): Boolean {
                if(textData == null || main_li.Onshow(textData["orderId"].toString())){
                    orderFinishSuccess()
                    mmkv.remove("LOCATION_FW_ID_FLAG")
                    main_left_tv.visibility = View.VISIBLE
                    title_tag.visibility = View.GONE
                    title_tv.visibility = View.VISIBLE
                    presenter.workStatus()
                    mmkv.putInt("leisureStatus",1)
                    main_li.restore()
                }
                return false
            }

        })


        // Returns at once when LoginActivity is already the top activity. Otherwise it logs the
        // user out, lets LoginActivity replace the whole task, shows the payload text if it is
        // non-empty and stops the socket. The payload must not be null.
        ObserverTools.getInstance().addObserver("APPLICATION_LOGINOUT_FLAG", object :ObserverCallBack{
            override fun onCall(s: String?, o: Any?) {
                if((application as BaseApplication).appDataGetUtil.topActivity is LoginActivity){return}
                User.getUser().exit()

                //强制返回登录界面
                val intent = Intent()
                intent.setClass(this@OtherMainActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                val text = o!!.toString()
                if(text.isNotEmpty()){
                    runOnUiThread { Toast.makeText(this@OtherMainActivity,text,Toast.LENGTH_SHORT).show() }
                }
                stopService(Intent(this@OtherMainActivity,SocketService::class.java))
            }

        })

    }

    // Only after ACCESS_FINE_LOCATION is granted does aMap get set, the location layer turn on
    // with a 5000 ms interval at zoom level 14, and AMAPLocationUtils start sending locations with
    // the notification icon. If the permission is denied, nothing happens and aMap stays null.
    fun initMap(){
        PermissionsUtil.requestPermission(applicationContext, object : PermissionListener{
            override fun permissionGranted(permission: Array<out String>) {
                aMap = main_map.map
                mUiSetting = aMap!!.uiSettings
                val myLocationStyle = MyLocationStyle()
                myLocationStyle.myLocationType(4)
                myLocationStyle.interval(5000)
                aMap?.myLocationStyle = myLocationStyle
                aMap?.isMyLocationEnabled = true
                aMap?.moveCamera(CameraUpdateFactory.zoomTo(14f))
                myLocationStyle.myLocationType(2)
                AMAPLocationUtils.getInstance().startLocationSend(application, R.drawable.ic_notification)
            }

            override fun permissionDenied(permission: Array<out String>) {}
        },Manifest.permission.ACCESS_FINE_LOCATION)
    }

    // Wires the menu button, drawer entries and title toggle. Each time the drawer opens, it asks
    // the presenter for a fresh snapshot. The dispatch switch ignores isChecked and only calls
    // presenter.driverDispatch().
    fun initViews(){
        main_left_tv.setOnClickListener {
            if(drawer_layout.isDrawerOpen(Gravity.START)){
                drawer_layout.closeDrawer(Gravity.START)
            }else{
                drawer_layout.openDrawer(Gravity.START)
            }
        }
        drawer_layout.addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerOpened(drawerView: View) { presenter.snapshotInfo() }

            override fun onDrawerClosed(drawerView: View) { }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) { }

            override fun onDrawerStateChanged(newState: Int) { }

        })
        drawer_car.setOnClickListener { openActivity(CarInfoActivity::class.java) }
        drawer_setting.setOnClickListener { openActivity(SettingActivity::class.java) }
        drawer_signin.setOnClickListener { openActivity(SigninActvitiy::class.java) }
        dispatch_swb.setOnCheckedChangeListener { view, isChecked -> presenter.driverDispatch() }
        money_li.setOnClickListener { openActivity(WalletActivity::class.java) }
        order_li.setOnClickListener { openActivity(WaybillListActivity::class.java) }
        server_other.setOnClickListener {
            val intent = Intent(this,WebActivity::class.java)
            intent.putExtra("uri","https://service.example/freight-h5/#/customservice?type=2")
            startActivity(intent)
        }
        main_sigin.setOnClickListener { presenter.signIn() }
        title_tv.setOnClickListener {
            // The toggle is driven only by the title text, so these literals must match the ones
            // set in onWorkSuccess and onWorkStopSuccess. This path starts or stops the socket
            // locally without calling the presenter or writing "leisureStatus".
            if(title_tv.text.equals("开始接单")){
                title_tv.text = "停止接单"
                // Here BaseApplication.isOpen is set true before starting the service and false
                // before stopping it. onWorkSuccess and onWorkStopSuccess do not change it.
                BaseApplication.isOpen = true
                startService(Intent(this, SocketService::class.java))
            }else if(title_tv.text.equals("停止接单")){
                title_tv.text = "开始接单"
                BaseApplication.isOpen = false
                stopService(Intent(this, SocketService::class.java))
            }
        }
        main_right_tv.setOnClickListener {
            AppUtils.callServicePhone(this)
        }
        // The gallery pick needs READ_EXTERNAL_STORAGE. On grant it starts ACTION_PICK on external
        // images with CODE, and the chosen image arrives in onActivityResult. On denial nothing
        // happens.
        head_iv.setOnClickListener {
            PermissionsUtil.requestPermission(applicationContext, object : PermissionListener{
                override fun permissionGranted(permission: Array<out String>) {
                    val intent = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, CODE)
                }

                override fun permissionDenied(permission: Array<out String>) {}
            },Manifest.permission.READ_EXTERNAL_STORAGE)

        }
        // Shows one drawable while the dialog is open and swaps in another when the dialog is
        // dismissed.
        test_iv.setOnClickListener {
            Glide.with(this).load(R.drawable.ic_right).into(test_iv)
            AlertDialog.Builder(thisActivity).setMessage("test").show().setOnDismissListener {
                Glide.with(this).load(R.drawable.ic_finish).into(test_iv)
            }
        }
        initUser()
    }

    // The head image URL is APIPublic.FILESERVER followed by the stored headPath, the same path
    // onActivityResult saves after an upload. With no userInfo, the header keeps its layout
    // defaults.
    fun initUser(){
        val user = User.getUser()
        val userInfo = user.userInfo
        if(userInfo!= null){

            Glide.with(applicationContext).load(APIPublic.FILESERVER+userInfo.headPath).into(head_iv)
            name_tv.text = userInfo.driverName.toString()
            phone_tv.text = userInfo.driverTelephone.toString()
        }
    }

    // resultCode is not checked; only a null data skips the upload. On success the picked local
    // uri is shown at once, and the first result's accessPath is saved as headPath, so the next
    // initUser loads it from the file server. results must hold at least one item.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE && data != null) {
            val uri = data.data
            ImageUpLoader.getInstance().updateUserHead(this , APIPublic.UPLOAD , uri  , object : ImageUpLoader.LoaderCallBack{
                override fun onSuccess(result: LoaderResult?) {
                    Glide.with(applicationContext).load(uri).into(head_iv)
                    val userInfo: UserDataDriver = User.getUser().userInfo
                    userInfo.headPath = (result?.results!![0]).accessPath
                    User.getUser().saveUserInfo(userInfo)
                }

                override fun onError() {

                }
            })
        }
    }

    // Closes the drawer if it is open. Otherwise it sends the user to the home screen instead of
    // calling super, so the activity is not finished and onDestroy does not stop SocketService.
    override fun onBackPressed() {
        if(drawer_layout.isDrawerOpen(Gravity.START)){
            drawer_layout.closeDrawer(Gravity.START)
        }else{
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        }
    }

    // Registers the only drive-route handler; bus, ride and walk results are ignored. Every result
    // closes the loading dialog and clears the map, so a failed search also removes the previous
    // route. On success it draws only the first path, with node markers hidden and a single-color
    // line, then zooms to fit it with no padding. A failure code is shown as a plain number in a
    // toast.
    private fun load() {
        routeSearch = RouteSearch(this)
        routeSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener{
            override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {
                cancleLoadingDialog()
                aMap?.clear()// 清理地图上的所有覆盖物
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result?.paths != null) {
                        if (result.paths.size > 0) {
                            mDriveRouteResult = result
                            val drivePath = mDriveRouteResult?.paths!![0]
                            val drivingRouteOverlay = DrivingRouteOverlay(
                                    thisApplication, aMap, drivePath,
                                    mDriveRouteResult?.startPos,
                                    mDriveRouteResult?.targetPos, null)
                            drivingRouteOverlay.setNodeIconVisibility(false)//设置节点marker是否显示
                            drivingRouteOverlay.setIsColorfulline(false)
                            drivingRouteOverlay.removeFromMap()
                            drivingRouteOverlay.addToMap(0)
                            drivingRouteOverlay.zoomToSpan(0, 0)
                        } else if (result.paths == null) {
                            showToast("没有结果")
                        }
                    } else {
                        showToast("没有结果")
                    }
                }else{
                    showToast(rCode.toString())
                }
            }
            override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {}
            override fun onRideRouteSearched(p0: RideRouteResult?, p1: Int) {}
            override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) {}
        })
    }

    // Forwards destroy to the map view, stops SocketService and clears MessageCenter callbacks
    // through removeCallBackAll.
    override fun onDestroy() {
        super.onDestroy()
        main_map.onDestroy()
        stopService(Intent(this, SocketService::class.java))
        MessageCenter.removeCallBackAll()
    }

    // The map view receives each lifecycle call of the activity, here and in onResume and
    // onSaveInstanceState.
    override fun onPause() {
        super.onPause()
        main_map.onPause()
    }

    override fun onResume() {
        super.onResume()
        main_map.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        main_map.onSaveInstanceState(outState)
    }


    // Sends an asynchronous drive query from AMAPLocationUtils' last location to the given point,
    // and the answer arrives in the handler set in load. It passes mode 0 with no waypoints, no
    // avoid areas and an empty avoid road. It needs routeSearch from load and a last location to
    // exist.
    fun showMap(endLa:Double,endLo:Double) {
        val location = AMAPLocationUtils.getInstance().lastLocation
        val start = LatLonPoint(location.latitude, location.longitude)
        val end = LatLonPoint(endLa,endLo)
        val fromAndTo = RouteSearch.FromAndTo(start, end)
        // 计算路线
        val driveRouteQuery = RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "")
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery)
    }
}
