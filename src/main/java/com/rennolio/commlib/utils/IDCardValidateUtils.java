/*
 * Validates an ID number in a fixed order: length first, then digits, then birth date, then the
 * weighted check digit. It returns the message of the first check that fails, or an empty string
 * when all pass.
 */
package com.rennolio.commlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks an 18-digit resident ID number: digits, birth date and check digit.
 */
public class IDCardValidateUtils {
    /**
     * There is one weight for each of the 17 body digits, and CHECK_CODES is indexed by the
     * weighted sum modulo 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10x98765432";

    /**
     * Returns "" for a valid number (a final "x" lower case), otherwise the reason.
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String body = idCard.substring(0, 17);
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as 20230230 instead of rolling them into March;
        // characters 7 to 14 of the number hold the birth date.
        format.setLenient(false);
        try {
            Date birthday = format.parse(body.substring(6, 14));
            if (birthday.after(new Date()) || Integer.parseInt(body.substring(6, 10)) < 1900) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 101 gives 101 % 11 = 2, so the last character must be x.
        if (CHECK_CODES.charAt(sum % 11) != idCard.charAt(17)) {
            return "身份证校验码错误";
        }
        return "";
    }
}
