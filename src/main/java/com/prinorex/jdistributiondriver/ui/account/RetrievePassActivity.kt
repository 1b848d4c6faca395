/*
 * Shows the screen that closes the password-change flow. The detail-bar back action, the system
 * back key and the finish button all run the same exit routine. That routine posts close
 * notifications through ObserverTools to the earlier flow screens and the drawer, then finishes
 * this activity.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.os.Bundle
import android.widget.Button

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.me.SettingActivity
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverTools

class RetrievePassActivity : BaseActivity(),BaseActivity.DetailCallBack{
    override fun onBack() {
        onBacks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the DetailCallBack lets the detail layout's back action reach onBack, so
        // it takes the same exit path.
        setContentViewForDetail(R.layout.activity_retrievepass,"修改密码",this)
        initViews()
    }
    /**
     * Overriding system back stops a plain finish() from leaving the earlier flow screens open.
     */
    override fun onBackPressed() {
        onBacks()
    }


    private fun initViews() {
        findViewById<Button>(R.id.finish_btn).setOnClickListener {
            onBacks()

        }
    }

    // Notifies the password and settings screens to close, then finishes this one
    private fun onBacks() {
        ObserverTools.getInstance().postNotification(NewModifyPassActivity.NEWMODIFYPASSACTIVITY_FLAG)
        ObserverTools.getInstance().postNotification(NewModifyPass2Activity.NEWMODIFYPASSACTIVITY2_FLAG)
        ObserverTools.getInstance().postNotification(ModifyPassActivity.MODIFYPASSACTIVITY)
        ObserverTools.getInstance().postNotification(AccountSecurityActivity.ACCOUNTSECURITYACTIVITY_FLAG)
        ObserverTools.getInstance().postNotification(SettingActivity.SETTINGACTIVITY_FLAG)
        // This key is a literal rather than a companion constant, so only observers using this
        // exact spelling receive it.
        ObserverTools.getInstance().postNotification("DRAWER_CLOASE")
        finish()
    }

    companion object {
         val MODIFYPASSACTIVITY = "MODIFYPASSACTIVITY_FLAG"
    }

}
