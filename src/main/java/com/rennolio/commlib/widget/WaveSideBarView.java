/*
 * Draws the letters in equal-height cells down the view and maps the finger's y position to a
 * cell. The choose field holds the highlighted index, or -1 for none; onTouchEvent updates it and
 * calls invalidate, and onDraw reads it.
 */
package com.rennolio.commlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z index bar. Touching or dragging over it reports the letter under the finger
 * whenever it changes; that letter is drawn highlighted.
 */
public class WaveSideBarView extends View {
    private static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener listener;
    private int choose = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        // The text must fit both 80% of a cell's height and 80% of the view's width, whichever is
        // smaller.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3A8EF6") : Color.parseColor("#666666"));
            // Subtracting half of ascent plus descent puts the glyph's vertical middle on the
            // cell's centre, since ascent is negative.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting or cancelling clears the highlight without calling the listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            return true;
        }
        // Example: in a 520 px tall view each of the 26 letters takes 20 px, so y = 130 gives 6,
        // the seventh letter; the clamp keeps drags above or below the view on the first or last
        // letter.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Reporting only on a change keeps a drag within one cell from calling the listener on
        // every move.
        if (index != choose) {
            choose = index;
            if (listener != null) listener.onLetterChange(LETTERS[index]);
            invalidate();
        }
        return true;
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
