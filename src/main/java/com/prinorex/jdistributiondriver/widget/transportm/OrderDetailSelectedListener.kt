/*
 * Fills the merged-order detail panel with the fields of the entry picked in a status view, then
 * asks the map utilities for the driving distance to that entry's start point. The selected index
 * picks an entry from the list. Every text view is set even when the list or the entry is null,
 * which leaves those texts null. The route result comes back through an
 * OrderDetailDistanceListener that holds this listener and reads transportView, the only state the
 * two share.
 */
package com.prinorex.jdistributiondriver.widget.transportm

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.services.core.LatLonPoint
import com.prinorex.jdistributiondriver.R
import com.rennolio.commlib.entity.OrderMergeMessage
import com.rennolio.commlib.utils.amap.AMAPLocationUtils
import com.rennolio.commlib.widget.StatusView

internal class OrderDetailSelectedListener(val transportView: TransportMerge2View, private val list: List<OrderMergeMessage>?, private val orderMergeMessage: OrderMergeMessage?) : StatusView.OnSelectedListener {

    override fun onSelected(index: Int) {
        // get throws for an index outside the list, so the status view must pass indices within
        // the list's size.
        val orderMessage = list?.get(index)
        transportView.findViewById<TextView>(R.id.waybill_start_tv_merge).text = orderMessage?.startLocaName
        transportView.findViewById<TextView>(R.id.waybill_end_tv_merge).text = orderMessage?.endLocaName
        transportView.findViewById<TextView>(R.id.order_num_tv_merge).text = orderMessage?.strFoId
        // String concatenation turns a null consigner name or phone into the text null after the
        // label.
        transportView.findViewById<TextView>(R.id.user_name_tv_merge).text = "发货人:" + orderMessage?.consignerName
        transportView.findViewById<TextView>(R.id.user_phone_tv_merge).text = "发货人手机号:" + orderMessage?.consignerTele
        transportView.findViewById<TextView>(R.id.price_tv_merge).text = orderMessage?.foAnticipatedMoney
        transportView.findViewById<TextView>(R.id.end_user_name_tv_merge).text = orderMessage?.strConsigneeName
        transportView.findViewById<TextView>(R.id.end_user_phone_tv_merge).text = orderMessage?.strConsigneeTele
        transportView.findViewById<TextView>(R.id.order_remark_merge).text = orderMessage?.foDescription

//                      接单备注
        if ("" == orderMessage?.foDescription) {
            // Visibility follows the selected entry; a null foDescription is not "" and so shows
            // the row.
            transportView.findViewById<LinearLayout>(R.id.order_remark_merge_li).visibility = View.GONE
        } else {
            transportView.findViewById<LinearLayout>(R.id.order_remark_merge_li).visibility = View.VISIBLE
        }

        //计算距离
        val lastLocation = AMAPLocationUtils.getInstance().lastLocation
        // Distance is measured from the last device fix to the order's start point; without a fix
        // or an entry nothing is measured.
        if (lastLocation == null || orderMessage == null) return
        // The device fix is the route origin and the order's start location is the destination.
        val startPoint = LatLonPoint(lastLocation.latitude, lastLocation.longitude)
        val endPoint = LatLonPoint(orderMessage.startLocaLatitude, orderMessage.startLocaLongitude)
        // The result goes to OrderDetailDistanceListener, which writes the distance text.
        AMAPLocationUtils.getInstance().getDistance(transportView.context, startPoint, endPoint, OrderDetailDistanceListener(this))
    }
}
