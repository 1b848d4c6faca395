/*
 * Static string checks: an 11-digit mobile-number pattern, and a null test.
 */
package com.rennolio.commlib.utils;

import java.util.regex.Pattern;

public class ValidationUtil {




    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";


    //校验手机号

    public static boolean isMobile(String str) {
        return Pattern.matches(REGEX_MOBILE, str);
    }



    //判断字符串是否为null
    public static boolean isEmpty(String str) {
        // Only null counts as empty; "" returns false.
        return str == null;
    }


}
