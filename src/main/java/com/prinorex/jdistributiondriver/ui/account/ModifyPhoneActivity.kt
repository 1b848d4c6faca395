/*
 * Changes the driver's phone number after SMS verification. Tapping the code text asks the
 * presenter for a code for the typed number. A successful send starts a 60-second countdown that
 * disables resending, and the OK button submits number and code together. On success the submitted
 * number, kept in newPhone, is passed to ModifyPhoneSuccessActivity, and a notification under
 * MODIFYPHONEACTIVITY_FLAG closes this screen.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.account.imp.ModifyPhonePresenterImp
import com.prinorex.jdistributiondriver.ui.account.presenter.ModifyPhonePresenter
import com.prinorex.jdistributiondriver.ui.account.sync.ModifyPhoneSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools

class ModifyPhoneActivity : BaseActivity(), BaseActivity.DetailCallBack,
    ModifyPhoneSync {

    lateinit var presenter: ModifyPhonePresenter
    /**
     * Number submitted with the last OK tap; empty until then, and sent as the phone extra on
     * success.
     */
    var newPhone : String = ""

    companion object {
        val MODIFYPHONEACTIVITY_FLAG: String = "MODIFYPHONEACTIVITY_FLAG"
    }

    override fun onCodeSuccess() {
        // 60 000 ms in total with a tick every 1 000 ms.
        MyCount(60 * 1000, 1000).start()
    }

    override fun onBack() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_modify_phone, "修改手机", this)
        initViews()
    }

    private fun initViews() {
        presenter = ModifyPhonePresenterImp(this)

        findViewById<TextView>(R.id.code_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.getVerCode(findViewById<EditText>(R.id.phone_et).text.toString())
            }
        })
        findViewById<Button>(R.id.ok_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.modifyTele(
                    findViewById<EditText>(R.id.phone_et).text.toString(),
                    findViewById<EditText>(R.id.code_et).text.toString()
                )
                // Holds the same text just passed to modifyTele.
                newPhone = findViewById<EditText>(R.id.phone_et).text.toString()
            }
        })

        ObserverTools.getInstance().addObserver(MODIFYPHONEACTIVITY_FLAG, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                finish()
            }
        })
    }

    override fun onModifySuccess() {
        var intent : Intent = Intent(thisActivity, ModifyPhoneSuccessActivity::class.java)
        // The success screen reads the number under the key phone.
        intent.putExtra("phone", newPhone)
        startActivity(intent)
    }

    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Re-enables the code view once the countdown ends and offers a resend.
         */
        override fun onFinish() {
            findViewById<TextView>(R.id.code_tv).isEnabled = true
            findViewById<TextView>(R.id.code_tv).setText("重新发送")
        }

        /**
         * Disables the code view on every tick and shows whole seconds left; 59 500 ms remaining
         * shows 59 because of integer division.
         */
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.code_tv).isEnabled = false
            findViewById<TextView>(R.id.code_tv).setText("(" + millisUntilFinished / 1000 + ")秒后重新发送")
        }
    }
}
