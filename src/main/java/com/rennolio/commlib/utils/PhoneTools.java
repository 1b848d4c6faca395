package com.rennolio.commlib.utils;

public class PhoneTools {

    /**
     * Mobile number check, same rule as ValidationUtil.isMobile.
     */
    public static boolean isMobile(String phone) {
        return ValidationUtil.isMobile(phone);
    }
}
