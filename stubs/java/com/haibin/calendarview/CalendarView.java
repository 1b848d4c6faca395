// Stand-in for the CalendarView library: draws the current month as a plain grid (week starting on
// Sunday, today's number in bold) and fills the marked days (setSchemeDate) with their colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Calendar> schemes = new HashMap<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() { return today.get(java.util.Calendar.YEAR); }
    public int getCurMonth() { return today.get(java.util.Calendar.MONTH) + 1; }
    private int curDay() { return today.get(java.util.Calendar.DAY_OF_MONTH); }

    public Map<String, Calendar> getSchemeDate() { return schemes; }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes != null ? schemes : new HashMap<String, Calendar>();
        invalidate();
    }

    private Calendar mark(int day) {
        for (Calendar c : schemes.values()) {
            if (c.getYear() == getCurYear() && c.getMonth() == getCurMonth() && c.getDay() == day) return c;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        if (w == 0) w = 7 * 120;
        setMeasuredDimension(w, resolveSize(w, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f, rowH = Math.min(cell, getHeight() / 7f);
        paint.setTextSize(rowH * 0.35f);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cell * i + cell / 2, rowH * 0.6f, paint);
        // Only today's month is ever drawn and nothing scrolls, whereas the library's view pages
        // between months.
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int pos = offset + d - 1;
            float cx = cell * (pos % 7) + cell / 2, cy = rowH * (1 + pos / 7) + rowH / 2;
            Calendar m = mark(d);
            if (m != null) {
                paint.setColor(m.getSchemeColor());
                canvas.drawCircle(cx, cy, rowH * 0.4f, paint);
            }
            paint.setColor(m != null ? Color.WHITE : Color.BLACK);
            paint.setTypeface(d == curDay() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(d), cx, cy + rowH * 0.12f, paint);
        }
    }
}
