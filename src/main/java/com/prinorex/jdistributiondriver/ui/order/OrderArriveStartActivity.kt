/*
 * Collects one photo for a step whose label comes from the intent's type extra, uploads it, and
 * hands the server's access path back through ObserverTools under the key passed as the flag
 * extra. Control runs from a tap on the image area, through a camera and storage permission
 * request and a camera-or-gallery dialog, to startActivityForResult and then onActivityResult.
 * There the file or URI is uploaded, and a "200" result sets img and imagePath. The confirm button
 * reads that shared state. Leaving by back posts the status under ORDERARRIVESTART_FLAG instead,
 * and a CANCELORDER_ORDERARRIVESTART_FLAG notification closes the screen.
 */
package com.prinorex.jdistributiondriver.ui.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.waybill.WaybillDetailsActivity
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.config.APIPublic
import com.rennolio.commlib.utils.AppUtils
import com.rennolio.commlib.utils.imageupload.ImageUpLoader
import com.rennolio.commlib.utils.imageupload.LoaderResult
import com.rennolio.commlib.utils.observer.ObserverTools
import java.io.File
import java.util.UUID

class OrderArriveStartActivity : BaseActivity(), BaseActivity.PublishCallBack {

    /**
     * Toolbar back closes the screen and posts the current status under ORDERARRIVESTART_FLAG, so
     * an observer learns the screen was left without confirming.
     */
    override fun onBack() {
        finishActivity()
        ObserverTools.getInstance().postNotification(ORDERARRIVESTART_FLAG, status)
    }

    override fun onPublish() {
        // When status is 105, items is replaced before the dialog is built, which drops the entry
        // that opens WaybillDetailsActivity. Because items is a field, the shorter list stays for
        // later menu opens.
        if (status == 105) {
            items = arrayOf("联系客服", "联系发货人", "联系收货人")
        }
        AlertDialog.Builder(thisActivity).setItems(items) { _, which ->
            when (items[which]) {
                "运单详情" -> {
                    // The details screen opens only when a fwId was passed; with an empty id the
                    // tap is ignored.
                    if (fwId.isNotEmpty()) {
                        val intent = Intent(thisActivity, WaybillDetailsActivity::class.java)
                        intent.putExtra("fwId", fwId)
                        thisActivity.startActivity(intent)
                    }
                }

                "联系客服" -> {
                    AppUtils.callPhoneList(thisActivity)
                }

                "联系发货人" -> {
                    AppUtils.callPhone(thisActivity, "发货人", consigner_phone)
                }

                "联系收货人" -> {
                    // With no consignee number the user gets a toast instead of the call helper
                    // being invoked with an empty string.
                    if (consignee_phone.isEmpty()) {
                        showToast("无收货人电话，请联系商家")
                    } else {
                        AppUtils.callPhone(thisActivity, "收货人", consignee_phone)
                    }
                }
            }
        }.show()
    }

    /**
     * Key under which the uploaded image path is posted on confirm, taken from the flag extra.
     */
    private lateinit var FLAG: String
    /**
     * Set in startCamera and read back in onActivityResult to rebuild the same file; as a lateinit
     * it must be set before a camera result arrives.
     */
    private lateinit var imageName: String
    /**
     * Becomes true only after an upload returns code "200", and gates the confirm button.
     */
    var img = false
    var CODE = 998
    private var type = "装货"
    private var fwId = ""
    private var foId = ""
    private var foNum = ""
    private var paymentStatus = 0
    /**
     * Defaults to 0; the value 105 changes both the menu contents and whether confirm closes the
     * screen.
     */
    private var status = 0
    private var consigner_phone = ""
    private var consignee_phone = ""
    private var items = arrayOf("运单详情", "联系客服", "联系发货人", "联系收货人")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null for a missing key and the !! then throws, so callers must
        // supply all seven string extras.
        type = intent.getStringExtra("type")!!
        FLAG = intent.getStringExtra("flag")!!
        fwId = intent.getStringExtra("fwId")!!
        foId = intent.getStringExtra("foId")!!
        foNum = intent.getStringExtra("foNum")!!
        status = intent.getIntExtra("status", 0)
        consigner_phone = intent.getStringExtra("consigner_phone")!!
        consignee_phone = intent.getStringExtra("consignee_phone")!!
        paymentStatus = intent.getIntExtra("paymentStatus", 0)
        setContentViewForPublish(R.layout.activity_order_arrive, type + "与拍照 ", "更多操作", this)
        findViewById<Button>(R.id.finish_ok_btn).text = type+"完成"

