// Stand-in for the AMap 3D map SDK (a renderer): a plain FrameLayout that draws its AMap's
// camera, lines and markers; the lifecycle calls have nothing to do.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        BitmapDescriptorFactory.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas);
    }

    /** Runs r on the main looper once this view has a size. */
    void whenLaidOut(final Runnable r) {
        if (getWidth() > 0) {
            post(r);
            return;
        }
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int right, int b, int ol, int ot, int or, int ob) {
                if (right - l <= 0) return;
                removeOnLayoutChangeListener(this);
                post(r);
            }
        });
    }
}
