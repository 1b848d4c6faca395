/*
 * Second step of adding a bank card: it shows the phone number from the "params" extra, lets the
 * user request an SMS code, and submits the card with the entered code through the presenter. The
 * presenter answers through the NewBankCardSync callbacks. onCodeSuccess starts a 60-second
 * countdown on the resend link, and onSubmitSuccess opens the success screen and closes this one.
 * The BankcardParams read in initViews is the shared state, and each submit path writes verCode
 * into it before calling addBankcard.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.wallet.entity.BankItem
import com.prinorex.jdistributiondriver.ui.wallet.entity.BankcardParams
import com.prinorex.jdistributiondriver.ui.wallet.entity.VerBankItem
import com.prinorex.jdistributiondriver.ui.wallet.imp.NewBankCardPresenterImp
import com.prinorex.jdistributiondriver.ui.wallet.presenter.NewBankCardPresenter
import com.prinorex.jdistributiondriver.ui.wallet.sync.NewBankCardSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.AppUtils

/**
 * 获取输入信息下一步
 */
class NewBankNextActivity : BaseActivity(), BaseActivity.DetailCallBack, NewBankCardSync {


    override fun onBack() {
        finish()
    }

    /**
     * Created in initViews with this activity as its callback target; every click handler relies
     * on it being set first.
     */
    lateinit var presenter: NewBankCardPresenter
    lateinit var params: BankcardParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_newbank_new, "验证手机号", this)
        initViews()
    }

    private fun initViews() {

        presenter = NewBankCardPresenterImp(this)
        // A missing or differently typed "params" extra makes this non-null cast throw, so the
        // caller must supply a BankcardParams.
        params = intent.getParcelableExtra<Parcelable>("params") as BankcardParams
        findViewById<TextView>(R.id.phone_tv).text = params.tel
        findViewById<Button>(R.id.ok_btn).setOnClickListener {
            // Only an empty field is rejected here; the code's length is not checked before
            // submitting.
            if (findViewById<EditText>(R.id.verification_tv).text.toString().length == 0) {
                showToast("请输入验证码")
            } else {
                params.verCode = findViewById<EditText>(R.id.verification_tv).text.toString()
                presenter.addBankcard(params)
            }
        }

        findViewById<TextView>(R.id.send_ver_tv).setOnClickListener {

            presenter.verCode(params.tel)

        }

        findViewById<EditText>(R.id.verification_tv).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Submits automatically once the field holds exactly six characters, for example on
            // typing the sixth digit; the same params object is reused, so verCode is overwritten
            // on each submit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null)
                    if (s!!.length == 6) {
                        params.verCode = findViewById<EditText>(R.id.verification_tv).text.toString()
                        presenter.addBankcard(params)
                    }
            }

        })



        findViewById<TextView>(R.id.verification_no).setOnClickListener {
            AlertDialog.Builder(thisActivity)
                    .setMessage("\n验证码发送至你的银行预留手机号\n1. 请确认当前是否使用银行预留的手机号\n2. 请检查短信是否被手机安全软件拦截\n\n3. 若预留手机号已停用，请联系银行客服咨询\n4. 获取更多帮助，请拨打客服电话\n\n")
                    .setTitle("收不到验证码")
                    .setPositiveButton(AppUtils.getColorText("知道了", Color.parseColor("#F04844"))) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
        }


    }


    /**
     * Inner so it can reach the activity's views. With onCodeSuccess's 60000 ms total and 1000 ms
     * step, each tick shows millisUntilFinished divided by 1000 in whole seconds (59999 ms shows
     * 59) while the resend link stays disabled.
     */
    inner class MyCount constructor(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.send_ver_tv).setEnabled(false)
            findViewById<TextView>(R.id.send_ver_tv).setText("(" + millisUntilFinished / 1000 + ")秒后重新发送")
        }

        /**
         * Re-enabling the link lets the user call presenter.verCode again.
         */
        override fun onFinish() {
            findViewById<TextView>(R.id.send_ver_tv).setEnabled(true)
            findViewById<TextView>(R.id.send_ver_tv).setText("重新发送")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun showBankList(bankItemList: List<BankItem>?, isFirst: Boolean) {

    }

    /**
     * Started only after the presenter reports that the code was sent, so a failed request leaves
     * the resend link enabled.
     */
    override fun onCodeSuccess() {
        MyCount(60 * 1000, 1000).start()
    }

    override fun onSubmitSuccess(result: Any) {
        super.onSubmitSuccess(result)
        // Finishing after opening the success screen keeps this step out of the back stack.
        openActivity(NewBankSuccessActivity::class.java)
        finish()
    }

    override fun showVerBank(data: VerBankItem?) {

    }


}
