/*
 * Shows the signed-in driver's profile and vehicle details, read from the cached user when the
 * page is created and not updated afterwards. onCreate installs the detail layout with its title
 * and passes this activity as the DetailCallBack, which supplies onBack. initViews then fills each
 * text view from the user's car info and loads the head and car photos. Each photo URL joins the
 * file server base, a slash and the stored relative path.
 */
package com.prinorex.jdistributiondriver.ui.me

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.account.entity.User
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.config.APIPublic

/**
 * 司机车辆信息页面
 */
class CarInfoActivity : BaseActivity(), BaseActivity.DetailCallBack {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_carinfo, this, "个人&车辆信息")
        initViews()
    }

    override fun onBack() {
        finishActivity()
    }

    private fun initViews() {
        // The user data is read once here, so the page shows whatever was cached when it was
        // created and has no way to refresh.
        val user = User.getUser().getUserInfo()
        val iv = findViewById<ImageView>(R.id.user_iv)
        // No error image is set for the head photo, unlike the car photo below, so a failed load
        // leaves this view as it was.
        Glide.with(this).load(APIPublic.FILESERVER + "/" + user.getHeadPath()).into(iv)
        val user_name_tv = findViewById<TextView>(R.id.user_name_tv)
        user_name_tv.text = user.getDriverName()
        val user_phone_tv = findViewById<TextView>(R.id.user_phone_tv)
        user_phone_tv.text = user.getDriverTelephone()
        val car_num_tv = findViewById<TextView>(R.id.car_num_tv)
        car_num_tv.text = user.getCarInfo().getCarNum()
        val car_type_tv = findViewById<TextView>(R.id.car_type_tv)
        car_type_tv.text = user.getCarInfo().getCarModelName()
        val car_weight_tv = findViewById<TextView>(R.id.car_weight_tv)
        car_weight_tv.text = user.getCarInfo().getCarMaxWeightStr()
        val car_volume_tv = findViewById<TextView>(R.id.car_volume_tv)
        car_volume_tv.text = user.getCarInfo().getCarMaxBulkStr()
        val long_tv = findViewById<TextView>(R.id.long_tv)
        long_tv.text = user.getCarInfo().getCarLengthStr()
        val width_tv = findViewById<TextView>(R.id.width_tv)
        width_tv.text = user.getCarInfo().getCarWidthStr()
        val high_tv = findViewById<TextView>(R.id.high_tv)
        high_tv.text = user.getCarInfo().getCarHeightStr()
        val car_iv = findViewById<ImageView>(R.id.car_iv)
        // If the car photo fails to load, Glide shows the launcher icon in its place.
        Glide.with(this).load(APIPublic.FILESERVER + "/" + user.getCarInfo().getCarPhotoPath()).apply(RequestOptions().error(R.mipmap.ic_launcher)).into(car_iv)
    }
}
