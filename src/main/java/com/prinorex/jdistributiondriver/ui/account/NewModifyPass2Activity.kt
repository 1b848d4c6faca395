/*
 * Second step of a password change. It takes the "code" extra from the previous screen, checks the
 * two typed passwords, and passes them to NewModifyPassPresenter.SetPass along with the user's
 * loginName and the code. The presenter reports back through ModifyPassSync.onModifySuccess, which
 * opens RetrievePassActivity. An ObserverTools observer on NEWMODIFYPASSACTIVITY2_FLAG finishes
 * this screen when that flag is posted.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.account.entity.LoginParams
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver
import com.prinorex.jdistributiondriver.ui.account.imp.NewModifyPassPresenterImp
import com.prinorex.jdistributiondriver.ui.account.presenter.NewModifyPassPresenter
import com.prinorex.jdistributiondriver.ui.account.sync.ModifyPassSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.widget.PassView

class NewModifyPass2Activity: BaseActivity(), BaseActivity.DetailCallBack, ModifyPassSync {
    override fun onModifySuccess(loginParams: LoginParams?) {
        openActivity(RetrievePassActivity::class.java)
    }

    override fun onBack() {
        finish()
    }

    companion object {
        val NEWMODIFYPASSACTIVITY2_FLAG = "NEWMODIFYPASSACTIVITY2_FLAG"
    }

    lateinit var presenter: NewModifyPassPresenter;
    var code: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_pass2_newmodify,"修改密码",this)
        // The !! throws if the screen is started without extras; if the extras lack "code", code
        // stays null.
        code = intent.extras!!.getString("code");
        initViews()
    }

    private fun initViews()
    {
        val user = User.getUser().userInfo;
        // The presenter must be assigned before any click, because reading the lateinit field
        // unassigned throws.
        presenter = NewModifyPassPresenterImp(this)
        val ok_btn = findViewById<Button>(R.id.ok_btn2)
        ok_btn.setOnClickListener {
            //完成重置密码
            inputCheck(user)
        }

        ObserverTools.getInstance().addObserver(NEWMODIFYPASSACTIVITY2_FLAG, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                finish()
            }
        })


        // Each PassView is bound to one field: pass_isopen2_iv to the confirmation field
        // newmodify_pass1, and pass_isopen_iv to newmodify_pass.
        findViewById<PassView>(R.id.pass_isopen2_iv).setEditText(findViewById<EditText>(R.id.newmodify_pass1))
        findViewById<PassView>(R.id.pass_isopen_iv).setEditText(findViewById<EditText>(R.id.newmodify_pass))

        findViewById<PassView>(R.id.pass_isopen2_iv).setDark(true)
        findViewById<PassView>(R.id.pass_isopen_iv)?.setDark(true)
    }

    /**
     * The checks run in order and stop at the first failure, showing a toast: empty new password,
     * new password under 6 characters, empty confirmation, then a mismatch. For example, "12345"
     * fails the length check and the confirmation is never read, while "123456" typed twice
     * reaches SetPass. Only the first field is length-checked; the confirmation just has to equal
     * it.
     */
    private fun inputCheck(user: UserDataDriver) {
        //检查密码是否可用
        val passView = findViewById<EditText>(R.id.newmodify_pass)
        if(passView.text.isEmpty())
        {
            showToast("请输入新密码");
            return
        }
        if(passView.text.length<6)
        {
            showToast("密码不能少于六位")
            return;
        }
        val pass1 = findViewById<EditText>(R.id.newmodify_pass1)
        if(pass1.text.isEmpty())
        {
            showToast("请确认新密码")
            return
        }

        if(pass1.text.toString()==passView.text.toString())
        {
            presenter.SetPass(passView.text.toString(),pass1.text.toString(),user?.loginName,this.code)
        }
        else
        {
            showToast("两次密码不一致")
        }
    }
}
