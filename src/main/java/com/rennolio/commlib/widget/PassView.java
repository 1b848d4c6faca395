/*
 * Draws an eye outline over the image and, on click, switches the linked EditText between masked
 * and plain text; the field visible holds the current mode. setEditText must be called first, and
 * until then clicks do nothing.
 */
package com.rennolio.commlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Eye button that shows or hides the password of its EditText on click. The eye is drawn crossed
 * out while the password is hidden; light by default, dark after setDark(true).
 */
public class PassView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EditText editText;
    private boolean visible;

    public PassView(Context context) {
        this(context, null);
    }

    public PassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp in pixels.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        setOnClickListener(v -> toggle());
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        // Linking always starts hidden, so the text mode and the drawn slash agree.
        visible = false;
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        invalidate();
    }

    public void setDark(boolean dark) {
        paint.setColor(dark ? Color.parseColor("#666666") : Color.WHITE);
        invalidate();
    }

    private void toggle() {
        if (editText == null) return;
        visible = !visible;
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        editText.setSelection(editText.getText().length());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // s is 80% of the shorter side: a 50 by 50 view gives s = 40, an oval 40 wide and 20 high,
        // and a pupil of radius 5.
        float w = getWidth(), h = getHeight(), s = Math.min(w, h) * 0.8f, cx = w / 2, cy = h / 2;
        canvas.drawOval(new RectF(cx - s / 2, cy - s / 4, cx + s / 2, cy + s / 4), paint);
        canvas.drawCircle(cx, cy, s / 8, paint);
        // The slash runs from lower left to upper right, and only while the password is hidden.
        if (!visible) canvas.drawLine(cx - s / 2, cy + s / 3, cx + s / 2, cy - s / 3, paint);
    }
}
