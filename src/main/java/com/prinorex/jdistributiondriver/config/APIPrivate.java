/*
 * Holds the driver app's string constants in one place. The first group consists of server
 * endpoint URLs, each built by appending a fixed path to APIPublic.BASE_URL, so changing the base
 * address moves every endpoint together. The second group, from REGISTER_DRIVER_FLAG down,
 * consists of plain keys whose value is the same as the constant's name. These keys are used as
 * notification names passed to ObserverTools or as storage flags. BaseApplication posts
 * NETTYSOCKET_STARTTAKING, for instance, whenever the app comes back to the foreground.
 */
package com.prinorex.jdistributiondriver.config;

import com.rennolio.commlib.config.APIPublic;

/**
 * Only static final strings with no methods or state, so it is only ever used through its
 * constants.
 */
public class APIPrivate {

    /**
     * 注册骑手
     */
    public static final String REGISTER_DRIVER = APIPublic.BASE_URL + "/register/driver";

    /**
     * 骑手签到
     */
    public static final String DRIVER_CLOCK = APIPublic.BASE_URL + "/driver/clock";
    /**
     * 接单
     */
    public static final String WAYBILL_RECEIVE = APIPublic.BASE_URL + "/waybill/receive";
    /**
     * 开始配送
     */
    public static final String WAYBILL_START = APIPublic.BASE_URL + "/waybill/start";

    /**
     * 完成配送
     */
    public static final String WAYBILL_COMPLETE = APIPublic.BASE_URL + "/waybill/complete";

    /**
     * 取消配送
     */
    public static final String WAYBILL_CANCEL = APIPublic.BASE_URL + "/waybill/cancel";

    /**
     * 运单列表
     */
    public static final String WAYBILL_WAYBILLLIST = APIPublic.BASE_URL + "/waybill/waybillList";


    /**
     * 配送中订单推送消息
     */
    public static final String DRIVER_DISPATCH = APIPublic.BASE_URL + "/driver/dispatch";


    /**
     * 订单详情
     */
    public static final String ORDER_ORDERDETAIL = APIPublic.BASE_URL + "/order/orderDetail";


    /**
     * 配送中订单推送消息(拼单价详情)
     */
    public static final String WAYBILL_WAYBILLDETAILS = APIPublic.BASE_URL + "/waybill/wayBillDetails";


    /**
     * 查询签到状态
     */
    public static final String DRIVER_QUERYCLOCKINSTATUS = APIPublic.BASE_URL + "/driver/queryClockInStatus";

    /**
     * 查询今日数据
     */
    public static final String DRIVER_SNAPSHOTINFO = APIPublic.BASE_URL + "/driver/snapshotInfo";


    /**
     * 拒绝接拼单
     */
    public static final String WAYBILL_REFUSE = APIPublic.BASE_URL + "/waybill/refuse";

    /**
     * 骑手到达起点
     */
    public static final String DRIVER_ARRIVE_START = APIPublic.BASE_URL + "/driver/arrive/start";

    /**
     * 接单到达商家
     */
    public static final String MERGEORDERSTART1 = APIPublic.BASE_URL + "/waybill/mergeOrderStart1";

    /**
     * 第二单 接单到达商家
     */
    public static final String MERGEORDERSTART2 = APIPublic.BASE_URL + "/waybill/mergeOrderStart2";


    /**
     * 第一单 接单到达顾客
     */
    public static final String MERGEORDEREND1 = APIPublic.BASE_URL + "/waybill/mergeOrderEnd1";


    /**
     * 第二单 接单到达顾客
     */
    public static final String MERGEORDEREND2 = APIPublic.BASE_URL + "/waybill/mergeOrderEnd2";


    /**
     * Same path as MERGEORDEREND1 and MERGEORDEREND2 but without the numeric suffix, so it is a
     * separate server route from both.
     */
    public static final String MERGEORDEREND = APIPublic.BASE_URL + "/waybill/mergeOrderEnd";


    /**
     * 上传第一单取货
     */
    public static final String MERGEORDERLOAD1 = APIPublic.BASE_URL + "/waybill/mergeOrderLoad1";


    /**
     * 上传第二单取货
     */
    public static final String MERGEORDERLOAD2 = APIPublic.BASE_URL + "/waybill/mergeOrderLoad2";


    /**
     * 上传第一单完成
     */
    public static final String MERGEORDERUNLOAD1 = APIPublic.BASE_URL + "/waybill/mergeOrderUnload1";

    /**
     * 上传第二单完成
     */
    public static final String MERGEORDERUNLOAD2 = APIPublic.BASE_URL + "/waybill/mergeOrderUnload2";


    /**
     * 骑手到达终点
     */
    public static final String DRIVER_ARRIVE_END = APIPublic.BASE_URL + "/driver/arrive/end";


