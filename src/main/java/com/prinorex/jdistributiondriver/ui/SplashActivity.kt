/*
 * Shows the splash screen, hides version_li and requests the remote URL through AppUtils with
 * fixed arguments. On success, load waits one second and then routes by login state. A logged-in
 * user goes to a main screen chosen by loginType, and GROUP also starts SocketService; anyone else
 * goes to login. load is internal so VersionClickListener can resume the same flow.
 */
package com.prinorex.jdistributiondriver.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.socket.service.SocketService
import com.prinorex.jdistributiondriver.ui.account.LoginActivity
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity
import com.prinorex.jdistributiondriver.ui.mainother.OtherMainActivity
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.AppUtils
import kotlinx.android.synthetic.main.activity_splash.*
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadUrl()
    }

    private fun loadUrl() {
        version_li.setVisibility(View.GONE)
        AppUtils.getRemoteUrl("2", 26, object : AppUtils.OnRemoteUrlListener {
            override fun onSuccess() {
                load()
            }

            override fun onError() {
            }
        })
    }

    internal fun load() {
        // run executes on the Timer's background thread after 1000 ms.
        Timer().schedule(object : TimerTask() {
            public override fun run() {
                if (User.getUser().isLogin) {
                    // The login type must match "OTHER" or "GROUP" exactly; any other value only
                    // shows a toast.
                    when (User.getUser().loginType!!) {
                        "OTHER" -> startActivity(Intent(applicationContext, OtherMainActivity::class.java))
                        "GROUP" -> {
                            startActivity(Intent(applicationContext, GroupMainActivity::class.java))
                            startService(Intent(applicationContext, SocketService::class.java))
                        }
                        else -> showToast("未知类型")
                    }
                    // Finishes in every branch, including an unknown type, so the splash cannot be
                    // reached again with back.
                    finish()
                } else {
                    startActivity(Intent(applicationContext, LoginActivity::class.java))
                    finish()
                }
            }
        }, 1000)
    }
}
