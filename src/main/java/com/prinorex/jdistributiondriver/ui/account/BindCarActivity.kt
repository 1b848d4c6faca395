/*
 * Collects a driver's vehicle details and photos into the BindEntity handed over by the previous
 * screen, then registers it through OtherBindPresenter. The presenter reports back through the
 * OtherBindSync callbacks. showDialog supplies the car types, and onUpImageSuccess supplies
 * uploaded photo paths. regSuccess runs after registration succeeds. Photo requests carry carCode
 * or drivingLicenseCode through the picker and upload round trip, so each result lands on the
 * right image. After a successful registration, a notification carrying the driver's phone is
 * posted and the screen closes.
 */
package com.prinorex.jdistributiondriver.ui.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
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
import com.prinorex.jdistributiondriver.ui.comm.WebActivity
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.imagepicker.ImagePicker
import com.rennolio.commlib.utils.imagepicker.ImagePickerCallBack
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.widget.CustomKeyboardEditText

/**
 * 绑定车
 */
class BindCarActivity : BaseActivity(), OtherBindSync {

    /**
     * These codes are used as startPicker request codes, return as onActivityResult requestCode,
     * and are passed to the upload calls so onUpImageSuccess can tell the two photos apart.
     */
    var carCode = 103
    var drivingLicenseCode = 105

    var carUri: Uri? = null
    var drivingLicenceUri: Uri? = null
    var drivingLicenseUri: Uri? = null

    /**
     * The local uri only drives the preview. accessPath is what submit checks, and codes other
     * than the two known ones are ignored.
     */
    override fun onUpImageSuccess(code: Int, uri: String, accessPath: String?) {
        if (code == carCode) {
            Glide.with(applicationContext).load(uri).into(findViewById<ImageView>(R.id.car_iv))
            bindEntity.carPhotoPath = accessPath
        } else if (code == drivingLicenseCode) {
            Glide.with(applicationContext).load(uri).into(findViewById<ImageView>(R.id.drivingLicense_iv))
            bindEntity.drivingLicensePath = accessPath
        }
    }

    override fun onCodeSuccess() {
    }

    override fun regSuccess() {
        // A worker thread waits one second, then posts "REGISTER_DRIVER_FLAG" with the entity's
        // phone and finishes the activity.
        object : Thread() {
            override fun run() {
                super.run()
                Thread.sleep(1000)

                ObserverTools.getInstance().postNotification("REGISTER_DRIVER_FLAG", bindEntity.driverTelephone)
                finish()
            }
        }.start()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_bind_car)
        setWhiteStatusColor()
        initViews()
    }

    lateinit var bindEntity: BindEntity
    lateinit var presenter: OtherBindPresenter
    private fun initViews() {
        presenter = OtherBindPresenterImp(this)

        // This same entity object is filled by the form and car-type dialog and finally passed to
        // register.
        bindEntity = getParentData() as BindEntity

        // The car-type rows get their click listeners only when the presenter answers through
        // showDialog.
        presenter.getCarType()

        findViewById<ImageView>(R.id.car_iv).setOnClickListener {
            showImagePicker(carCode)
        }
        findViewById<ImageView>(R.id.drivingLicense_iv).setOnClickListener {
            showImagePicker(drivingLicenseCode)
        }
        findViewById<Button>(R.id.bind_ok_btn).setOnClickListener {

            // Form text is copied into the entity on each tap before submit validates it.
            bindEntity.carNum = findViewById<CustomKeyboardEditText>(R.id.numberplate_et).text.toString()
            bindEntity.carPhotoPathUri = carUri
            bindEntity.drivingLicensePathUri = drivingLicenseUri
            bindEntity.bigFrame = findViewById<EditText>(R.id.car_num_dj_tv).text.toString()



            submit()
        }

        findViewById<LinearLayout>(R.id.finish_li).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.protocol_tv).setOnClickListener {
            val intent = Intent(thisActivity, WebActivity::class.java)
            intent.putExtra("uri", "https://carrier.example/freight-h5/#/agreement/driver")
            this@BindCarActivity.startActivity(intent)
        }

    }

    fun submit() {

        // Checks run in order and the first failure shows its toast and stops. For example, a
        // plate of 6 characters passes the empty check but fails the length check.
        if (bindEntity.carNum.isEmpty()) {
            showToast("请输入车牌号")
            return
        }
        if (bindEntity.carNum.length < 7) {
            showToast("请输入正确车牌号")
            return
        }
        if (bindEntity.bigFrame.isEmpty()) {
            showToast("请输入大架号")
            return
        }
        if (bindEntity.carTypeFctId == null || bindEntity.carTypeFctId.isEmpty()) {
            showToast("请选择车型")
            return
        }

        // The photo paths are set only in onUpImageSuccess, so a picked photo must finish
        // uploading before submit passes.
        if (bindEntity.carPhotoPath == null || bindEntity.carPhotoPath.length == 0) {
            showToast("请选择车辆照片")
            return
        }

        if (bindEntity.drivingLicensePath == null || bindEntity.drivingLicensePath.isEmpty()) {
            showToast("请选择行驶证照片")
            return
        }


        // The agreement box is checked last, after all fields and photos are present.
        if (!findViewById<CheckBox>(R.id.agree_cb).isChecked) {
            showToast("请阅读并同意示例运《示例运托运服务协议》")
            return
        }


        presenter.register(bindEntity)

    }

    /**
     * carArrayStr holds the labels, and index i there matches carArray[i], which showCarDialog
     * relies on.
     */
    override fun showDialog(carArray: List<CarInfo>, carArrayStr: Array<String>) {

        findViewById<LinearLayout>(R.id.cartype_li).setOnClickListener {                showCarDialog(carArray, carArrayStr)
        }

        findViewById<TextView>(R.id.cartype_tv).setOnClickListener {
            showCarDialog(carArray, carArrayStr)
        }

    }

    fun showCarDialog(carArray: List<CarInfo>, carArrayStr: Array<String>) {
        AlertDialog.Builder(this)
            .setItems(carArrayStr) { di, i ->
                findViewById<TextView>(R.id.cartype_tv).text = carArrayStr[i]
                // Only the chosen type's fctId is stored; the label is just shown.
                bindEntity.carTypeFctId = carArray[i].fctId
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. requestCode is the photo code given to startPicker, and
        // data!! throws when an OK result carries no Uri.
        if (Activity.RESULT_OK == resultCode) {
            presenter.upLoadImage(requestCode, data?.data!!)
        }
    }

    fun showImagePicker(code: Int) {
        // "Take photo" uploads the returned file path directly. The album option goes through
        // presenter.startPicker, and its result comes back through onActivityResult.
        val items = arrayOf("拍照", "相册")
        AlertDialog.Builder(thisActivity)
            .setItems(items) { dialog, which ->
                when (which) {
                    0 -> ImagePicker.startImagePicker(
                        thisActivity,
                        object : ImagePickerCallBack {
                            override fun onSuccess(uri: Uri, filePath: String) {
                                presenter.upLoadImageFile(code, filePath)
                            }

                            // A camera error leaves the previous photo and path unchanged.
                            override fun onError() {
                            }
                        })

                    1 -> presenter.startPicker(code)
                }
            }.show()
    }

}
