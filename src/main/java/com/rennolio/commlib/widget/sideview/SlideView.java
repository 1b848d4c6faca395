/*
 * Draws a rounded track with a centred label and a square, height-sized thumb whose left edge is
 * thumbX, and moves thumbX with the finger. The done flag blocks every touch after a completed
 * slide until reset() clears it; dragging records whether the current gesture grabbed the thumb.
 */
package com.rennolio.commlib.widget.sideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Slide-to-confirm bar: the thumb is dragged from the left end; released at the right end it stays
 * there and the listeners fire, anywhere else it springs back. reset() brings it back to the start.
 */
public class SlideView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<SlideListener> listeners = new ArrayList<>();
    private String mBgText = "";
    private float thumbX;
    private float downX;
    private boolean dragging;
    private boolean done;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addSlideListener(SlideListener listener) {
        listeners.add(listener);
    }

    public void setmBgText(String text) {
        mBgText = text == null ? "" : text;
        invalidate();
    }

    public void reset() {
        thumbX = 0;
        done = false;
        dragging = false;
        invalidate();
    }

    private float maxX() {
        // The thumb is as wide as the view is tall, so its left edge runs from 0 to width minus
        // height, e.g. 500 px for a 600 × 100 px view, and stays 0 if the view is taller than
        // wide.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), r = h / 2;
        paint.setColor(Color.parseColor("#3A8EF6"));
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), h), r, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(h * 0.35f);
        canvas.drawText(mBgText, getWidth() / 2f, r - (paint.ascent() + paint.descent()) / 2, paint);
        canvas.drawRoundRect(new RectF(thumbX, 0, thumbX + h, h), r, r, paint);
        paint.setColor(Color.parseColor("#3A8EF6"));
        canvas.drawText(">>", thumbX + r, r - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (done || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press counts only at or left of the thumb's right edge; returning false
                // otherwise lets the rest of that gesture go elsewhere.
                dragging = event.getX() <= thumbX + getHeight();
                // Keeps the finger's offset inside the thumb so the thumb does not jump under the
                // finger on the first move.
                downX = event.getX() - thumbX;
                // Stops a scrolling parent from taking over the horizontal drag.
                if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbX = Math.max(0, Math.min(maxX(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                // Only a lift counts: at 95% of maxX or more, e.g. 475 of 500 px, the thumb snaps
                // to the end; a cancel or a shorter slide springs back through reset().
                if (event.getActionMasked() == MotionEvent.ACTION_UP && thumbX >= maxX() * 0.95f) {
                    thumbX = maxX();
                    done = true;
                    invalidate();
                    // Iterates over a copy so a listener may add listeners while it is being
                    // called.
                    for (SlideListener l : new ArrayList<>(listeners)) l.onSlideFinish();
                } else {
                    reset();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface SlideListener {
        void onSlideFinish();
    }
}
