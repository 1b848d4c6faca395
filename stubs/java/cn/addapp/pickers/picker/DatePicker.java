// Stand-in for the android-pickers library: picks a day within the range (one wheel) and reports
// zero-padded strings ("2024", "05", "06").
package cn.addapp.pickers.picker;

import android.app.Activity;

public class DatePicker extends DateTimePicker {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private OnYearMonthDayPickListener listener;

    /**
     * The mode is ignored here, so year, month and day always show; the library's modes can leave
     * out the year or the day.
     */
    public DatePicker(Activity activity, int mode) {
        super(activity, mode);
    }

    public void setRangeEnd(int year, int month, int day) { setDateRangeEnd(year, month, day); }
    public void setLabel(String year, String month, String day) { labels = new String[]{year, month, day, "", ""}; }
    public void setOnDatePickListener(OnYearMonthDayPickListener l) { listener = l; }

    @Override
    protected boolean hasTime() {
        return false;
    }

    @Override
    protected void onSubmit() {
        int[] d = chosenDay();
        if (d != null && listener != null) listener.onDatePicked(String.valueOf(d[0]), pad(d[1]), pad(d[2]));
    }
}
