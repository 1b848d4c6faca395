// Stand-in for the AMap 3D map SDK (a renderer): a line drawn on the map.
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.amap.api.maps.Projection;

public class Polyline {
    private final Marker.Host host;
    private final PolylineOptions options;

    public Polyline(Marker.Host host, PolylineOptions options) {
        this.host = host;
        this.options = options;
    }

    public java.util.List<LatLng> getPoints() {
        return options.points;
    }

    public void remove() {
        host.remove(this);
    }

    public void draw(Canvas c, Projection projection) {
        if (options.points.size() < 2) return;
        Path path = new Path();
        for (int i = 0; i < options.points.size(); i++) {
            Point p = projection.toScreenLocation(options.points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(options.width);
        paint.setColor(options.color);
        c.drawPath(path, paint);
    }
}
