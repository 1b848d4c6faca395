/*
 * Holds the app's shared constants: string keys and flags, fixed H5 page addresses, and the REST
 * endpoint URLs. The three server bases are read from the default MMKV store once, when the class
 * is first loaded. Every endpoint is concatenated from those bases during that same static
 * initialization. MMKV must therefore be initialized before any field here is touched, and a newly
 * saved base address only takes effect in a process that loads the class afterwards.
 */
package com.rennolio.commlib.config;

import com.tencent.mmkv.MMKV;

public class APIPublic {

    public static final String ORDER_CANCEL = "ORDER_CANCEL"; //订单取消委托
    public static final String LOGIN_FLAG = "IS_LOGIN_FLAG";   //登录成功标志
    public static final String CLOSE_DRAWER = "CLASE_DRAWER";   //关闭抽屉
    public static final String RESETPWDACTIVITY_FLAG = "RESETPWDACTIVITY_FLAG";
    public static final String APPLICATION_LOGINOUT_FLAG = "APPLICATION_LOGINOUT_FLAG";     //退出登录
    public static final String USER_TOKEN_FLAG = "USER_TOKEN_FLAG";   //用户token标志
    public static final String PUSH_TOKEN_FLAG = "PUSH_TOKEN_FLAG";   //推送的token标志
    public static final String LOCATION_INFOS_FLAG = "LOCAtION_INFOS_FLAG"; //定位信息
    public static final String LEISURESTATUS = "leisureStatus";
    public static final String LOCATION_FW_ID = "LOCATION_FW_ID";
    public static final String LOCATION_FW_ID_FLAG = "LOCATION_FW_ID_FLAG";
    public static final String DRIVER_FCT_ID = "DRIVER_FCT_ID";
    public static final String DISPATCH_SW = "DISPATCH_SW_FLAG";   //抢单权限开关标志
    /**
     * This key and the next two are the MMKV keys that the server bases below are read from, so
     * changing their values orphans any address already saved under the old key.
     */
    public static final String REMOTE_URL_FLAG = "REMOTE_URL_FLAG";   //请求的网络
    public static final String REMOTE_URL_FILE_UP_FLAG = "REMOTE_URL_FILE_UP_FLAG";   //请求的网络
    public static final String REMOTE_URL_FILE_FLAG = "REMOTE_URL_FILE_FLAG";   //请求的网络
    /**
     * Fixed at compile time, unlike the MMKV-backed bases, so a configured server address moves
     * neither the H5 pages nor the version URL.
     */
    public static final String H5_BASE_URL = "https://api.example/freight";   //H5跳转
    public static final String REMOTE_APP_URL = "http://api.example/freight/app/version/url";//版本请求url

    public static final String PROJECT_NAME = "freight";
    /**
     * Each H5 page is a full literal rather than being built from H5_BASE_URL, so changing that
     * constant leaves these addresses unchanged.
     */
    public static final String CUSTOMSERVICE = "https://api.example/freight-h5/#/customservice?type=1";
    public static final String CUSTOMSERVICEDRIVER = "https://api.example/freight-h5/#/customservice?type=2";
    public static final String AGREEMENTBINDCARD = "https://api.example/freight-h5/#/agreement/bindcard";
    public static final String AGREEMENTUSER = "https://api.example/freight-h5/#/agreement/user";
    public static final String AGREEMENTDRIVER = "https://api.example/freight-h5/#/agreement/driver";
    public static final String FEESCALE = "https://api.example/freight-h5/#/feescale";
    public static final String WALLETPROBLEM = "https://api.example/freight-h5/#/customservice?type=3";
    public static final String ORDERREJECTDIALOG = "ORDERREJECTDIALOG";
    //socket
    public static final String REMOTE_APP_SOCKETURL = "ws://203.0.113.10:8888/";
    public static final String REMOTE_URL_SOCKET_FLAG = "REMOTE_URL_SOCKET_FLAG";
    // 服务器地址可通过MMKV配置，未配置时使用默认地址
    public static String REMOTE_URL = MMKV.defaultMMKV().getString(REMOTE_URL_FLAG, "http://192.168.2.102/");
    /**
     * Read once, like REMOTE_URL; reassigning these non-final fields later does not rebuild the
     * final URLs computed from them.
     */
    public static String REMOTE_FILE_UP_URL = MMKV.defaultMMKV().getString(REMOTE_URL_FILE_UP_FLAG, "http://192.168.2.102/");
    public static String REMOTE_FILE_URL = MMKV.defaultMMKV().getString(REMOTE_URL_FILE_FLAG, "http://192.168.2.102/");
    /**
     * Static fields initialize top to bottom, so URL copies REMOTE_URL as it was loaded, and
     * BASE_URL and every endpoint below are fixed to that value.
     */
    public static final String URL = REMOTE_URL;
    public static final String FILE_BASE_URL = REMOTE_FILE_URL + "/";

