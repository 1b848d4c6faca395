/*
 * Builds a horizontal pair of equal-width text tabs in code and keeps exactly one of them
 * highlighted. Taps and setStatus both go through select, which repaints both tabs; only a tap
 * also calls the registered listener, so a caller can sync the tabs from its own state without the
 * change being reported back to it.
 */
package com.rennolio.commlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-tab selector: index 0 (left, the first order) and 1 (right, the second order). A tap
 * selects a tab and reports its index; setStatus only changes the selection.
 */
public class StatusView extends LinearLayout {
    private final TextView[] tabs = new TextView[2];
    private OnSelectedListener onSelectedListener;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] labels = {"订单1", "订单2"};
        // Six density-independent pixels of padding converted to pixels, e.g. 18 px at density 3.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 2; i++) {
            final int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setText(labels[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(pad, pad, pad, pad);
            // Each click listener captures its own final index; tapping the tab that is already
            // selected still reports it again.
            tabs[i].setOnClickListener(v -> {
                select(index);
                if (onSelectedListener != null) onSelectedListener.onSelected(index);
            });
            // Width 0 with weight 1 splits the row evenly between the two tabs.
            addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    public void setStatus(boolean isLeft) {
        select(isLeft ? 0 : 1);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    private void select(int index) {
        for (int i = 0; i < 2; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setBackgroundColor(i == index ? Color.parseColor("#3A8EF6") : Color.parseColor("#EEEEEE"));
            tabs[i].setTextColor(i == index ? Color.WHITE : Color.parseColor("#666666"));
        }
    }

    public interface OnSelectedListener {
        void onSelected(int index);
    }
}
