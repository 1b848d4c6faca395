/*
 * Shows the signed-in driver's phone number, read from User.getUser().userInfo, and opens the
 * phone and password change screens from two rows. It also subscribes to two ObserverTools
 * notifications. "MODIFYMOBILEPHONENUMBER" re-reads the user and rewrites the phone text, and
 * ACCOUNTSECURITYACTIVITY_FLAG closes the screen.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools

/**
 * 账户安全
 */
class AccountSecurityActivity : BaseActivity(), BaseActivity.DetailCallBack {

    override fun onBack() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the DetailCallBack routes the header's back action to onBack, which
        // calls finishActivity.
        setContentViewForDetail(R.layout.activity_account_security, "账户与安全", this)

        initViews()
    }

    private fun initViews() {
        val user = User.getUser()
        val userInfo: UserDataDriver = user.userInfo

        val phoneTv = findViewById<TextView>(R.id.phone_tv)
        phoneTv.text = userInfo.driverTelephone

        findViewById<LinearLayout>(R.id.phone_li).setOnClickListener {
            openActivity(ModifyPhoneActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.pass_li).setOnClickListener {
            openActivity(ModifyPassActivity::class.java)
        }
        ObserverTools.getInstance().addObserver("MODIFYMOBILEPHONENUMBER", object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                // The user is fetched again rather than reusing the value captured above, so the
                // number changed elsewhere is the one shown.
                val user = User.getUser()
                val userInfo: UserDataDriver = user.userInfo

                val phoneTv = findViewById<TextView>(R.id.phone_tv)
                phoneTv.text = userInfo.driverTelephone
            }
        })
        ObserverTools.getInstance().addObserver(ACCOUNTSECURITYACTIVITY_FLAG, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                finish()
            }
        })


    }

    companion object {
        /**
         * The finishing observer is keyed by this exact string, so a post under the same text
         * closes the screen.
         */
        val ACCOUNTSECURITYACTIVITY_FLAG: String = "MODIFYPASSACTIVITY_FLAG"
    }


}
