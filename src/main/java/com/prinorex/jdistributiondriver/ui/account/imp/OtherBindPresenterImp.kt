/*
 * Presenter for a driver registration screen. It uploads photos, opens the gallery, loads car
 * types, requests an SMS code and submits the registration form. Each result goes back through the
 * OtherBindSync view. The constructor casts that view to an Activity, which then serves as the
 * context for uploads, permission requests and startActivityForResult. The car-type list is stored
 * only once getCarType succeeds. register shows a loading dialog that submit's callbacks dismiss.
 */
package com.prinorex.jdistributiondriver.ui.account.imp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils

import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.prinorex.jdistributiondriver.ui.account.entity.BindEntity
import com.prinorex.jdistributiondriver.ui.account.entity.CarInfo
import com.prinorex.jdistributiondriver.ui.account.presenter.OtherBindPresenter
import com.prinorex.jdistributiondriver.ui.account.sync.OtherBindSync
import com.rennolio.commlib.config.APIPublic
import com.rennolio.commlib.net.ParamsJSONBuilder
import com.rennolio.commlib.net.Result
import com.rennolio.commlib.utils.UriTofilePath
import com.rennolio.commlib.utils.imageupload.ImageUpLoader
import com.rennolio.commlib.utils.imageupload.LoaderResult

import java.io.File

import org.xutils.common.Callback
import org.xutils.x

class OtherBindPresenterImp(var sync: OtherBindSync?) : OtherBindPresenter{
    var activity : Activity? = null
    /**
     * This is set only inside getCarType's success branch, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var carInfoList : List<CarInfo>
    /**
     * The sync passed in must be an Activity subclass; otherwise this cast throws while the
     * presenter is being built.
     */
    init {
        activity = sync as Activity
    }
    /**
     * code is echoed back unchanged in onUpImageSuccess so the view can tell which image slot the
     * upload was for; the local path is resolved from the Uri at callback time.
     */
    override fun upLoadImage(code : Int,uri: Uri) {
        ImageUpLoader.getInstance().uploadFiles(activity,APIPublic.UPLOAD,uri,object : ImageUpLoader.LoaderCallBack{
            override fun onSuccess(result: LoaderResult?) {
                sync?.run {
                    // Only the first entry of results supplies the remote accessPath; the !!
                    // throws if results is null.
                    onUpImageSuccess(code,UriTofilePath.getRealPathFromURI(activity,uri),result?.results!![0].accessPath)
                }
            }
            // Upload failures send nothing back to the view.
            override fun onError() {
            }
        })
    }

    /**
     * Same flow as upLoadImage, but the caller's filePath is returned to the view as given.
     */
    override fun upLoadImageFile(code: Int,filePath: String) {
        ImageUpLoader.getInstance().uploadFiles(activity,APIPublic.UPLOAD,File(filePath),object : ImageUpLoader.LoaderCallBack{
            override fun onSuccess(result: LoaderResult?) {
                sync?.run {
                    onUpImageSuccess(code,filePath,result?.results!![0].accessPath)
                }
            }
            override fun onError() {
            }
        })
    }

    /**
     * code is reused as the startActivityForResult request code, so the activity's result callback
     * receives the same value.
     */
    override fun startPicker(code : Int) {
        PermissionsUtil.requestPermission(activity, object : PermissionListener {
            override fun permissionGranted(permission: Array<String>) {
                //图库
                val intent = Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // With a null activity the safe call skips launching the picker.
                activity?.startActivityForResult(intent, code)
            }

            // Denied permissions end the request with no message to the view.
            override fun permissionDenied(permission: Array<String>) {
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }

    override fun getCarType() {
        x.http().post(ParamsJSONBuilder(APIPublic.CARTYPE_LIST),object : Callback.CommonCallback<Result<List<CarInfo>>>{
            override fun onSuccess(result: Result<List<CarInfo>>?) {
                // The response code is compared as the string "200"; any other code, or a null
                // result, drops the response with no dialog.
                if ("200" == result?.code) {
                    carInfoList = result?.data!!
                    val names = arrayListOf<String>()
                    // names is built in the same order as carInfoList, so an index chosen in the
                    // dialog maps back to the matching CarInfo.
                    carInfoList.forEach {
                        names.add(it.carTypeName)
                    }
                    sync?.run {
                        showDialog(carInfoList,names.toTypedArray())
                    }
                }
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
            }

            override fun onFinished() {
            }

        })
    }

    override fun getVerCode(phone: String) {
        // Phone checks run before any request: an empty string or any length other than 11 (a
        // 10-digit number, for example) only triggers a toast.
        if (TextUtils.isEmpty(phone)) {
            sync?.run {
                showToast("请输入手机号码")
            }
            return
        }
        if (phone.length != 11) {
            sync?.run { showToast("请输入正确手机号码") }
            return
        }
        val params = ParamsJSONBuilder(APIPublic.REGISTER_VERCODE)
        params.apply {
            addBodyParameterJSON("appType", "2")
            addBodyParameterJSON("telephone", phone)
            addBodyParameterJSON("verCodeType", "1")
        }
        x.http().post(params,object : Callback.CommonCallback<Result<*>> {
            override fun onSuccess(result: Result<*>) {
                // Success here is read from isSuccess, unlike the string code check used in
                // getCarType and submit.
                if (result.isSuccess) {
                    sync?.run { onCodeSuccess() }
                }else{
                    sync?.run { showToast(result.message) }
                }
            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
            }

            override fun onFinished() {
            }

        })
    }

    /**
     * The loading dialog shown here is dismissed by submit's callbacks.
     */
    override fun register(entity: BindEntity) {
        sync?.run {
            showLoadingDialog("注册中...")
        }
        submit(entity)
    }

    companion object {
        var phone = ""
        var isfinish = false
    }

    /**
     * Being public, submit can also be called without register's loading dialog.
     */
    fun submit(entity: BindEntity) {
        val params = ParamsJSONBuilder(APIPublic.REGISTER_DRIVER)
        params.addBodyParameterJSONExpose(entity)
        x.http().post(params,object: Callback.CommonCallback<Result<Any>> {
            // xUtils calls onFinished after success as well as after failure, so this handler
            // closes the dialog on the success path too.
            override fun onFinished() {
                sync?.run {
                    cancleLoadingDialog()
                }
            }

            override fun onSuccess(result: Result<Any>?) {
                // A non-200 code shows the server message and does not call regSuccess.
                if ("200" == result?.code) {
                    sync?.run {
                        showToast("注册成功")
                        regSuccess()
                    }
                }else{
                    sync?.run {
                        showToast(result?.message)
                    }
                }
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
                sync?.run {
                    cancleLoadingDialog()
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                sync?.run {
                    cancleLoadingDialog()
                }
            }

        })
    }
}
