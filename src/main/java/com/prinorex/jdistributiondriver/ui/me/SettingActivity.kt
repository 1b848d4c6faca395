/*
 * Settings screen offering logout, account security and the driver agreement page. initViews sets
 * the click handlers and registers two observers that close this page when a phone change or the
 * SETTINGACTIVITY_FLAG key is posted. Logout first asks for confirmation and then calls the
 * presenter, which reports back through onLoginOutSuccess. That method ends the user session,
 * stops the socket side, drops all observers and restarts at the login screen in a fresh task.
 */
package com.prinorex.jdistributiondriver.ui.me

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.app.BaseApplication
import com.prinorex.jdistributiondriver.socket.service.SocketService
import com.prinorex.jdistributiondriver.ui.account.AccountSecurityActivity
import com.prinorex.jdistributiondriver.ui.account.LoginActivity
import com.prinorex.jdistributiondriver.ui.account.ModifyPhoneActivity
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.prinorex.jdistributiondriver.ui.comm.WebActivity
import com.prinorex.jdistributiondriver.ui.me.imp.SettingPresenterImp
import com.prinorex.jdistributiondriver.ui.me.presenter.SettingPresenter
import com.prinorex.jdistributiondriver.ui.me.sync.SettingSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools

/**
 * 设置页面
 */
class SettingActivity : BaseActivity(), BaseActivity.DetailCallBack, SettingSync {

    companion object {
        /**
         * initViews registers an observer under this string that finishes the page, so any screen
         * posting this key closes Settings.
         */
        val SETTINGACTIVITY_FLAG = "MODIFYPASSACTIVITY_FLAG"
    }

    private lateinit var presenter: SettingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_setting, "设置", this)
        initViews()
    }

    override fun onBack() {
        finishActivity()
    }

    private fun initViews() {
        // The presenter is created before the click handlers are set because the logout dialog
        // calls it.
        presenter = SettingPresenterImp(this)
        findViewById<TextView>(R.id.exit_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AlertDialog.Builder(thisActivity)
                        .setMessage("确定要退出登录吗")
                        .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                // Only the positive button reaches the presenter, and the result
                                // arrives later in onLoginOutSuccess.
                                presenter.logout()
                            }
                        })
                        .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog!!.dismiss()
                            }
                        })
                        .show()
            }
        })
        findViewById<TextView>(R.id.account_security_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openActivity(AccountSecurityActivity::class.java)
            }
        })
        findViewById<TextView>(R.id.protocol_tv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var intent = Intent(this@SettingActivity,WebActivity::class.java)
                // The agreement page address is passed to WebActivity under the extra key "uri".
                intent.putExtra("uri","https://agreement-host.example/freight-h5/#/agreement/driver")
                startActivity(intent)
            }})
        // Both observers are added each time the page is created and are removed only by removeAll
        // during logout. Either one closes this page when its key is posted.
        ObserverTools.getInstance().addObserver(ModifyPhoneActivity.MODIFYPHONEACTIVITY_FLAG, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                finish()
            }
        })
        ObserverTools.getInstance().addObserver(SETTINGACTIVITY_FLAG, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                finish()
            }
        })
        // The version label is a fixed string and is not read from the installed package.
        findViewById<TextView>(R.id.version_tv).text="当前版本 v1.2.4"

    }

    override fun onLoginOutSuccess() {
        // The order of teardown matters here. The user exit and the isOpen flag come first, then
        // the socket and logout notifications go out while observers are still registered. Only
        // after that does removeAll drop every observer, so moving it earlier would leave those
        // posts with no one to receive them.
        User.getUser().exit()
        BaseApplication.isOpen=false
        ObserverTools.getInstance().postNotifications("NETTYSOCKET_STOPTAKING")
        ObserverTools.getInstance().postNotification("APPLICATION_LOGINOUT_FLAG", "")
        // The socket service is stopped through the application context kept in BaseApplication
        // rather than through this activity.
        stopService(Intent(BaseApplication.baceContext,SocketService::class.java))
        ObserverTools.getInstance().removeAll()
        var intent = Intent()
        intent.setClass(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, including this one,
        // so pressing back on the login screen cannot return to a logged-in page.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


}
