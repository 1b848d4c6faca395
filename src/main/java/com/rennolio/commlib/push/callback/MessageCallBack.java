/*
 * A common marker type with one nested sub-interface per kind of push event. Each sub-interface
 * declares a single handler method returning boolean, and all of them can be held through the
 * shared MessageCallBack type.
 */
package com.rennolio.commlib.push.callback;

import com.rennolio.commlib.entity.OrderMessage;
import com.rennolio.commlib.entity.OrderRejectMessage;
import com.rennolio.commlib.push.entity.OrderItem;

import java.util.Map;

/**
 * Declares no methods itself; it only serves as the supertype of the nested interfaces.
 */
public interface MessageCallBack {



    /**
     * onMessage is overloaded across CommCallBack, PaymentCallBack and DriverMoneyCallBack. A class
     * implementing several must provide each signature.
     */
    public static interface CommCallBack extends MessageCallBack {
        /**
         * The event arrives as an int type plus a loosely typed map of fields.
         */
        public boolean onMessage(int type, Map<String, Object> data);
    }

    //更新订单
    public static interface RefreshOrderCallBack extends MessageCallBack {
        /**
         * The payload is passed as a plain Object, so implementers must cast it themselves.
         */
        public boolean onRefreshOrder(Object data);
    }
    /**
     * 支付结果
     */
    public static interface PaymentCallBack extends MessageCallBack {
        public boolean onMessage(String message);
    }
    /**
     * 用户置顶
     */
    public static interface UserTopCallBack extends MessageCallBack {
        public boolean onUserTop();
    }

    /**
     * 司乘评价
     */
    public static interface UserPraise extends MessageCallBack {
        public boolean onUserPraiseReceive(Map<String , Object> data);
    }

    /**
     * 司机提现
     */
    public static interface DriverMoneyCallBack extends MessageCallBack {
        public boolean onMessage();
    }
    /**
     * 司机取消订单
     */
    public static interface DriverOrderCancelCallBack extends MessageCallBack {
        public boolean onOrderCancel(Map<String, Object> data);
    }

    /**
     * 司机收到乘客消息
     */
    public static interface OrderMergeReach extends MessageCallBack {
        /**
         * Declares the same signature as OrderTimeMergeReach. A class implementing both provides
         * one method that satisfies both interfaces.
         */
        public boolean onOrderMergeReach(int orderType, OrderMessage orderMessage);
    }

    /**
     * 司机收到乘客消息
     */
    public static interface OrderTimeMergeReach extends MessageCallBack {
        public boolean onOrderMergeReach(int orderType, OrderMessage orderMessage);
    }

    /**
     * 司机收到乘客消息
     */
    public static interface OrderCallBack extends MessageCallBack {
        /**
         * Declares the same signature as OrderTimeCallBack, so a single implementation serves
         * both.
         */
        public boolean onOrderReach(int type, OrderItem item);
    }

    public static interface OrderTimeCallBack extends MessageCallBack {
        public boolean onOrderReach(int type, OrderItem item);
    }

    /**
     * 乘客收到司机接单的消息
     */
    public static interface OrderReceive extends MessageCallBack {
        public boolean onOrderReceive(Map<String,Object> data);
    }

    public static interface OrderRejectCallBack extends MessageCallBack {
        /**
         * Unlike the map-based handlers, this one receives a typed OrderRejectMessage.
         */
        public boolean onOrderRecive(OrderRejectMessage data);
    }


}
