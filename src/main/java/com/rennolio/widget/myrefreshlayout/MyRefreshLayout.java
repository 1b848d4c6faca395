/*
 * Moves the child, header and footer together by one vertical offset, with the header parked one
 * bar height above the top and the footer one below the bottom at offset 0. onInterceptTouchEvent
 * takes over a gesture once canPull allows it, onTouchEvent turns the finger's travel into the
 * offset, and release chooses between refresh, load more and snapping back. The refreshing flag
 * blocks new pulls until finish().
 */
package com.rennolio.widget.myrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh layout around one scrolling child. Pulling down at the top past the header's
 * height refreshes; pulling up at the end past the footer's height loads more. The header stays
 * shown until {@link #finish()}.
 */
public class MyRefreshLayout extends FrameLayout {
    private final int barHeight;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private View content;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bar height is 56 dp in pixels, e.g. 112 px at density 2.
        barHeight = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(Gravity.TOP);
        footer = bar(Gravity.BOTTOM);
    }

    private TextView bar(int gravity) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The scrolling child is taken before the bars are added, so it is the first child from
        // the layout file; the bars, added after it, are drawn above it.
        content = getChildAt(0);
        addView(header);
        addView(footer);
        setOffset(0);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Shows the header and asks the listener to refresh. */
    public void startRefresh() {
        refreshing = true;
        header.setText("正在刷新...");
        setOffset(barHeight);
        if (listener != null) listener.onRefresh(this);
    }

    /** Ends a refresh or load-more and hides the header. */
    public void finish() {
        refreshing = false;
        setOffset(0);
        if (listener != null) listener.onFinishRefresh();
    }

    private void setOffset(float value) {
        offset = value;
        if (content != null) content.setTranslationY(value);
        // At offset 0 the header sits fully above the view and the footer fully below it; a
        // positive offset brings the header in, a negative one the footer.
        header.setTranslationY(value - barHeight);
        footer.setTranslationY(value + barHeight);
    }

    private boolean canPull(float dy) {
        // Movements within the touch slop are ignored, and a pull only starts when the child
        // cannot scroll further that way: down when it is at its top, up when at its end.
        if (refreshing || content == null || Math.abs(dy) <= touchSlop) return false;
        return dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canPull(ev.getY() - downY);
        }
        // Once dragging is true the rest of the gesture is taken from the child and arrives in
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) dragging = canPull(dy);
                if (dragging) {
                    // Half the finger's travel, limited to two bar heights either way: with 112 px
                    // bars, 300 px down gives 150, past the refresh threshold, and 500 px gives
                    // 224.
                    float pull = Math.max(-2 * barHeight, Math.min(2 * barHeight, dy / 2));
                    header.setText(pull >= barHeight ? "释放立即刷新" : "下拉刷新");
                    footer.setText(pull <= -barHeight ? "释放加载更多" : "上拉加载更多");
                    setOffset(pull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (offset >= barHeight) {
            startRefresh();
        } else {
            // Read before setOffset(0), which resets offset to 0.
            boolean loadMore = offset <= -barHeight;
            setOffset(0);
            if (loadMore && listener != null) listener.onLoadMore(this);
        }
    }
}
