/*
 * First step of a password change. It shows the current user's loginName as the phone, offers a
 * confirm dialog to request a new code, and sends the phone and the typed code to
 * presenter.RealVerCode. When the presenter reports success through onModifySuccess, the code is
 * read from newmodify_code and passed as "code" to NewModifyPass2Activity. A notification posted
 * under NEWMODIFYPASSACTIVITY_FLAG through ObserverTools finishes this screen.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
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

class NewModifyPassActivity: BaseActivity(), BaseActivity.DetailCallBack, ModifyPassSync {

    override fun onModifySuccess(loginParams: LoginParams?) {
        //跳转设置新密码的界面
        val bnd = Bundle()
        // The "code" key must match the key NewModifyPass2Activity reads from its extras.
        bnd.putString("code",findViewById<EditText>(R.id.newmodify_code).text.toString())
        openActivity(NewModifyPass2Activity::class.java,bnd)
    }

    override fun onBack() {
        finish()
    }



    companion object
    {
        val NEWMODIFYPASSACTIVITY_FLAG  ="NEWMODIFYPASSACTIVITY_FLAG"
    }

    lateinit var presenter:NewModifyPassPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_pass_newmodify,"修改密码",this)

        initViews()
    }

    private fun initViews()
    {
        // The cast throws if userInfo is null or is not a UserDataDriver.
        val user = User.getUser().userInfo as UserDataDriver
        presenter = NewModifyPassPresenterImp(this)
        // This text is what ok_btn later reads back as the phone, so the number sent for
        // verification is the logged-in user's loginName.
        findViewById<TextView>(R.id.newmodify_phone).text = user.loginName

        val nocode_tv = findViewById<TextView>(R.id.newmodify_nocode)
        nocode_tv.setOnClickListener {
            //弹窗，确定重新发送验证码
            showDialog("重新发送验证码",user.loginName!!)
        }

        val ok_btn = findViewById<Button>(R.id.ok_btn)
        ok_btn.setOnClickListener {
            //判断是否对的上
            val phone = findViewById<TextView>(R.id.newmodify_phone).text.toString()
            val code  = findViewById<EditText>(R.id.newmodify_code).text.toString()
            presenter.RealVerCode(phone,code);
        }

        ObserverTools.getInstance().addObserver(NEWMODIFYPASSACTIVITY_FLAG, object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                finish()
            }
        })
    }

    /**
     * Only the positive button asks the presenter for a new code; the neutral button just
     * dismisses the dialog.
     */
    private fun showDialog(message: String, phone: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("确定") { dialog, _ ->
                presenter.getVerCode(phone)
                dialog.dismiss()
            }.setNeutralButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }
}
