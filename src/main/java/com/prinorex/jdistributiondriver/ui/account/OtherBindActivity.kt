/*
 * Collects a driver's registration details and four photos, checks them, and passes the filled
 * BindEntity on to BindCarActivity. Tapping a photo slot offers camera or gallery, and the slot's
 * request code goes through the presenter's upload and comes back in onUpImageSuccess, which shows
 * the image and stores the returned access path on bind. The code button asks the presenter for a
 * verification code once the phone number passes PhoneTools.isMobile, and onCodeSuccess then
 * starts a 60-second countdown on that button. The screen closes when the "REGISTER_DRIVER_FLAG"
 * observer fires, or on resume once the presenter's isfinish flag is set.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.account.entity.BindEntity
import com.prinorex.jdistributiondriver.ui.account.entity.CarInfo
import com.prinorex.jdistributiondriver.ui.account.imp.OtherBindPresenterImp
import com.prinorex.jdistributiondriver.ui.account.presenter.OtherBindPresenter
import com.prinorex.jdistributiondriver.ui.account.sync.OtherBindSync
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.IDCardValidateUtils
import com.rennolio.commlib.utils.PhoneTools
import com.rennolio.commlib.utils.observer.ObserverCallBack
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.utils.imagepicker.ImagePicker
import com.rennolio.commlib.utils.imagepicker.ImagePickerCallBack
import com.rennolio.commlib.widget.PassView

class OtherBindActivity : BaseActivity(), OtherBindSync {

    /**
     * These four request codes (100 to 103) tell the photo slots apart; each travels out with a
     * pick or upload and back through onActivityResult or onUpImageSuccess, so they must stay
     * distinct or an image lands in the wrong slot.
     */
    var headCode = 100
    var idCardCode = 101
    var idCardCode2 = 102
    var drivingLicenceCode = 103
    /**
     * Each verData call copies these into bind's matching PathUri fields.
     */
    var headUri: Uri? = null
    var idCardUri: Uri? = null
    var idCardUri2: Uri? = null
    var drivingLicenceUri: Uri? = null
    lateinit var presenter: OtherBindPresenter
    /**
     * One BindEntity is reused for every submit: upload callbacks write photo paths into it and
     * verData overwrites the text fields, so uploaded photos persist between attempts.
     */
    var bind: BindEntity = BindEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the window pans to keep the focused field visible
        // above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_bind)
        setWhiteStatusColor()
        initViews()
    }

    private fun initViews() {
        findViewById<Button>(R.id.bind_next_btn).setOnClickListener {
            verData()
        }
        // The lateinit presenter must be assigned here, before any of these listeners can fire.
        this.presenter = OtherBindPresenterImp(this)
        findViewById<ImageView>(R.id.head_iv).setOnClickListener {
            showImagePicker(headCode)
        }
        findViewById<ImageView>(R.id.idcard_iv).setOnClickListener {
            showImagePicker(idCardCode)
        }
        findViewById<ImageView>(R.id.idcard2_iv).setOnClickListener {
            showImagePicker(idCardCode2)
        }
        findViewById<ImageView>(R.id.drivingLicence_iv).setOnClickListener {
            showImagePicker(drivingLicenceCode)
        }
        findViewById<TextView>(R.id.code_tv).setOnClickListener {
            // The number is read at tap time; an invalid one only shows a toast and sends no
            // request.
            if (!PhoneTools.isMobile(findViewById<EditText>(R.id.phone_et).text.toString())) {
                showToast("请输入正确手机号")
            } else {
                presenter.getVerCode(findViewById<EditText>(R.id.phone_et).text.toString())
            }
        }

        findViewById<LinearLayout>(R.id.finish_li).setOnClickListener {
            finish()
        }

        // The callback may run off the main thread, so finish is posted to the UI thread.
        ObserverTools.getInstance().addObserver("REGISTER_DRIVER_FLAG", object : ObserverCallBack {
            override fun onCall(name: String?, obj: Any?) {
                runOnUiThread {
                    finish()
                }
            }
        })

        // Each PassView is tied to its password field and switched to the dark style below.
        findViewById<PassView>(R.id.pass_isopen_iv1).setEditText(findViewById(R.id.pass_et))
        findViewById<PassView>(R.id.pass_isopen_iv2).setEditText(findViewById(R.id.pass2_et))

        findViewById<PassView>(R.id.pass_isopen_iv1).setDark(true)
        findViewById<PassView>(R.id.pass_isopen_iv2).setDark(true)
    }

    fun verData() {
        bind.headPathUri = headUri
        bind.driverName = findViewById<EditText>(R.id.name_et).text.toString()
        bind.idCard = findViewById<EditText>(R.id.idcard_et).text.toString()
        bind.driverTelephone = findViewById<EditText>(R.id.phone_et).text.toString()
        bind.linkmanTelephone = findViewById<EditText>(R.id.phone2_et).text.toString()
        bind.usualAddr = findViewById<EditText>(R.id.address_et).text.toString()
        bind.detailedAddr = findViewById<EditText>(R.id.address2_et).text.toString()
        bind.idCardFrontPathUri = idCardUri
        bind.idCardReversePathUri = idCardUri2
        bind.drivingLicencePathUri = drivingLicenceUri
        bind.verCode = findViewById<EditText>(R.id.vercode_et).text.toString()
        bind.password = findViewById<EditText>(R.id.pass_et).text.toString()
        bind.surePassword = findViewById<EditText>(R.id.pass2_et).text.toString()

        // The photo checks test the access paths set in onUpImageSuccess, so a photo counts only
        // after its upload has returned.
        if (bind.headPath == null || bind.headPath.isEmpty()) {
            showToast("请选择头像")
            return
        }

        if (bind.driverName.isEmpty()) {
            showToast("请输入姓名")
            return
        }

        if (bind.idCard.isEmpty()) {
            showToast("请输入身份证号")
            return
        }
        // Any non-empty result from IDCardValidate is treated as an error; the number is
        // lower-cased before it is checked.
        if (IDCardValidateUtils.IDCardValidate(bind.idCard.toLowerCase()) != "") {
            showToast("请输入正确的身份证号")
            return
        }

        // The contact number must pass the same mobile check that the code button uses.
        if (!PhoneTools.isMobile(bind.linkmanTelephone)) {
            showToast("请输入正确联系电话")
            return
        }

        if (bind.usualAddr.isEmpty()) {
            showToast("请输入常用地址")
            return
        }

        if (bind.detailedAddr.isEmpty()) {
            showToast("请输入详细地址")
            return
        }

        if (bind.verCode.isEmpty()) {
            showToast("请输入验证码")
            return
        }

        if (bind.password.isEmpty()) {
            showToast("请输入密码")
            return
        }

        if (bind.surePassword.isEmpty()) {
            showToast("请确认密码")
            return
        }

        // Both fields are non-empty by this point, so, for example, "abc" and "abd" stop here with
        // the mismatch toast.
        if (bind.password != bind.surePassword) {
            showToast("两次密码不一致")
            return
        }

        if (bind.idCardFrontPath == null || bind.idCardFrontPath.isEmpty()) {
            showToast("请选择身份证正面照")
            return
        }

        if (bind.idCardReversePath == null || bind.idCardReversePath.isEmpty()) {
            showToast("请选择身份证反面照")
            return
        }

        if (bind.drivingLicencePath == null || bind.drivingLicencePath.isEmpty()) {
            showToast("请选择驾驶证照片")
            return
        }

        // This screen stays open after opening BindCarActivity; closing is left to the observer or
        // to onResume.
        openActivity(BindCarActivity::class.java, bind!!)
    }

    override fun regSuccess() {

    }

    /**
     * With 60000 ms and 1000 ms ticks, the countdown runs about sixty ticks before onFinish
     * re-enables the button.
     */
    override fun onCodeSuccess() {
        MyCount(60000, 1000).start()
    }

    /**
     * Only the four known codes are handled and any other code is ignored; uri is used for
     * display, while accessPath is what verData later checks.
     */
    override fun onUpImageSuccess(code: Int, uri: String, accessPath: String?) {
        if (code == headCode) {
            Glide.with(thisActivity).load(uri).into(findViewById<ImageView>(R.id.head_iv))
            bind.headPath = accessPath
        } else if (code == idCardCode) {
            Glide.with(thisActivity).load(uri).into(findViewById<ImageView>(R.id.idcard_iv))
            bind.idCardFrontPath = accessPath
        } else if (code == idCardCode2) {
            Glide.with(thisActivity).load(uri).into(findViewById<ImageView>(R.id.idcard2_iv))
            bind.idCardReversePath = accessPath
        } else if (code == drivingLicenceCode) {
            Glide.with(thisActivity).load(uri).into(findViewById<ImageView>(R.id.drivingLicence_iv))
            bind.drivingLicencePath = accessPath
        }
    }

    override fun showDialog(carArray: List<CarInfo>, carArrayStr: Array<String>) {

    }

    /**
     * Only results with RESULT_OK are uploaded, and the requestCode is the slot code that was
     * given to presenter.startPicker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            presenter.upLoadImage(requestCode, data?.data!!)
        }

    }

    /**
     * These process-wide fields are written in onResume when the presenter reports that
     * registration has finished.
     */
    companion object {
        var isfinish = false
        var phone = ""
    }


    /**
     * Choosing item 0 takes a photo through ImagePicker and uploads the file path directly, and a
     * camera error is ignored; choosing item 1 hands the slot code to presenter.startPicker, whose
     * result returns through onActivityResult.
     */
    fun showImagePicker(code: Int) {
        AlertDialog.Builder(thisActivity).setItems(arrayOf("拍照", "相册"), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (which) {
                    0 -> {
                        ImagePicker.startImagePicker(thisActivity, object : ImagePickerCallBack {
                            override fun onSuccess(uri: Uri, filePath: String) {
                                presenter.upLoadImageFile(code, filePath)
                            }

                            override fun onError() {

                            }
                        })
                    }

                    1 -> {
                        presenter.startPicker(code)
                    }
                }
            }
        }).show()
    }

    override fun onResume() {
        super.onResume()
        // This reads the presenter's static flag, then finishes and records its own flag and the
        // driver phone in the companion object.
        if (OtherBindPresenterImp.isfinish) {
            finish()
            isfinish = true
            phone = bind.driverTelephone
        }
    }

    inner class MyCount : CountDownTimer {
        constructor(millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval) {

        }

        override fun onFinish() {
            findViewById<TextView>(R.id.code_tv).isEnabled = true
            findViewById<TextView>(R.id.code_tv).text = "重新发送"
        }

        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.code_tv).isEnabled = false
            // Integer division truncates the remaining time, so 59400 ms shows 59; the button
            // stays disabled until onFinish.
            findViewById<TextView>(R.id.code_tv).text = "(${millisUntilFinished / 1000})秒后重新发送"
        }
    }
}
