/*
 * Builds wheel pickers for choosing an appointment time and reports the choice through one of two
 * listener interfaces. showDateTimePicker shows one year-to-minute wheel limited to today through
 * seven days ahead, checks the choice with DateTimeUtil.judgmentDate, and fills a DateEntity whose
 * startDate and endDate are the same instant. showMergeTimePicker first posts to
 * APIPublic.TIMESCOPE_LIST and stores the returned TimeSlot list and its display labels in a
 * DateEntity, then shows a date wheel. Picking a date opens showTimeSlot, whose pick index selects
 * the slot used to build the merged start and end times. In each flow one DateEntity instance is
 * shared and mutated across the callbacks.
 */
package com.rennolio.commlib.utils.picker;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.DateTimePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.rennolio.commlib.R;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class TimePickerUtils {

    /**
     * onSelected receives a Calendar read at the moment of picking, not the chosen time; NoTime
     * fires when the chosen time fails the check in showDateTimePicker.
     */
    public interface onTimePickerListener {

        void onSelected(Calendar currentTime, DateEntity dateEntity);

        void onDismiss();

        void NoTime();
    }


    /**
     * onSelected also receives the picked TimeSlot, while the entity carries its merged start and
     * end as strings and Dates.
     */
    public interface MergeTimePickerListener {

        void onSelected(Calendar currentTime, TimeSlot timeSlot,DateEntity dateEntity);

        void onDismiss();
    }


    /**
     * Mutable result holder whose string parts are stored exactly as the wheels deliver them;
     * which fields are set depends on the picker that filled it.
     */
    public static class DateEntity {
        private String year;
        private String month;
        private String day;

        private String hour;
        private String minute;

        /**
         * Set only by the merge date wheel as "year-month-day", and used as the prefix of both
         * merged time strings.
         */
        private String timeYDM;

        //合并时段
        private Date mergeStartDate;

        public Date getMergeStartDate() {
            return mergeStartDate;
        }

        public void setMergeStartDate(Date mergeStartDate) {
            this.mergeStartDate = mergeStartDate;
        }

        public Date getMergeEndDate() {
            return mergeEndDate;
        }

        public void setMergeEndDate(Date mergeEndDate) {
            this.mergeEndDate = mergeEndDate;
        }

        public Date getStartDate() {
            return startDate;
        }

        public void setStartDate(Date startDate) {
            this.startDate = startDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public String getMergeStartTime() {
            return mergeStartTime;
        }

        public void setMergeStartTime(String mergeStartTime) {
            this.mergeStartTime = mergeStartTime;
        }

        public String getMergeEndTime() {
            return mergeEndTime;
        }

        public void setMergeEndTime(String mergeEndTime) {
            this.mergeEndTime = mergeEndTime;
        }

        private Date mergeEndDate;
        /**
         * showDateTimePicker sets startDate and endDate to the same instant. The merge fields are
         * filled only by showTimeSlot.
         */
        private Date startDate;
        private Date endDate;
        private String mergeStartTime;
        private String mergeEndTime;

        public String getTimeYDM() {
            return timeYDM;
        }

        public void setTimeYDM(String timeYDM) {
            this.timeYDM = timeYDM;
        }


        /**
         * Full "year-month-day hour:minute:00" string from showDateTimePicker.
         */
        private String selectTime;

        public String getSelectTime() {
            return selectTime;
        }

        public void setSelectTime(String selectTime) {
            this.selectTime = selectTime;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        /**
         * After a successful response, label i is the display text of slot i, added in the same
         * order; showTimeSlot relies on this to map a wheel index back to a slot.
         */
        private List<String> showLabel;
        private List<TimeSlot> slotList;

        public List<TimeSlot> getSlotList() {
            return slotList;
        }

        public void setSlotList(List<TimeSlot> slotList) {
            this.slotList = slotList;
        }

        public List<String> getShowLabel() {
            return showLabel;
        }

        public void setShowLabel(List<String> showLabel) {
            this.showLabel = showLabel;
        }
    }


    /**
     * 年月日时分选择器，可选范围为今天起 7 天内
     */
    public static void showDateTimePicker(final Activity activity, final onTimePickerListener timePickerListener) {

        // Used first for the range start, then moved seven days forward for the range end;
        // Calendar.add rolls over months, so the 28th of a 31-day month ends on the 4th of the
        // next.
        final Calendar currentTime = Calendar.getInstance();

        final DateEntity dateEntity = new DateEntity();

        final int color = activity.getResources().getColor(R.color.mainColor);


        DateTimePicker picker = new DateTimePicker(activity, 3);
        picker.setTitleText("选择开始时间");
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);

        LineConfig config = new LineConfig();
        config.setColor(color);
        config.setHeight(2);

        picker.setSubmitTextColor(color);
        picker.setPressedTextColor(color);
        picker.setTopLineColor(color);
        picker.setCanLoop(false);

        picker.setCancelTextColor(color);
        picker.setTitleTextSize(18);

        // Calendar.MONTH is zero-based while the picker takes one-based months, hence the +1.
        picker.setDateRangeStart(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, currentTime.get(Calendar.DAY_OF_MONTH));
        currentTime.add(Calendar.DAY_OF_MONTH, 7);
        picker.setDateRangeEnd(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, currentTime.get(Calendar.DAY_OF_MONTH));

        picker.setLineConfig(config);
        picker.setSelectedTextColor(color);


        picker.setLabel("年", "月", "日", "时", "分");

        // Preselects a time two hours and one minute from now; the rejection message below asks
        // for two hours' lead, and the extra minute keeps the default past that mark.
        Calendar defaultTime = Calendar.getInstance();
        defaultTime.add(Calendar.HOUR_OF_DAY, 2);
        defaultTime.add(Calendar.MINUTE,1);
        picker.setSelectedItem(defaultTime.get(Calendar.YEAR), defaultTime.get(Calendar.MONTH) + 1, defaultTime.get(Calendar.DAY_OF_MONTH), defaultTime.get(Calendar.HOUR_OF_DAY), defaultTime.get(Calendar.MINUTE));

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {

            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {

                // A fresh reading of now, shadowing the outer currentTime that was already moved a
                // week ahead.
                Calendar currentTime = Calendar.getInstance();

                try {

                    // Seconds are fixed at 00, so hour "14" and minute "30" give "...14:30:00".
                    String timeStr = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";

                    // On success, start and end are parsed from the same string. On failure the
                    // caller gets NoTime plus a toast.
                    if (DateTimeUtil.judgmentDate(timeStr, currentTime.getTime())) {
                        dateEntity.setYear(year);
                        dateEntity.setMonth(month);
                        dateEntity.setDay(day);
                        dateEntity.setHour(hour);
                        dateEntity.setMinute(minute);

                        dateEntity.setSelectTime(timeStr);
                        dateEntity.setStartDate(DateTimeUtil.timeStr2Date(timeStr));
                        dateEntity.setEndDate(DateTimeUtil.timeStr2Date(timeStr));

                        timePickerListener.onSelected(currentTime, dateEntity);
                    } else {
                        timePickerListener.NoTime();
                        Toast.makeText(activity, "预约时间必须晚于当前时间两个小时", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        picker.show();


        // Replacing the button's click listener makes onDismiss fire before the dialog is closed
        // by hand; the same wiring is repeated for the other two pickers.
        picker.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerListener.onDismiss();
                picker.dismiss();
            }
        });
    }


    public static void showDateTimePickerNew(final Activity activity, final onTimePickerListener timePickerListener) {
    }


    /**
     * 显示合并时段的时间选择器：先选日期，再选时段
     */

    public static void showMergeTimePicker(final Activity activity, final MergeTimePickerListener timePickerListener) {

        // Filled later inside the request callback and captured by the nested listeners, hence
        // final.
        final List<TimeSlot> timeSlotList = new ArrayList<>();

        final List<String> showLabelList = new ArrayList<>();

        final DateEntity dateEntity = new DateEntity();

        // The date wheel appears only from onSuccess, so the user sees nothing until the slot list
        // has arrived.
        ParamsJSONBuilder paramsJSONBuilder = new ParamsJSONBuilder(APIPublic.TIMESCOPE_LIST);
        x.http().post(paramsJSONBuilder, new Callback.CommonCallback<Result<List<TimeSlot>>>() {
            @Override
            public void onSuccess(Result<List<TimeSlot>> listResult) {
                if (listResult.isSuccess()) {
                    // One label per slot, taken from getFtTimeStr in response order.
                    for (int i = 0; i < listResult.getData().size(); i++) {
                        showLabelList.add(listResult.getData().get(i).getFtTimeStr());
                    }
                }
                timeSlotList.addAll(listResult.getData());

                dateEntity.setShowLabel(showLabelList);
                dateEntity.setSlotList(timeSlotList);

                final int color = activity.getResources().getColor(R.color.mainColor);

                Calendar c = Calendar.getInstance();

                DatePicker picker = new DatePicker(activity, 0);
                picker.setTitleText("选择开始时间");


                picker.setWheelModeEnable(true);
                picker.setWeightEnable(true);

                LineConfig config = new LineConfig();
                config.setColor(color);
                config.setHeight(2);

                picker.setSubmitTextColor(color);
                picker.setPressedTextColor(color);
                picker.setTopLineColor(color);
                picker.setCancelTextColor(color);
                picker.setTitleTextSize(18);

                picker.setCanLoop(false);
                picker.setLineConfig(config);
                picker.setSelectedTextColor(color);

                picker.setDateRangeStart(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                // The range end is passed as year+1, month 11, day 30.
                picker.setRangeEnd(c.get(Calendar.YEAR) + 1 , 11, 30);
                picker.setLabel("年", "月", "日");

                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Wheel strings are joined as they come, e.g. "Y-M-D", and stored for
                        // showTimeSlot to prefix.
                        String timeYDM = year + "-" + month + "-" + day;
                        dateEntity.setYear(year);
                        dateEntity.setMonth(month);
                        dateEntity.setDay(day);
                        dateEntity.setTimeYDM(timeYDM);

                        // Picking a date chains straight into the slot wheel, handing over the
                        // same entity that already holds the labels and slots.
                        showTimeSlot(activity, timePickerListener, dateEntity);
                    }
                });


                picker.show();

                picker.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerListener.onDismiss();
                        picker.dismiss();
                    }
                });

            }

            // The three remaining callbacks are empty, so on error or cancel no picker opens and
            // neither listener method is called.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Shows a single wheel of the entity's labels; it expects timeYDM, showLabel and slotList to
     * be set by showMergeTimePicker.
     */
    private static void showTimeSlot(final Activity activity, final MergeTimePickerListener timePickerListener, final DateEntity dateEntity) {


        SinglePicker<String> singlePicker = new SinglePicker<>(activity, dateEntity.getShowLabel());

        final int color = activity.getResources().getColor(R.color.mainColor);

        singlePicker.setTitleText("选择时间");
        singlePicker.setWheelModeEnable(true);
        singlePicker.setWeightEnable(true);

        LineConfig config = new LineConfig();
        config.setColor(color);
        config.setHeight(2);

        singlePicker.setCanLoop(false);

        singlePicker.setSubmitTextColor(color);
        singlePicker.setPressedTextColor(color);
        singlePicker.setTopLineColor(color);
        singlePicker.setCancelTextColor(color);
        singlePicker.setTitleTextSize(18);
        singlePicker.setLineConfig(config);

        singlePicker.setSelectedTextColor(color);

        singlePicker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {

                Calendar currentTime = Calendar.getInstance();

                // With timeYDM "Y-M-D" and a slot beginning "09:00", the start string is "Y-M-D
                // 09:00:00"; the end is built the same way from the slot's end time.
                String mergeStartTime = dateEntity.getTimeYDM() + " " + dateEntity.getSlotList().get(index).getFtBeginTime()+ ":00";
                String mergeEndTime = dateEntity.getTimeYDM() + " " + dateEntity.getSlotList().get(index).getFtEndTime() + ":00";

                dateEntity.setMergeStartTime(mergeStartTime);
                dateEntity.setMergeEndTime(mergeEndTime);

                Date startDate = DateTimeUtil.timeStr2Date(mergeStartTime);
                Date endDate = DateTimeUtil.timeStr2Date(mergeEndTime);

                dateEntity.setMergeStartDate(startDate);
                dateEntity.setMergeEndDate(endDate);

                // The wheel index selects both the label shown and the slot passed on, so the two
                // lists must stay in the same order.
                timePickerListener.onSelected(currentTime, dateEntity.getSlotList().get(index),dateEntity);

            }
        });

        singlePicker.show();

        // As in the other pickers, onDismiss is called before the wheel closes.
        singlePicker.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerListener.onDismiss();
                singlePicker.dismiss();
            }
        });

    }
}
