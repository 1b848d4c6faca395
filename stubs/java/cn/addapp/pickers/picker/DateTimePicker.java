// Stand-in for the android-pickers library: picks a day within the range (one wheel) and, here, an
// hour and a minute; reports zero-padded strings ("2024", "05", "06", "09", "30").
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateTimePicker extends WheelPicker {
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final int mode;
    private final List<int[]> days = new ArrayList<>();
    private int[] start, end, selected;
    private int selHour, selMinute;
    protected String[] labels = {"", "", "", "", ""};
    private OnYearMonthDayTimePickListener listener;
    private NumberPicker dayWheel, hourWheel, minuteWheel;

    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setDateRangeStart(int year, int month, int day) { start = new int[]{year, month, day}; }
    public void setDateRangeEnd(int year, int month, int day) { end = new int[]{year, month, day}; }
    public void setLabel(String year, String month, String day, String hour, String minute) { labels = new String[]{year, month, day, hour, minute}; }
    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener l) { listener = l; }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selected = new int[]{year, month, day};
        selHour = hour;
        selMinute = minute;
    }

    static String pad(int v) {
        return String.format(Locale.US, "%02d", v);
    }

    protected boolean hasTime() {
        return true;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        Calendar c = Calendar.getInstance();
        if (start != null) c.set(start[0], start[1] - 1, start[2]);
        Calendar last = (Calendar) c.clone();
        if (end != null) last.set(end[0], end[1] - 1, end[2]); else last.add(Calendar.YEAR, 1);
        days.clear();
        int sel = 0;
        // Ranges longer than 3660 days are cut off here, while the library's separate year, month
        // and day wheels cover any range.
        while (!c.after(last) && days.size() < 3660) {
            int[] d = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
            if (selected != null && d[0] == selected[0] && d[1] == selected[1] && d[2] == selected[2]) sel = days.size();
            days.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        String[] names = new String[days.size()];
        for (int i = 0; i < names.length; i++) {
            int[] d = days.get(i);
            names[i] = d[0] + labels[0] + pad(d[1]) + labels[1] + pad(d[2]) + labels[2];
        }
        dayWheel = addWheel(row, names, sel);
        if (!hasTime()) return;
        String[] hours = new String[24], minutes = new String[60];
        for (int i = 0; i < 60; i++) {
            if (i < 24) hours[i] = pad(i) + labels[3];
            minutes[i] = pad(i) + labels[4];
        }
        hourWheel = addWheel(row, hours, selHour);
        minuteWheel = addWheel(row, minutes, selMinute);
    }

    /** The chosen day as {year, month, day}, or null when the range is empty. */
    protected int[] chosenDay() {
        return days.isEmpty() ? null : days.get(dayWheel.getValue());
    }

    @Override
    protected void onSubmit() {
        int[] d = chosenDay();
        if (d != null && listener != null) {
            listener.onDateTimePicked(String.valueOf(d[0]), pad(d[1]), pad(d[2]), pad(hourWheel.getValue()), pad(minuteWheel.getValue()));
        }
    }
}
