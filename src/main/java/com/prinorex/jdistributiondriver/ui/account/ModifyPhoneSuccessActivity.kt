/*
 * Shows the confirmation screen after a phone number change. It reads the new number from the
 * "phone" intent extra and puts it into a sentence in newphone_tv. The finish button posts
 * ModifyPhoneActivity.MODIFYPHONEACTIVITY_FLAG through ObserverTools and then closes this screen.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.os.Bundle
import android.widget.TextView
import android.widget.Button
import com.prinorex.jdistributiondriver.R
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverTools

class ModifyPhoneSuccessActivity: BaseActivity(), BaseActivity.DetailCallBack {
    override fun onBack() {
        finish()
    }

    var newPhone: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_modifyphone_success,"修改成功",this)

        initViews()
    }

    private fun initViews()
    {
        newPhone = intent.getStringExtra("phone")

        val phone_tv = findViewById<TextView>(R.id.newphone_tv)
        phone_tv.text  = "您可以使用"+newPhone+"来找回密码和身份验证."
        val finish_btn = findViewById<Button>(R.id.finish_btn)
        finish_btn.setOnClickListener {
            // The flag is posted before finish(), so observers registered under it are notified
            // while this screen still exists.
            ObserverTools.getInstance().postNotification(ModifyPhoneActivity.MODIFYPHONEACTIVITY_FLAG);
            finish()
        }
    }
}
