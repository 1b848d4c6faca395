/*
 * Lets a driver change the password using the old one, or recover it by SMS code. The confirm
 * button hands the old, new and repeated password to the presenter. The forgotten-password link
 * opens a dialog whose three buttons are dispatched by this activity's own onClick. That dialog is
 * kept in the Dialog field so each button can dismiss it. A presenter success opens
 * RetrievePassActivity, and a notification under MODIFYPASSACTIVITY_FLAG closes this screen.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.account.entity.LoginParams
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.prinorex.jdistributiondriver.ui.account.imp.ModifyPassPresenterImp
import com.prinorex.jdistributiondriver.ui.account.presenter.ModifyPassPresenter
import com.prinorex.jdistributiondriver.ui.account.sync.ModifyPassSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.widget.PassView

class ModifyPassActivity : BaseActivity(), BaseActivity.DetailCallBack,
    ModifyPassSync, View.OnClickListener {

    lateinit var presenter: ModifyPassPresenter
    /**
     * Holds the dialog last shown by showDialog; each call replaces it, and onClick dismisses
     * whatever it holds.
     */
    var Dialog: AlertDialog? = null

    companion object {
        /**
         * Key other screens notify to close this one; the observer registered in initViews reacts
         * with finish().
         */
        val MODIFYPASSACTIVITY: String = "MODIFYPASSACTIVITY_FLAG"
    }

    override fun onBack() {
        finishActivity()
    }

    /**
     * The returned LoginParams is not used; success only moves on to RetrievePassActivity.
     */
    override fun onModifySuccess(loginParams: LoginParams?) {
        openActivity(RetrievePassActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_pass_modify, "修改密码", this)
        initViews()
    }

    private fun initViews() {
        presenter = ModifyPassPresenterImp(this)
        findViewById<Button>(R.id.ok_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var oldPwd = findViewById<EditText>(R.id.passwd_old_et).text.toString()
                var newPwd = findViewById<EditText>(R.id.passwd_new_et).text.toString()
                var newCPwd = findViewById<EditText>(R.id.passwd_new_2_et).text.toString()
                // All three fields are passed exactly as typed with no checks here, so any test
                // for empty or mismatched input happens past this call.
                presenter.modifyPwd(oldPwd, newPwd, newCPwd)
            }
        })
        findViewById<TextView>(R.id.lose_pass).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The stored driver telephone is appended to this prompt inside showDialog.
                showDialog("您可以通过短信验证码重置集速运密码。即将发送验证码到")
            }
        })

        ObserverTools.getInstance().addObserver(MODIFYPASSACTIVITY, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                finish()
            }
        })

        findViewById<PassView>(R.id.pass_isopen_iv).setDark(true)
        findViewById<PassView>(R.id.pass2_isopen_iv).setDark(true)
        findViewById<PassView>(R.id.pass3_isopen_iv).setDark(true)
        // Each toggle is bound to one field: the first to the new password, the second to its
        // repeat, the third to the old password.
        findViewById<PassView>(R.id.pass_isopen_iv).setEditText(findViewById(R.id.passwd_new_et))
        findViewById<PassView>(R.id.pass2_isopen_iv).setEditText(findViewById(R.id.passwd_new_2_et))
        findViewById<PassView>(R.id.pass3_isopen_iv).setEditText(findViewById(R.id.passwd_old_et))
    }

    private fun showDialog(message : String){
        var context = this@ModifyPassActivity
        var view : View = View.inflate(context, R.layout.dialog_code, null)
        var dialog_message : TextView? = view.findViewById(R.id.dialog_message)
        var dialog_sure : TextView = view.findViewById(R.id.dialog_sure)
        var dialog_cancel : TextView = view.findViewById(R.id.dialog_cancel)
        var dialog_replacephone : TextView = view.findViewById(R.id.dialog_replacephone)
        // The activity itself handles all three buttons, so their ids must match the branches in
        // onClick.
        dialog_sure.setOnClickListener(this)
        dialog_cancel.setOnClickListener(this)
        dialog_replacephone.setOnClickListener(this)
        // The ?. skips setting the message if the inflated layout has no such view.
        dialog_message?.setText(message + User.getUser().getUserInfo().getDriverTelephone())
        Dialog = AlertDialog.Builder(context)
            .setView(view)
            .show()
    }

    override fun onClick(v: View?) {
        // A null view makes the !! throw; ids not listed are ignored.
        when(v?.id!!){
            R.id.dialog_cancel->{
                Dialog?.dismiss()
            }
            R.id.dialog_replacephone ->{
                openActivity(ModifyPhoneActivity::class.java)
                Dialog?.dismiss()
            }
            R.id.dialog_sure->{
                // The code is requested for the stored telephone and the next screen opens right
                // away, without waiting for the request's result.
                presenter.getVerCode(User.getUser().getUserInfo().getDriverTelephone())
                openActivity(NewModifyPassActivity::class.java)
                Dialog?.dismiss()
            }
        }
    }
}
