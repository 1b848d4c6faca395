// Stand-in for the AMap 3D map SDK (a renderer): Web Mercator conversion between map points and
// screen pixels for the current camera (256-pixel tiles, camera target at the map's centre point).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final double tx, ty, scale;
    private final int cx, cy;

    Projection(CameraPosition camera, Point center) {
        tx = x(camera.target.longitude);
        ty = y(camera.target.latitude);
        scale = scale(camera.zoom);
        cx = center.x;
        cy = center.y;
    }

    static double scale(float zoom) { return 256 * Math.pow(2, zoom); }
    static double x(double lon) { return (lon + 180) / 360; }
    static double y(double lat) {
        double r = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat)));
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }
    static LatLng toLatLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    public LatLng fromScreenLocation(Point p) {
        return toLatLng(tx + (p.x - cx) / scale, ty + (p.y - cy) / scale);
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(cx + (x(p.longitude) - tx) * scale), (int) Math.round(cy + (y(p.latitude) - ty) * scale));
    }
}
