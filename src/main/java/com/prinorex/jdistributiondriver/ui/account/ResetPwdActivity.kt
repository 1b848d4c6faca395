/*
 * Resets a forgotten password. Tapping code_tv asks ResetPwdPresenterImp for a verification code
 * for the typed phone, and ok_btn sends the phone, the code and both password fields to
 * resetPassword. When the presenter reports onCodeSuccess, a 60-second MyCount timer disables
 * code_tv and shows the seconds left, then enables it again when the timer finishes.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.account.imp.ResetPwdPresenterImp
import com.prinorex.jdistributiondriver.ui.account.sync.ResetPwdSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.widget.PassView

/**
 * 重置密码
 */
class ResetPwdActivity : BaseActivity(),BaseActivity.DetailCallBack,ResetPwdSync {
    override fun onCodeSuccess() {
        MyCount(60000,1000).start();
    }

    override fun onBack() {
        finishActivity()
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // The soft input mode is set before super.onCreate and before the content view, so the
        // window pans instead of resizing when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)

        setContentViewForDetail(R.layout.activity_resetpwd,"重置密码",this)

        initViews()
    }

    private fun initViews()
    {
        // The presenter is a local variable, reachable only through the two click listeners that
        // capture it.
        val presenter = ResetPwdPresenterImp(this);
        findViewById<TextView>(R.id.code_tv).setOnClickListener {
            presenter.getVerCode(findViewById<EditText>(R.id.phone_et).text.toString())
        }
        findViewById<Button>(R.id.ok_btn).setOnClickListener {
            presenter.resetPassword(findViewById<EditText>(R.id.phone_et).text.toString(),
                findViewById<EditText>(R.id.vercode_et).text.toString(),
                findViewById<EditText>(R.id.passwd_et).text.toString(),
                findViewById<EditText>(R.id.pass2_et).text.toString())
        }

        // Each PassView is bound to one password field: pass_isopen_iv to passwd_et, and
        // pass2_isopen_iv to pass2_et.
        findViewById<PassView>(R.id.pass_isopen_iv).setEditText(findViewById<EditText>(R.id.passwd_et))
        findViewById<PassView>(R.id.pass2_isopen_iv).setEditText(findViewById<EditText>(R.id.pass2_et))
        findViewById<PassView>(R.id.pass_isopen_iv).setDark(true)
        findViewById<PassView>(R.id.pass2_isopen_iv).setDark(true)

    }


    /**
     * 自动倒计时类
     */
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            findViewById<TextView>(R.id.code_tv).isEnabled = true;
            findViewById<TextView>(R.id.code_tv).text = "重新发送"
        }

        /**
         * The seconds shown use integer division, so the remainder is dropped; for example, 42500
         * ms left shows 42.
         */
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.code_tv).isEnabled=false;
            findViewById<TextView>(R.id.code_tv).text = "("+millisUntilFinished / 1000 + ")秒后重新发送"
        }
    }
}
