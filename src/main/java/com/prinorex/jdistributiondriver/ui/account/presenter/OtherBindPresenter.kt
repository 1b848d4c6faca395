/*
 * Declares the actions a binding screen asks of its presenter: sending a verification code,
 * picking and uploading images by request code, loading car types, and submitting.
 */
package com.prinorex.jdistributiondriver.ui.account.presenter

import android.net.Uri

import com.prinorex.jdistributiondriver.ui.account.entity.BindEntity

/**
 * 其他端绑定 Presenter
 */
interface OtherBindPresenter {
    fun getVerCode(phone: String)

    fun startPicker(code: Int)

    fun getCarType()

    fun upLoadImage(code: Int, uri: Uri)

    // 提交绑定
    fun register(entity: BindEntity)

    fun upLoadImageFile(code: Int, filePath: String)
}
