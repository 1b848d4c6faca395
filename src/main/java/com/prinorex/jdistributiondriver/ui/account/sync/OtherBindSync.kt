/*
 * Callbacks a presenter uses to report results to the binding screen: car choices as parallel
 * object and label arrays, upload results by request code, code sent, registration done.
 */
package com.prinorex.jdistributiondriver.ui.account.sync

import com.prinorex.jdistributiondriver.ui.account.entity.CarInfo
import com.rennolio.commlib.base.BaseSync

interface OtherBindSync : BaseSync {
    // 显示车型列表
    fun showDialog(carArray: List<CarInfo>, carArrayStr: Array<String>)

    // 上传图片结果
    fun onUpImageSuccess(code: Int, uri: String, accessPath: String?)

    // 验证码接收成功
    fun onCodeSuccess()

    // 注册成功
    fun regSuccess()
}
