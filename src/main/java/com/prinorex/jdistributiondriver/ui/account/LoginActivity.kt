/*
 * Signs a driver in and routes the session by account type. The screen prefills the saved login
 * name. The login button, the reset-password notification and the registration notification either
 * feed credentials to the presenter or put a name into the user field. The presenter reports back
 * through onLoginSuccess, which stores the user data. Only for user type 3 does it also record the
 * login, replace the task with the group main screen and start the socket service; any other type
 * just shows a toast.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.socket.service.SocketService
import com.prinorex.jdistributiondriver.ui.account.entity.LoginParams
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.prinorex.jdistributiondriver.ui.account.entity.UserDataDriver
import com.prinorex.jdistributiondriver.ui.account.imp.LoginPresenterImp
import com.prinorex.jdistributiondriver.ui.account.presenter.LoginPresenter
import com.prinorex.jdistributiondriver.ui.account.sync.LoginSync
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.widget.PassView

class LoginActivity : BaseActivity(), LoginSync {

    /**
     * Created in initViews before any listener or observer is registered; every login path calls
     * it, so touching it earlier would throw an uninitialized-property error.
     */
    lateinit var presenter : LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pans the window when the soft keyboard opens so the focused field stays visible; set
        // before super.onCreate and the content view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)//键盘弹出自动上移
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initViews()
    }

    private fun initViews() {

        findViewById<TextView>(R.id.version_tv).text = "当前版本 v1.2.4"//显示版本号

        // Prefills the user field with the last saved login name, which onLoginSuccess writes only
        // for group accounts.
        findViewById<EditText>(R.id.user_et).setText(User.getUser().getLoginName())
        presenter = LoginPresenterImp(this)

        findViewById<Button>(R.id.login_btn).setOnClickListener(object : View.OnClickListener {//登录
            override fun onClick(v: View?) {
                val u = findViewById<EditText>(R.id.user_et).text.toString()
                val p = findViewById<EditText>(R.id.passwd_et).text.toString()
                presenter.login(u, p)
            }
        })

        // The third-party binding entry is hidden, so the listener below fires only once the view
        // is made visible again.
        findViewById<TextView>(R.id.login_bind_1_tv).visibility = View.GONE
        findViewById<TextView>(R.id.login_bind_1_tv).setOnClickListener(object : View.OnClickListener {//第三方登录
            override fun onClick(v: View?) {
                openActivity(OtherBindActivity::class.java)
            }
        })

        findViewById<TextView>(R.id.login_passlost_tv).setOnClickListener(object : View.OnClickListener {//忘记登录密码
            override fun onClick(v: View?) {
                openActivity(ResetPwdActivity::class.java)
            }
        })


        // Reset-password screens post new credentials under this key; the payload must be a
        // LoginParams or the cast throws, and login runs straight away with the new password.
        ObserverTools.getInstance().addObserver(
            "RESETPWDACTIVITY_FLAG",
            object : ObserverCallBack {
                override fun onCall(name: String?, obj: Any?) {
                    var loginParams : LoginParams = obj as LoginParams
                    presenter.login(loginParams.user, loginParams.pass)
                }
            })

        ObserverTools.getInstance().addObserver(
            "REGISTER_DRIVER_FLAG",
            object : ObserverCallBack {
                override fun onCall(name: String?, obj: Any?) {
                    // Posted to the UI thread because the callback writes to a view.
                    runOnUiThread(object : java.lang.Runnable {
                        override fun run() {
                            findViewById<EditText>(R.id.user_et).setText(obj as String)
                        }
                    })

                }
            })

        findViewById<PassView>(R.id.pass_isopen_iv).setEditText(findViewById(R.id.passwd_et))
    }

    override fun onLoginSuccess(data: UserDataDriver?) {
        User.getUser().saveUserInfo(data)

        // Null data yields a null type and falls to the else branch, as does any type other than
        // 3.
        if (data?.getUserType() == 3) {//车队
            User.getUser().saveLoginName(findViewById<EditText>(R.id.user_et).text.toString())
            User.getUser().saveLoginStatus(true)
            User.getUser().saveLoginType("GROUP")
            var intent : Intent = Intent(this, GroupMainActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the login screen and everything under it, so Back
            // from the group screen cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            // The socket service starts only after a successful group login, once the login status
            // is saved.
            startService(Intent(applicationContext, SocketService::class.java))//启动SocketService服务
            finishActivity()

        } else {//未知用户类型
            showToast("未知用户类型")
        }


    }

}
