/*
 * Lets the user pick a point on a map and stores it as JSON under DELOPERMAP_DEBUG in the default
 * MMKV store, or clears that entry. After the layout is set, initMap wires the two buttons and
 * asks for fine location permission. Only once permission is granted does it read the map from
 * picker_map, turn on the my-location layer and hand the map to AMapSheetUtils, whose
 * reverse-geocode callback sets startTip. The confirm button depends on startTip, so until a
 * geocode result with a POI arrives it only shows a toast. The lifecycle overrides forward each
 * event to the map view.
 */
package com.prinorex.jdistributiondriver.deloper

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeResult
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.google.gson.Gson
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.socket.entiy.LocationBean
import com.prinorex.jdistributiondriver.utils.AMapSheetUtils
import com.rennolio.commlib.base.BaseActivity
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_delopermap.*
import java.util.Random

class DeloperMap :BaseActivity(), BaseActivity.DetailCallBack{

    /**
     * Stays null until permission is granted, so every use goes through a safe call.
     */
    var aMap: AMap? = null
    private var mmkv: MMKV? = null
    /**
     * Holds the picked POI; it is null until the first geocode callback, and it goes back to null
     * when a result has no POI.
     */
    private var startTip: PoiItem? = null
    /**
     * Assigned only inside the grant callback and used only there, after that assignment.
     */
    private lateinit var aMapSheetUtils: AMapSheetUtils

    override fun onBack() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes this activity as the DetailCallBack, which it implements through onBack.
        setContentViewForDetail(R.layout.activity_delopermap,this,"获取定位地点")
        // The map view must get onCreate with the saved state before its map is read in the
        // permission callback.
        picker_map.onCreate(savedInstanceState)
        initMap()
    }

    private fun initMap() {
        mmkv = MMKV.defaultMMKV()
        ok_but.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(startTip != null) {
                    mmkv?.let {
                        val gson = Gson()
                        // Stores the picked latitude and longitude with the remaining LocationBean
                        // fields fixed, as a JSON string so readers of the key can parse it with
                        // Gson.
                        it.putString(DELOPERMAP_DEBUG, gson.toJson(LocationBean(4, startTip?.latLonPoint?.latitude!!, startTip?.latLonPoint?.longitude!!, 0f, 0f, 1563342179758)))
                    }
                    finishActivity()
                }else{
                    showToast("请选择需要上传的定位地点！")
                }
            }
        })

        stop_but.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Overwrites the key with an empty string, which discards any stored point, then
                // closes whether or not a point was picked.
                mmkv?.putString(DELOPERMAP_DEBUG, "")
                finishActivity()
            }
        })

        // All map setup lives in the grant branch, so on denial aMap stays null and nothing is
        // picked.
        PermissionsUtil.requestPermission(applicationContext, object : PermissionListener {
            override fun permissionGranted(permission: Array<out String>) {
                aMap = picker_map.map
                aMapSheetUtils = AMapSheetUtils(applicationContext,aMap,picker_map)

                aMap?.uiSettings?.isZoomControlsEnabled = false
                aMap?.uiSettings?.isMyLocationButtonEnabled = true
                val myLocationStyle = MyLocationStyle() //初始化定位蓝点样式类
                myLocationStyle.myLocationType(1)
                aMap?.setMyLocationStyle(myLocationStyle)
                // Turns on the my-location layer with the style set just above.
                aMap?.isMyLocationEnabled = true


                // Only the reverse-geocode callback does work here; the move callbacks are empty.
                aMapSheetUtils.init(object : AMapSheetUtils.AMapListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?) {
                        // Takes the first POI of the reverse-geocoded address; none there leaves no
                        // point picked.
                        startTip = result?.regeocodeAddress?.pois?.firstOrNull()
                        // Shows the POI title, or no text when no POI was found.
                        findViewById<TextView>(R.id.add_but).text = startTip?.title
                    }

                    override fun onMove() {

                    }

                    override fun onMoveFinish() {

                    }
                })
            }

            override fun permissionDenied(permission: Array<out String>) {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION)
    }


    /**
     * Builds the fixed list and reads the entry at a random index from 0 to 5.
     */
    private fun RandomLocation() {
        val random = Random().nextInt(6)
        LocationUtils().get(random)
    }

    /**
     * Returns a new list of seven fixed LocationBeans on each call.
     */
    private fun LocationUtils(): MutableList<LocationBean> {
        val arrayList = ArrayList<LocationBean>()
        arrayList.add(LocationBean(4, 43.878675, 125.256350, 0f, 0f, 1563341588959))
        arrayList.add(LocationBean(4, 43.934701, 125.222361, 0f, 0f, 1563341690980))
        arrayList.add(LocationBean(4, 43.969057, 125.384410, 0f, 0f, 1563341729980))
        arrayList.add(LocationBean(4, 43.882758, 125.335658, 0f, 0f, 1563341780974))
        arrayList.add(LocationBean(4, 43.858998, 125.406382, 0f, 0f, 1563341819972))
        arrayList.add(LocationBean(4, 43.808778, 125.355470, 0f, 0f, 1563342029973))
        arrayList.add(LocationBean(4, 43.823394, 125.271013, 0f, 0f, 1563342158763))
        return arrayList
    }


    override fun onDestroy() {
        super.onDestroy()

        // The map view has to be told about each lifecycle event to render and release its
        // resources.
        picker_map.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        picker_map.onResume()
    }

    override fun onPause() {
        super.onPause()

        picker_map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        picker_map.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Key that the picked point is written under and cleared from.
         */
        const val DELOPERMAP_DEBUG = "delopermap_debug"
    }

}