    /**
     * 拼单完成
     */
    public static final String DRIVER_SPELLORDERDETAIL = APIPublic.BASE_URL + "/driver/spellOrderDetail";


    /**
     * 获取消息
     */
    public static final String DRIVERMESSAGE_QUERYMESSAGELIST = APIPublic.BASE_URL + "/driverMessage/queryMessageList";

    /**
     * 修改消息状态
     */
    public static final String DRIVERMESSAGE_READ = APIPublic.BASE_URL + "/driverMessage/read";


    /**
     * 查询每个时间的签到状态
     */
    public static final String DRIVER_QUERYMONTHLYCLOCKINLIST = APIPublic.BASE_URL + "/driver/queryMonthlyClockInList";


    /**
     * 查询我的数据
     */
    public static final String ACCOUNT_SNAPSHOOT = APIPublic.BASE_URL + "/account/snapshoot";


    /**
     * 检测骑手是否在开始营业附近
     */
    public static final String MERCHANT_SNAPSHOTINFO = APIPublic.BASE_URL + "/merchant/snapshotInfo";


    /**
     * 普通骑手覆盖配送预览
     */
    public static final String DRIVER_WORK = APIPublic.BASE_URL + "/driver/work";

    /**
     * 即时骑手覆盖配送预览
     */
    public static final String WAYBILL_NEARLYSTARTNOTICE = APIPublic.BASE_URL + "/waybill/nearlyStartNotice";


    /**
     * 开始覆盖配送
     */
    public static final String DRIVER_WORK_START = APIPublic.BASE_URL + "/driver/work/start";

    /**
     * 结束覆盖配送
     */
    public static final String DRIVER_WORK_STOP = APIPublic.BASE_URL + "/driver/work/stop";

    /**
     * 暂停订单
     */
    public static final String WAYBILL_TRAVEL_STATUS = APIPublic.BASE_URL + "/waybill/travel/status";

    /**
     * 骑手当前工作状态
     */
    public static final String WORK_STATUS = APIPublic.BASE_URL + "/driver/work/status";

    /**
     * Path under /driver like the work-status endpoints above, built from the same base address.
     */
    public static final String SHOW_PAYMENT = APIPublic.BASE_URL + "/driver/show/payment";




    /*
     * 返程休息
     * */
    public static final String DRIVERRETURN_START = APIPublic.BASE_URL + "/driver/return/start";


    /*
     * 返程结束
     * */
    public static final String DRIVERRETURN_END = APIPublic.BASE_URL + "/driver/return/end";


    /**
     * From here on the constants are bare keys and are not prefixed with BASE_URL. Each key's
     * value is its own name, so a listener that matches on the literal text must use exactly that
     * spelling.
     */
    public static final String REGISTER_DRIVER_FLAG = "REGISTER_DRIVER_FLAG";


    /**
     * The NETTYSOCKET_ keys name events for the socket connection, including
     * NETTYSOCKET_STARTTAKING, which BaseApplication posts when the app returns to the foreground.
     */
    public static final String NETTYSOCKET_NETWORKSTATE = "NETTYSOCKET_NETWORKSTATE";

    /*开始接单*/
    public static final String NETTYSOCKET_STARTTAKING = "NETTYSOCKET_STARTTAKING";
    /*停止接单*/
    public static final String NETTYSOCKET_STOPTAKING = "NETTYSOCKET_STOPTAKING";

    /**
     * Another socket event key. Like the others, its value must stay identical wherever it is
     * posted and observed.
     */
    public static final String NETTYSOCKET_SHOW = "NETTYSOCKET_SHOW";


    /*主页面订单拼单完成或取消完成*/
    public static final String OTHERMAIN_ORDER_MERGE_FINISH = "OTHERMAIN_ORDER_MERGE_FINISH";
    /*主页面订单完成或取消完成*/
    public static final String OTHERMAIN_ORDER_FINISH = "OTHERMAIN_ORDER_FINISH";

    /*是否签到轮询保存*/
    public static final String CLOCKTYPE_FLAG = "CLOCKTYPE_FLAG";

    /**
     * The value is spelled DRAWER_CLOASE, the same as the constant name. Any code matching the
     * literal string has to use that spelling.
     */
    public static final String DRAWER_CLOASE = "DRAWER_CLOASE";


    /*修改手机号码*/
    public static final String MODIFYMOBILEPHONENUMBER = "MODIFYMOBILEPHONENUMBER";

    /*个人中心轮询*/
    public static final String DRIVERDISPATCH = "DRIVERDISPATCH";

    /*计时器*/
    public static final String TIME_HOURNAL = "TIME_HOURNAL";


    /**
     * 拼单开始
     */
    public static final String WAYBILL_MERGE_START_FLAG = "WAYBILL_MERGE_START_FLAG";
    /*普通订单开始*/
    public static final String WAYBILL_START_FLAG = "WAYBILL_START_FLAG";
}
