/*
 * Keeps the signed-in driver's session in MMKV's default store through one eagerly created
 * instance. saveUserInfo writes the profile JSON, the token and a car type id; getUserInfo parses
 * that JSON back with Gson; exit clears the login flag, token and profile and stops location
 * updates.
 */
package com.prinorex.jdistributiondriver.ui.account.entity;

import com.google.gson.Gson;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;
import com.tencent.mmkv.MMKV;

/**
 * @description:用户信息
 */
public class User {
    private static User mUser = new User();
    private MMKV mmkv;
    public final static String USER_INFO_MMKV_FLAG = "USER";//用户资料
    public final static String USER_INFO_FLAG = "USER_INFO_FLAG";//用户资料
    public final static String USER_NAME_FLAG = "USER_NAME_FLAG";//用户名
    public final static String TOKEN_FLAG = "USER_TOKEN_FLAG";//token
    public final static String USER_TYPE_FLAG = "USER_TYPE_FLAG";//登录类型
    private UserDataDriver userData;


    private User() {
        // MMKV must already be initialized when this class loads, because the instance is built in
        // the static field initializer.
        mmkv = MMKV.defaultMMKV();
    }


    public static User getUser() {
        return mUser;
    }

    public String getToken() {
        // Each getUserInfo call reads and parses the stored JSON again; with nothing stored, the
        // empty default parses to null, so the token is null.
        if (getUserInfo() != null) {
            return getUserInfo().getToken();
        } else {
            return null;
        }
    }

    public UserDataDriver getUserInfo() {
        String json = mmkv.getString(USER_INFO_FLAG, "");
        userData = new Gson().fromJson(json, UserDataDriver.class);
        return userData;
    }


    public void saveLoginName(String loginName) {
        mmkv.putString(USER_NAME_FLAG, loginName);

    }

    public String getLoginName() {
        return mmkv.getString(USER_NAME_FLAG, "");
    }

    public boolean isLogin() {
        return mmkv.getBoolean("IS_LOGIN_FLAG", false);
    }

    public void saveLoginStatus(boolean isLogin) {
        mmkv.putBoolean("IS_LOGIN_FLAG", isLogin);
    }

    public void saveLoginType(String loginType) {
        mmkv.putString("USER_TYPE_FLAG", loginType);
    }

    public String getLoginType() {
        return mmkv.getString(USER_TYPE_FLAG, "NONE");
    }

    public void exit() {
        saveLoginStatus(false);
        mmkv.remove(TOKEN_FLAG);
        mmkv.remove(USER_INFO_FLAG);
        userData = null;
        AMAPLocationUtils.getInstance().stopLocation();
    }

    public void saveUserInfo(UserDataDriver userData) {
        // getCarInfo() must be non-null; otherwise the call fails after the profile and token are
        // written, leaving no DRIVER_FCT_ID entry.
        mmkv.putString(USER_INFO_FLAG, userData.getJsonData());
        mmkv.putString(TOKEN_FLAG, userData.getToken());
        mmkv.putString("DRIVER_FCT_ID", userData.getCarInfo().getFctId());   //----车型ID
        this.userData = userData;
    }
}
