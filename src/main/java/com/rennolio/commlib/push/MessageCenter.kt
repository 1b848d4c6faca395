/*
 * Routes push payloads to registered callbacks. The JSON is parsed, its numeric type selects a
 * branch in sendMessage, and each registered callback that implements the matching MessageCallBack
 * sub-interface is invoked. Callbacks live in a WeakHashMap keyed by string, so addCallBack must
 * come before a push for that callback to be reached. An entry may drop out once its key is no
 * longer strongly referenced. Each push clears and refills the shared message map, and orderItem
 * keeps the last parsed order item.
 */
package com.rennolio.commlib.push

import com.google.gson.Gson
import com.rennolio.commlib.entity.OrderMessage
import com.rennolio.commlib.push.callback.MessageCallBack
import com.rennolio.commlib.push.callback.MessageCallBack.DriverOrderCancelCallBack
import com.rennolio.commlib.push.callback.MessageCallBack.OrderCallBack
import com.rennolio.commlib.push.callback.MessageCallBack.OrderMergeReach
import com.rennolio.commlib.push.callback.MessageCallBack.OrderTimeCallBack
import com.rennolio.commlib.push.callback.MessageCallBack.OrderTimeMergeReach
import com.rennolio.commlib.push.callback.MessageCallBack.PaymentCallBack
import com.rennolio.commlib.push.callback.MessageCallBack.RefreshOrderCallBack
import com.rennolio.commlib.push.callback.MessageCallBack.UserPraise
import com.rennolio.commlib.push.entity.OrderItem
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.util.LogUtil
import java.util.WeakHashMap

/**
 * 消息分发
 */
object MessageCenter {
    /**
     * The same map instance is reused by every push and handed to callbacks, so its contents
     * change when the next push clears it.
     */
    private val message = HashMap<String, Any>(); //需要发送的消息
    /**
     * Keys are held weakly, and each key holds one callback, so a second put with the same key
     * replaces the first.
     */
    private var callBackList: WeakHashMap<String, MessageCallBack>? = WeakHashMap()
    /**
     * Last order parsed from a type 11 push or a code 2 reservation push; each parse overwrites
     * it.
     */
    private var orderItem: OrderItem? = null
    private val gson = Gson()

    /**
     * 添加回调
     */
    fun addCallBack(key: String, messageCallBack: MessageCallBack) {
        callBackList?.put(key, messageCallBack)
    }

    /**
     * 移除回调
     */
    fun removeCallBack(key: String) {
        callBackList?.remove(key)
    }

    fun removeCallBackAll() {
        callBackList?.clear();
    }

