/*
 * Static date helpers that use the default time zone and locale. Each method builds its own
 * SimpleDateFormat or Calendar, so no formatter is shared between calls. Most parse failures are
 * caught and turned into an empty string or null. judgmentDate instead lets the exception
 * propagate.
 */
package com.rennolio.commlib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    /**
     * Returns true when the current time is outside today's start to end window, and false for
     * empty input. Example with "06:00" and "22:00": true at 23:10, false at 12:00. If start is
     * later than end, every time falls outside the window, so the result is always true. Inputs
     * must be "H:m" text; a missing colon or non-digits throw.
     */
    public static boolean isNight(String start,String end){
        boolean isNight=false;

        if (TextUtils.isEmpty(start)||TextUtils.isEmpty(end)){
            return isNight;
        }

        int startHour=Integer.parseInt(start.split(":")[0]);
        int startMinute=Integer.parseInt(start.split(":")[1]);

        int endHour=Integer.parseInt(end.split(":")[0]);
        int endMinute=Integer.parseInt(end.split(":")[1]);

        Calendar calendar = Calendar.getInstance();
        // Now is captured before the seconds are zeroed, so the comparison uses the exact current
        // time against whole-minute bounds.
        long time = calendar.getTimeInMillis();

        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, startMinute);

        long startStamp =calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, endHour);
        calendar.set(Calendar.MINUTE, endMinute);

        long endStamp =calendar.getTimeInMillis();

        if (time>endStamp||time<startStamp){
            isNight=true;
        }

        return isNight;
    }

    public static Date getNowDate() {
        // 获取当前的日期
        Date cal = new Date();
        //格式化的时间"yyyy-MM-dd HH:mm:ss"
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String j = formatter.format(cal.getTime());
        // The format-then-parse round trip drops milliseconds, so 12:00:05.789 becomes
        // 12:00:05.000.
        return formatter.parse(j, new ParsePosition(0));
    }

    /**
     * Compares year, month and day in the default zone; the time of day is ignored.
     */
    public static boolean isSameDate(Date date1, Date date2) {

        Calendar cal1 = Calendar.getInstance();

        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();

        cal2.setTime(date2);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);

        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);

        boolean isSameDate = isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);

        return isSameDate;
    }


    /**
     * 获取格式化后的日期
     *
     * @return
     */
    public static String getStringDate() {
        Date currentTime = new Date();
        // Produces text such as "06 月 12": a month, the 月 character, and a day.
        SimpleDateFormat formatter = new SimpleDateFormat("MM 月 dd");
        return formatter.format(currentTime);
    }

    public static String getStringDateWeek(){
        Date currentTime = new Date();
        return getWeekOfDate(currentTime);
    }

    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays from
        // 0 to 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * @param time 时间戳（毫秒）
     * @return
     */
    public static String dateToStrLong(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must be decimal milliseconds; other text throws NumberFormatException.
        return formatter.format(new Date(Long.parseLong(time)));
    }


    /**
     * @param dateDate 日期字符串 yyyy-MM-dd
     * @return 解析失败时返回空字符串
     */
    public static String dateToStr(String dateDate) {
        String dateString="";
        dateDate.endsWith("000");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse reads only the leading date and is lenient, so "2018-6-5 12:00" becomes
            // "2018-06-05". Failure returns "".
            Date time =formatter.parse(dateDate);
            dateString = formatter.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return  dateString;
    }


    public static String dateToStr(Date date,String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return  formatter.format(date);
    }

    /**
     * 时间字符串转变为date类型
     *
     * @param s 2018-06-12 12:00:00
     * @return
     */
    public static Date timeStr2Date(String s) {

        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Returns null when the text does not match the pattern.
            date = inFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * @param times 时间戳
     * @return
     */
    public static String timeStamp2Date(long times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String date = sdf.format(new Date(times));
            // Reparsing the formatted text and formatting it again yields the same string, so the
            // result is the timestamp's yyyy-MM-dd date.
            date = sdf.format(sdf.parse(date));
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 取车时间判断规则
     * s  2018-2-2 12:00
     * @param timeStr  时间格式必须是2018-2-2 12:00
     * @param date   现在时间
     * @return  true  距离当前时间大于两小时  反之少于两小时
     */
    public static boolean judgmentDate(String timeStr, Date date) throws Exception {
        // 时间格式必须是2018-2-2 12:00
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d HH:mm");
        // 选择的时间
        long millisecond = dateFormat.parse(timeStr).getTime();
        long millisecond1 = date.getTime();
        // A pickup time in the past gives a negative difference and therefore false.
        long differenceValue=millisecond-millisecond1;
        // 两小时差
        long TwoHour=1000 * 60 *60*2;
        // The comparison is strict. Example: "2018-2-2 14:30" against 12:00 gives 9,000,000 ms,
        // which exceeds 7,200,000, so the result is true. A difference of exactly two hours
        // returns false.
        if (differenceValue>TwoHour){
            return true;
        }
        return false;
    }
}
