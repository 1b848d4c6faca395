// Stand-in for the AMap 3D map SDK (a renderer): builds camera changes (zoom kept within 3..20).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    private static CameraPosition cam(LatLng target, float zoom, CameraPosition cur) {
        return new CameraPosition(target, Math.max(3f, Math.min(20f, zoom)), cur.tilt, cur.bearing);
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition cur, int w, int h, Point c) { return cam(target, cur.zoom, cur); }
        };
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition cur, int w, int h, Point c) { return cam(target, zoom, cur); }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition cur, int w, int h, Point c) { return cam(cur.target, zoom, cur); }
        };
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition cur, int w, int h, Point c) { return cam(cur.target, cur.zoom + amount, cur); }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Fits the bounds into the map minus the given paddings. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds b, final int left, final int right, final int top, final int bottom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition cur, int w, int h, Point c) {
                double availW = Math.max(1, w - left - right), availH = Math.max(1, h - top - bottom);
                double x0 = Projection.x(b.southwest.longitude), x1 = Projection.x(b.northeast.longitude);
                double y0 = Projection.y(b.northeast.latitude), y1 = Projection.y(b.southwest.latitude);
                double fit = Math.min(x1 > x0 ? availW / ((x1 - x0) * 256) : Double.MAX_VALUE, y1 > y0 ? availH / ((y1 - y0) * 256) : Double.MAX_VALUE);
                float zoom = Math.max(3f, Math.min(20f, (float) (Math.log(fit) / Math.log(2))));
                double scale = Projection.scale(zoom);
                double tx = (x0 + x1) / 2 - (left + availW / 2 - c.x) / scale, ty = (y0 + y1) / 2 - (top + availH / 2 - c.y) / scale;
                return cam(Projection.toLatLng(tx, ty), zoom, cur);
            }
        };
    }
}