    /**
     * 推送
     * {"content":"","coding":"","codeType":1,"useCarTime":1,"type":17,"orderType":1}
     * @useCarTime 1:抢单， 2:预约订单
     */
    fun pushMessages(content: String) {
        // Clearing first keeps keys from an earlier push out of this one.
        message.clear()
        try {
            val jsonObject = JSONObject(content)
            // A missing or non-numeric type throws JSONException, so the message is ignored.
            val type = jsonObject.getInt("type");
            // optInt yields 0 when useCarTime is absent or not a number; for type 11 that reaches
            // no callback, while type 21 treats 0 like any value other than 1.
            val useCarTime = jsonObject.optInt("useCarTime")
            // Every top-level key is copied as its raw JSON value, so nested objects stay
            // JSONObject or JSONArray.
            val it = jsonObject.keys();
            while (it.hasNext()) {
                val key = it.next();
                val value = jsonObject.opt(key)
                message.put(key, value)
            }
            sendMessage(type, useCarTime, content, message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 推送，类型取自 codeType
     */
    fun pushMessage(content: String) {
        message.clear()
        try {
            val jsonObject = JSONObject(content)
            // Same flow as pushMessages except that the branch comes from codeType; any type field
            // is only copied into the map.
            val type = jsonObject.getInt("codeType");
            val useCarTime = jsonObject.optInt("useCarTime")
            val it = jsonObject.keys();
            while (it.hasNext()) {
                val key = it.next();
                val value = jsonObject.opt(key)
                message.put(key, value)
            }
            sendMessage(type, useCarTime, content, message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * {
     *     "foId":""
     * }
     */
    fun pushMessageReceiver(content: String, code: String) {
        try {
            val jsonObject = JSONObject(content)
            //订单推送
            if (code == "2") {
                val useCarTime = jsonObject.optInt("useCarTime")
                // Only reservation orders, with useCarTime 2, are forwarded; other values under
                // code 2 are dropped.
                if (useCarTime == 2) {
                    orderItem = gson.fromJson(content, OrderItem::class.java)
                    callBackList?.apply {
                        this.entries.forEach { entry ->
                            val callBack = entry.value
                            if (useCarTime == 2 && callBack is OrderTimeCallBack) {
                                callBack.onOrderReach(useCarTime, orderItem)
                            }
                        }
                    }
                }
            } else {
                // Every code other than 2 is handled as a payment notice: a missing foId throws
                // JSONException and ends in the catch, and an empty foId reaches no callback.
                val foId = jsonObject.getString("foId")
                if (foId.isNotEmpty()) {
                    callBackList?.apply {
                        this.entries.forEach { entry ->
                            val callBack = entry.value
                            if (callBack is PaymentCallBack) {
                                callBack.onMessage(foId)
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The code argument is not read; every DriverOrderCancelCallBack is told of a cancellation
     * with a null payload, so receivers must accept null.
     */
    fun pushMessage(code: Int) {
        callBackList?.apply {
            this.entries.forEach { entry ->
                val callBack = entry.value
                if (callBack is DriverOrderCancelCallBack) {
                    callBack.onOrderCancel(null)
                }
            }
        }
    }

    private fun sendMessage(type: Int, timeType: Int, content: String, message: MutableMap<String, Any>) {
        // The numeric type picks one branch; a type matching none is only logged.
        when (type) {
            11 -> {
                // Parsed before the time check, so orderItem is replaced even when no callback
                // matches.
                orderItem = gson.fromJson(content, OrderItem::class.java)
                if (timeType == 1) {
                    callBackList?.apply {
                        this.entries.forEach { entry ->
                            val callBack = entry.value
                            if (callBack is OrderCallBack) {
                                callBack.onOrderReach(timeType, orderItem)
                            }
                        }
                    }
                } else {
                    //其他消息通道
                    callBackList?.apply {
                        this.entries.forEach { entry ->
                            orderItem = gson.fromJson(content, OrderItem::class.java)
                            val callBack = entry.value
                            // Only timeType 2 reaches OrderTimeCallBack; any other value besides
                            // 1, such as 0 from a missing useCarTime, is dropped.
                            if (timeType == 2 && callBack is OrderTimeCallBack) {
                                callBack.onOrderReach(timeType, orderItem)
                            }
                        }
                    }
                }

            }
            MessageType.USER_TOP -> {
                callBackList?.apply {
                    this.entries.forEach { entry ->
                        val callBack = entry.value
                        if (callBack is MessageCallBack.UserTopCallBack) {
                            callBack.onUserTop()
                        }
                    }
                }
            }
            MessageType.REFRESHORDER -> {//刷新订单
                callBackList?.apply {
                    this.entries.forEach { entry ->
                        val callBack = entry.value
                        if (callBack is RefreshOrderCallBack) {
                            callBack.onRefreshOrder(null)
                        }
                    }
                }
            }
            //            订单被取消
            MessageType.DRIVER_ORDER_CANCEL -> {
                callBackList?.apply {
                    this.entries.forEach { entry ->
                        val callBack = entry.value
                        if (callBack is DriverOrderCancelCallBack) {
                            // Cancellation callbacks receive the shared map, the same instance the
                            // next push clears.
                            callBack.onOrderCancel(message)
                        }
                    }
                }
            }
            // Type 18 is dispatched exactly like DRIVER_ORDER_CANCEL.
            18 -> {
                callBackList?.apply {
                    this.entries.forEach { entry ->
                        val callBack = entry.value
                        if (callBack is DriverOrderCancelCallBack) {
                            callBack.onOrderCancel(message)
                        }
                    }
                }
            }

            21 -> {
                // A local OrderMessage, so type 21 leaves the stored orderItem unchanged.
                val orderMessage = gson.fromJson(content, OrderMessage::class.java)
                // timeType 1 goes to OrderMergeReach, and every other value, 0 included, goes to
                // OrderTimeMergeReach.
                if (timeType == 1) {
                    callBackList?.apply {
                        this.entries.forEach { entry ->
                            val callBack = entry.value
                            if (callBack is OrderMergeReach) {
                                callBack.onOrderMergeReach(timeType, orderMessage)
                            }
                        }
                    }
                } else {
                    //其他消息通道
                    callBackList?.apply {
                        this.entries.forEach { entry ->
                            val callBack = entry.value
                            if (callBack is OrderTimeMergeReach) {
                                callBack.onOrderMergeReach(timeType, orderMessage)
                            }
                        }
                    }
                }
            }
            MessageType.PAYMENT_SUCCESSFUL -> {
                // A missing foId becomes the text null through toString, which passes the
                // emptiness check; only an empty value stops delivery.
                val foId = message["foId"].toString()
                if (foId.isNotEmpty()) {
                    callBackList?.apply {
                        this.entries.forEach { entry ->
                            val callBack = entry.value
                            if (callBack is PaymentCallBack) {
                                callBack.onMessage(foId)
                            }
                        }
                    }
                }
            }
            // Same dispatch as the other branches, iterating the values directly.
            MessageType.DRIVER_MONEY -> callBackList?.values?.forEach { if (it is MessageCallBack.DriverMoneyCallBack) it.onMessage() }
            //用户消息 如:好评
            MessageType.DRIVERPRAISE -> {
                callBackList?.apply {
                    this.entries.forEach { entry ->
                        val callBack = entry.value
                        if (callBack is UserPraise) {
                            // Praise callbacks also receive the shared map rather than a copy.
                            callBack.onUserPraiseReceive(message)
                        }
                    }
                }
            }

            else -> {
                // No callback is invoked here; the map's contents are only written to the log.
                LogUtil.i("MessageCenter消息:" + message)
            }
        }
    }

}
