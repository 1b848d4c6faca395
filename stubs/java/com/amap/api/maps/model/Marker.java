// Stand-in for the AMap 3D map SDK (a renderer): a marker on the map; one pinned to screen pixels
// reports the map point under that pixel as its position.
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.amap.api.maps.Projection;

public class Marker {
    /** What the map gives its overlays: the current projection and removal. */
    public interface Host {
        Projection getProjection();
        void remove(Object overlay);
    }

    private final Host host;
    private final MarkerOptions options;
    private Point pixel;
    private float zIndex;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public LatLng getPosition() {
        return pixel != null ? host.getProjection().fromScreenLocation(pixel) : options.position;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        host.remove(this);
    }

    /** Draws the icon with its anchor on the marker's screen point. */
    public void draw(Canvas c, Projection projection) {
        if (!options.visible || (pixel == null && options.position == null)) return;
        Point p = pixel != null ? pixel : projection.toScreenLocation(options.position);
        BitmapDescriptor icon = options.icon;
        if (icon != null && icon.bitmap != null) {
            c.drawBitmap(icon.bitmap, p.x - options.anchorU * icon.bitmap.getWidth(), p.y - options.anchorV * icon.bitmap.getHeight(), null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.HSVToColor(new float[]{icon != null ? icon.hue : 0, 1, 1}));
            c.drawCircle(p.x, p.y - 24, 14, paint);
            c.drawRect(p.x - 3, p.y - 24, p.x + 3, p.y, paint);
        }
    }
}
