/*
 * Takes a driving-route search result and writes the first route's distance into the distance text
 * view of the outer listener's transport view.
 */
package com.prinorex.jdistributiondriver.widget.transportm

import android.widget.TextView
import com.amap.api.services.route.DriveRouteResult
import com.prinorex.jdistributiondriver.R
import com.rennolio.commlib.utils.amap.AMAPLocationUtils

internal class OrderDetailDistanceListener(private val outer: OrderDetailSelectedListener) : AMAPLocationUtils.DistanceListener {

    override fun onDriveRouteSearched(result: DriveRouteResult) {
        //计算回调
        val distanceTv = outer.transportView.findViewById<TextView>(R.id.distance_tv_merge)
        // The first path stands for the whole route; its distance follows the 距您: label.
        val path = result.paths[0]
        distanceTv.text = "距您:" + path.distance + " m "

    }

}
