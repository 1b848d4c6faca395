/*
 * Collects the details for binding a new bank card, checks them when the next button is pressed,
 * and passes them to NewBankNextActivity. A presenter loads the issuing-bank list when the screen
 * opens and looks up the card's issuer once six digits are typed. Its results come back through
 * showBankList and showVerBank. The one shared params object is filled in stages: bankId is set by
 * showVerBank or the BANK_FLAG observer, and the remaining fields are set by buildParams. An
 * APIPublic.BANKCARD_UNBIND notification closes the screen.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.comm.WebActivity
import com.prinorex.jdistributiondriver.ui.wallet.entity.BankItem
import com.prinorex.jdistributiondriver.ui.wallet.entity.BankcardParams
import com.prinorex.jdistributiondriver.ui.wallet.entity.VerBankItem
import com.prinorex.jdistributiondriver.ui.wallet.imp.NewBankCardPresenterImp
import com.prinorex.jdistributiondriver.ui.wallet.presenter.NewBankCardPresenter
import com.prinorex.jdistributiondriver.ui.wallet.sync.NewBankCardSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.config.APIPublic
import com.rennolio.commlib.utils.AppUtils
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools

class NewBankCardActivity : BaseActivity(), BaseActivity.DetailCallBack, NewBankCardSync {
    override fun onCodeSuccess() {}

    companion object {
        /**
         * Key for the notification that carries the chosen bank. The handler here casts its
         * payload to BankItem.BankEntity, so anything that posts under this key must send that
         * type.
         */
        val BANK_FLAG = "NEWBANKCARDACTIVITY_BANK_FLAG"
    }

    lateinit var presenter: NewBankCardPresenter
    lateinit var params: BankcardParams
    /**
     * Reading this before showBankList has run throws, which is why the issuer click checks
     * bankListFlag first.
     */
    lateinit var bankItemList: ArrayList<BankItem>
    /**
     * Set to true only in showBankList, once bankItemList holds a value.
     */
    var bankListFlag = false
    override fun onBack() {
        finishActivity()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_bank_new, "填写银行卡信息", this)
        initViews()
    }

    private fun initViews() {
        params = BankcardParams()
        presenter = NewBankCardPresenterImp(this)
        // Passing true marks this as the prefetch, so showBankList stores the list without opening
        // the picker.
        presenter.getBankList(true)

        findViewById<Button>(R.id.next_btn).setOnClickListener {
            // This local shadows the field, but it is the same object, because buildParams fills
            // and returns the field.
            val params = buildParams()
            if (params.bcardOwner.isEmpty()) {
                showToast("请输入持卡人姓名")
                return@setOnClickListener
            }
            if (params.bcardNum.isEmpty()) {
                showToast("请输入银行卡号")
                return@setOnClickListener
            }
            if (params.issuingBank.isEmpty()) {
                showToast("请选择发卡行")
                return@setOnClickListener
            }
            if (params.tel.isEmpty()) {
                showToast("请输入手机号")
                return@setOnClickListener
            }
            // Only the length is checked: a 10-digit number is rejected, while 11 characters of
            // any kind pass this check.
            if (params.tel.length != 11) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (!params.isAgree) {
                showToast("请阅读并同意用户协议")
                return@setOnClickListener
            }
            val intent = Intent(thisActivity, NewBankNextActivity::class.java)
            intent.putExtra("params", params)
            startActivity(intent)
        }
        // If the prefetch has not returned yet, a loading dialog is shown and the list is
        // requested with false. showBankList then closes the dialog and opens the picker once the
        // list arrives.
        findViewById<LinearLayout>(R.id.issuer_li).setOnClickListener {
            if (bankListFlag) {
                val intent = Intent(thisActivity, BankListActivity::class.java)
                intent.putParcelableArrayListExtra("list", bankItemList)
                startActivity(intent)
            } else {
                showLoadingDialog("正在加载...")
                presenter.getBankList(false)
            }
        }
        findViewById<ImageView>(R.id.tip_iv).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("手机号说明")
                .setMessage("银行预留的手机号是办理该银行卡时所填写的手机号码。没有预留、手机号忘记或者已停用，请联系银行客服更新处理。")
                .setPositiveButton(AppUtils.getColorText("知道了", Color.RED)) { dialog,
                                                                                which ->
                    dialog.dismiss()
                }
                .show()

        }
        findViewById<TextView>(R.id.userAgreement_tv).setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("uri", "https://agreement.example/freight-h5/#/agreement/bindcard")
            startActivity(intent)
        }
        // When a bank is picked, the visible issuer text and params.bankId are set together, so
        // the label and the id stay in step.
        ObserverTools.getInstance().addObserver(BANK_FLAG, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                val entity = obj as BankItem.BankEntity
                findViewById<TextView>(R.id.issuer_et).setText(entity.bankName)
                params.bankId = entity.bankId
            }
        })
        ObserverTools.getInstance().addObserver(APIPublic.BANKCARD_UNBIND, object :
            ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                finish()
            }
        })
        findViewById<EditText>(R.id.cardnum_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The lookup runs only when the text length is exactly 6. Typing the sixth digit
            // triggers it, but a paste that jumps from 0 to 16 characters does not. Clearing the
            // field resets both the issuer text and bankId.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length == 6) {
                    presenter.verBankCardNum(findViewById<EditText>(R.id.cardnum_et).text.toString())
                }
                if (s != null && s.length == 0) {
                    findViewById<TextView>(R.id.issuer_et).setText("")
                    params.bankId = ""
                }
            }
        })
    }

    /**
     * When data is null, the issuer text is cleared and params.bankId becomes null.
     */
    override fun showVerBank(data: VerBankItem?) {
        findViewById<TextView>(R.id.issuer_et).setText(data?.bankName)
        params.bankId = data?.bankId
    }


    override fun onSubmitSuccess(
        result: Any
    ) {
        super.onSubmitSuccess(result)
    }

    override fun showBankList(
        bankItemList: List<BankItem>?,
        isFirst: Boolean
    ) {
        // The cast and !! throw if the presenter passes null, or a list that is not an ArrayList.
        // Setting the flag only after the assignment keeps the issuer click from reading an unset
        // list.
        this.bankItemList = (bankItemList as ArrayList<BankItem>?)!!
        bankListFlag = true
        cancleLoadingDialog()
        if (!isFirst) {
            val intent = Intent(thisActivity, BankListActivity::class.java)
            intent.putParcelableArrayListExtra("list", this.bankItemList)
            startActivity(intent)
        }
    }

    /**
     * bankId is not set here; it is already in params from the earlier callbacks. issuingBank is
     * read from the displayed issuer label, so the issuer check on the next button tests that
     * text. bcardType is always "1".
     */
    private fun buildParams(): BankcardParams {
        params.bcardOwner = findViewById<EditText>(R.id.name_et).text.toString()
        params.bcardNum = findViewById<EditText>(R.id.cardnum_et).text.toString()
        params.issuingBank = findViewById<TextView>(R.id.issuer_et).text.toString()
        params.tel = findViewById<EditText>(R.id.phone_et).text.toString()
        params.bcardType = "1"
        params.isAgree = findViewById<CheckBox>(R.id.userAgreement_cb).isChecked

        return params

    }


}
