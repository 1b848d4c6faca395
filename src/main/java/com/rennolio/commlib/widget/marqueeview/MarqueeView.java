/*
 * Holds one single-line TextView per text as children of a ViewFlipper, which cross-fades from one
 * child to the next every 3000 ms once start() is called after setWithList.
 */
package com.rennolio.commlib.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line notice bar that shows its texts one after another, three seconds each.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setWithList(List<String> list) {
        // Old texts are removed first, so each call replaces the whole list rather than appending
        // to it.
        removeAllViews();
        for (String text : list) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void start() {
        // With zero or one text there is nothing to flip to, so flipping is not started.
        if (getChildCount() > 1) startFlipping();
    }
}
