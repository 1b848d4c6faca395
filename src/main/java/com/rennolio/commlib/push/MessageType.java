/*
 * Integer codes that name kinds of push message, grouped by the comments into passenger, carpool
 * passenger, driver, carpool driver, coupon and audit, and in-app events. All of them are public
 * static final int constants, so a switch on an incoming message type can use them directly as
 * case labels.
 */
package com.rennolio.commlib.push;

/**
 * Holds constants only. Each code value appears once, so every number maps back to exactly one
 * constant.
 */
public class MessageType {

    //------乘客-----------
    public static final   int  ORDER_TYPE_TIME=2;
    /**
     * ORDER_TYPE and ORDER_TYPE_TIME are the two lowest codes in the class. The codes in the 5000
     * range sit apart from the blocks in the 1 to 91 range.
     */
    public static final   int  ORDER_TYPE=1;
// 派单
    public static final   int USER_TOP_M=3;
// 派单
    public static final   int ORDER_REJECT=15;
// 通知司机单子被乘客抢走了
    public static final   int DISPATCH_REMIND=19;
// 长时间没做动作，提醒接单
    public static final   int DISPATCH_CALL=11;
// 取消订单提醒
    public static final   int DISPATCH_ROB=12;
// 乘客抢单了
    public static final   int DISPATCH_UNLOADING=13;
// 已下车




    //---------------拼车乘客
    public static final int REFORMSCHOOL=18;
    //拼车订单超时未分配
    public static final int SPELL_OVERTIME=41;
    //拼车订单发车提醒
    public static final int SPELL_REMIND=29;


    //----------------司机----------------
// 司机取消
    public static final int DRIVER_ORDER_CANCEL=17;
// 司机乘客超时未付款
    public static final int PAY_OVERTIME=31;
    // 司机提现
    public static final int DRIVER_MONEY=32;

    //-----------拼车司机-------------------
// 拼车成功
    public static final int SPELL_SUCCESS=21;
// 发车
    public static final int SPELL_SET_OUT=22;
    // 卸货
    public static final int SPELL_UNLOADING=23;



    //---------优惠券及审核提醒--------------

    //发放优惠券
    public static final      int COUPON_DISTRIBUTE = 51;
    //优惠券即将到期提示
    public static final      int COUPON_EXPIRE = 52;
    //商业认证审核成功
    public static final      int BUSINESS_AUDIT_SUCCESS = 61;
    //商业认证审核失败
    public static final      int BUSINESS_AUDIT_FAIL = 62;
    //司机认证审核成功
    public static final      int DRIVER_AUDIT_SUCCESS = 71;
    //司机认证审核失败
    public static final      int DRIVER_AUDIT_FAIL = 72;
    //用户被置顶通知
    public static final      int USER_TOP = 82;
    //司机评价
    public static final      int DRIVERPRAISE = 91;

    // 支付成功之后发送过来
    public static final int PAYMENT_SUCCESSFUL = 5001;

    // 刷新订单
    public static final  int REFRESHORDER=5002;
}