        hideBackImg()
        initViews()
    }

    private fun initViews() {

        // The picker opens only once both CAMERA and READ_EXTERNAL_STORAGE are granted; a denial
        // leaves the screen as it was.
        findViewById<RelativeLayout>(R.id.image_rl).setOnClickListener {
            PermissionsUtil.requestPermission(
                thisActivity,
                object : PermissionListener {
                    override fun permissionGranted(permission: Array<String>) {
                        showImagePicker()
                    }

                    override fun permissionDenied(permission: Array<String>) {
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        findViewById<Button>(R.id.finish_ok_btn).setOnClickListener {

            // Confirm is refused until an upload has succeeded.
            if (!img) {
                showToast(type+"照片不可为空")
                return@setOnClickListener
            }
            // The path is posted first. For any status but 105 the screen closes at once;
            // otherwise it stays with a loading dialog and a disabled button, so a second tap
            // cannot post again.
            ObserverTools.getInstance().postNotification(FLAG, imagePath)
            if (status != 105)
                finishActivity()
            showLoadingDialog("")
            findViewById<Button>(R.id.finish_ok_btn).isEnabled = false
        }

        // This observer uses finish() directly, so closing by cancellation posts no status
        // notification.
        ObserverTools.getInstance().addObserver(CANCELORDER_ORDERARRIVESTART_FLAG) { _, _ ->
            finish()
        }
    }

    /**
     * System back behaves the same as the toolbar back in onBack.
     */
    override fun onBackPressed() {
        finishActivity()
        ObserverTools.getInstance().postNotification(ORDERARRIVESTART_FLAG, status)
    }

    fun showImagePicker() {

        AlertDialog.Builder(thisActivity)
            .setItems(arrayOf("拍照", "相册")) { _, which ->
                when (which) {
                    0 -> startCamera()
                    1 -> {
                        // ACTION_PICK on the external image store returns the chosen image's URI
                        // in the result intent under imagesCode.
                        val intent = Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        startActivityForResult(intent, imagesCode)
                    }
                }
            }.show()
    }

    fun startCamera() {
        // A random UUID name gives each capture its own file in the external cache directory.
        imageName = UUID.randomUUID().toString() + ".jpg"
        val outputImg = File(getExternalCacheDir(), imageName)
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    this,
                    packageName + ".fileProvider",
                    outputImg
                )
            )
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputImg))
        }
        startActivityForResult(intent, imageCode)
    }

    var imagePath = ""
    /**
     * The two request codes, 909 for the camera and 908 for the gallery, tell onActivityResult
     * which source produced the image.
     */
    private val imageCode = 909
    private val imagesCode = 908
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture or pick leaves img and imagePath unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == imageCode) {
                // The camera writes to the EXTRA_OUTPUT file and returns no URI, so the file is
                // rebuilt from imageName.
                val imageFile = File(getExternalCacheDir(), imageName)
                ImageUpLoader.getInstance().uploadFiles(
                    this, APIPublic.UPLOAD,
                    imageFile, object : ImageUpLoader.LoaderCallBack {

                        override fun onError() {}

                        override fun onSuccess(result: LoaderResult?) {
                            // Only the first result entry is checked; any code other than "200"
                            // leaves img, imagePath and the preview unchanged. The preview shows
                            // the local file, not the uploaded path.
                            if (result!!.results[0].code == "200") {
                                img = true
                                // Each stored photo overwrites imagePath, so the latest upload
                                // wins; a refused one keeps the earlier photo and its path.
                                imagePath = result.results[0].accessPath
                                Glide.with(thisActivity)
                                    .load(imageFile)
                                    .into(findViewById<ImageView>(R.id.image_iv))
                            }
                        }
                    })
            } else if (requestCode == imagesCode) {
                // The gallery URI from the result intent is uploaded as-is and also used for the
                // preview.
                val imageUri = data?.data
                ImageUpLoader.getInstance().uploadFiles(
                    this,
                    APIPublic.UPLOAD,
                    imageUri,
                    object : ImageUpLoader.LoaderCallBack {
                        override fun onError() {
                        }

                        override fun onSuccess(result: LoaderResult?) {
                            if (result!!.results[0].code == "200") {
                                img = true
                                imagePath = result.results[0].accessPath
                                Glide.with(thisActivity)
                                    .load(imageUri)
                                    .into(findViewById<ImageView>(R.id.image_iv))
                            }
                        }
                    })
            }
        }
    }

    companion object {

        /**
         * Other screens post this key to close this one through the observer registered in
         * initViews.
         */
        const val CANCELORDER_ORDERARRIVESTART_FLAG = "CANCELORDER_ORDERARRIVESTART_FLAG"
        /**
         * Carries the status when the user leaves by back.
         */
        @JvmField
        var ORDERARRIVESTART_FLAG = "ORDERARRIVESTART_FLAG"
        @JvmField
        var START1 = "START_1_FLAG"
        @JvmField
        var START2 = "START_2_FLAG"
        @JvmField
        var END1 = "END_1_FLAG"
        @JvmField
        var END2 = "END_2_FLAG"
        @JvmField
        val START = "START_FLAG"
        @JvmField
        val END = "END_FLAG"
        @JvmField
        var RETURNCARSTART = "RETURE_START_FLAG"
        @JvmField
        var RETURNCAREND = "RETURE_END_FLAG"
    }
}