    public static final String BASE_URL = URL;
    public static final String FILESERVER = FILE_BASE_URL;
    /**
     * Uploads use the separate upload base rather than BASE_URL or FILE_BASE_URL, so a stored
     * upload base B gives B + "/uploadFiles".
     */
    public static final String UPLOAD = REMOTE_FILE_UP_URL + "/uploadFiles";
    /**
     * Each endpoint is BASE_URL followed by its path, so a stored base B yields B +
     * "/resetPassword" here.
     */
    public static final String RESETPASSWORD = BASE_URL + "/resetPassword";    //忘记密码
    public static final String APP_CHECKVERSION = BASE_URL + "/app/checkVersion";    //检查更新接口
    public static final String REGISTER_VERCODE = BASE_URL + "/verCode";    //注册获取验证码
    public static final String REGISTER = BASE_URL + "/register/merchant";    //商家注册接口
    public static final String LOGIN = BASE_URL + "/login";
    public static final String MODIFYPWD = BASE_URL + "/modifyPwd";  //修改密码接口
    public static final String MODIFYTELE = BASE_URL + "/modifyTele";  //修改手机号码接口
    public static final String LOGIN_EXIT = BASE_URL + "/logout";   //退出
    public static final String CARTYPE_LIST = BASE_URL + "/cartype/list";   //车型列表
    public static final String REGISTER_DRIVER = BASE_URL + "/register/driver";   //获取验证码注册
    public static final String ACCOUNT_RECHARGE = BASE_URL + "/account/balance/recharge";   //预支付充值接口
    public static final String ACCOUNT_BALANCE_WITHDRAWAL = BASE_URL + "/account/balance/withdrawal";   //余额提现
    public static final String BANKCARD_ADD = BASE_URL + "/bankcard/add";   //添加提现银行卡
    public static final String BANKCARD_LIST = BASE_URL + "/bankcard/list";   //银行卡集合
    public static final String ACCOUNT_SNAPSHOOT = BASE_URL + "/account/snapshoot";   //账户快照
    public static final String BANKCARD_BANKLIST = BASE_URL + "/bankcard/bankList";   //全国所有银行
    public static final String ACCOUNT_CHARGE = BASE_URL + "/account/charge";   //提现列表
    public static final String ACCOUNT_BALANCE_TRANSACTIONS = BASE_URL + "/account/balance/transactions";   //查询账户流水
    public static final String TIMESCOPE_LIST = BASE_URL + "/timeScope/list";   //查询休息时间
    public static final String UPDATEDEVICE = BASE_URL + "/updateDevice";   //更新设备
    public static final String DRIVER_SITE_UPLOAD = BASE_URL + "/driver/site/upload";  //上传司机坐标
    public static final String DRIVER_SITE_BATCHUPLOAD = BASE_URL + "/driver/site/batchUpload";  //批量上传司机坐标
    public static final String MSGQUE_NEXTMESSAGE = BASE_URL + "/msgQue/nextMessage";  //消息拉取
    public static final String ACCOUNT_SETTLEMENT_UNLOCK = BASE_URL + "/account/settlement/unlock";  //提现解锁
    public static final String USER_UPDATEHEADPATH = BASE_URL + "/user/updateHeadPath";  //更新用户头像
    public static final String BANKCARD_UNBIND = BASE_URL + "/bankcard/unbind";  //解绑银行卡
    public static final String ACCOUNT_CHARGE_MONEY = BASE_URL + "/account/charge/money";  //金额提现
    public static final String DRIVER_ORDER_LIST = BASE_URL + "/driver/order/list";  //获取业务状态
    public static final String VERIFICATIONCODE = BASE_URL + "/verificationCode";  //忘记密码验证码
    public static final String ONLINE_RESETPASSWORD = BASE_URL + "/online/resetPassword";  //重设密码
    public static final String BANKCARD_DISTINGUISH = BASE_URL + "/bankcard/distinguish";  //代表用户识别银行卡
    public static final String SERVICE_PHONE = BASE_URL + "/driver/service/telephone";  //获取客服电话
    /**
     * Log upload is built on FILE_BASE_URL, the file-server base, rather than on BASE_URL like the
     * endpoints above.
     */
    public static final String UPLOADLOGS = FILE_BASE_URL + "/uploadLogs";  //日志上传Base64

}
