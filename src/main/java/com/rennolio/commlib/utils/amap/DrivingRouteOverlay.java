/*
 * Turns a DrivePath into AMap markers and polylines and keeps each one it adds, so that
 * removeFromMap can take them off again. addToMap clears the previous drawing first, then walks
 * the steps and collects the route points into points. zoomToSpan later fits the camera to those
 * points. The two setters only change how the next addToMap draws, so call them before it.
 */
package com.rennolio.commlib.utils.amap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: start and end markers, optional markers at the start of each
 * step and at the through points, and the path as one line (or one line per step, in turn
 * colours, when colourful). Style 0 draws the single line blue, style 1 green.
 */
public class DrivingRouteOverlay {
    /**
     * Cycled by step index when the line is colourful; the first two equal the style 0 and style 1
     * line colours.
     */
    private static final int[] STEP_COLORS = {Color.parseColor("#3A8EF6"), Color.parseColor("#1DB954"), Color.parseColor("#F5A623")};
    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<LatLonPoint> throughPoints;
    /**
     * Everything added to the map is tracked here for removal; points holds the start, every step
     * point and the end, in route order.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<LatLng> points = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean colorfulLine = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void removeFromMap() {
        for (Marker m : markers) m.remove();
        for (Polyline p : polylines) p.remove();
        markers.clear();
        polylines.clear();
        points.clear();
    }

    public void addToMap(int style) {
        if (aMap == null || drivePath == null) return;
        removeFromMap();
        // 12 dp converted to pixels, for example 24 px at density 2.
        float width = 12 * context.getResources().getDisplayMetrics().density;
        int lineColor = style == 0 ? Color.parseColor("#3A8EF6") : Color.parseColor("#1DB954");
        if (start != null) points.add(latLng(start));
        int i = 0;
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLng> stepPoints = new ArrayList<>();
            for (LatLonPoint p : step.getPolyline()) stepPoints.add(latLng(p));
            // Empty steps get neither a marker nor a line, and they do not advance the colour
            // index.
            if (stepPoints.isEmpty()) continue;
            if (nodeIconVisible) addMarker(stepPoints.get(0), null, 210f);
            if (colorfulLine) {
                // With three colours, steps 0, 1, 2 and 3 take colours 0, 1, 2 and 0; each step is
                // its own line, so the start and end points are not joined to it.
                polylines.add(aMap.addPolyline(new PolylineOptions().addAll(stepPoints).width(width)
                        .color(STEP_COLORS[i++ % STEP_COLORS.length])));
            }
            points.addAll(stepPoints);
        }
        if (end != null) points.add(latLng(end));
        // A single line needs at least two points, and it runs from the start through all steps to
        // the end.
        if (!colorfulLine && points.size() > 1) {
            polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(width).color(lineColor)));
        }
        if (nodeIconVisible && throughPoints != null) {
            for (LatLonPoint p : throughPoints) addMarker(latLng(p), "途经点", 60f);
        }
        // Start and end markers are added whether or not node icons are visible.
        if (start != null) addMarker(latLng(start), "起点", 120f);
        if (end != null) addMarker(latLng(end), "终点", 0f);
    }

    /** Moves the camera so the whole route fits, kept clear of the given top and bottom bars. */
    public void zoomToSpan(int topPadding, int bottomPadding) {
        // This only does something after addToMap, since points is filled there; before that call
        // or after removeFromMap it does nothing.
        if (aMap == null || points.isEmpty()) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng p : points) builder.include(p);
        int pad = (int) (40 * context.getResources().getDisplayMetrics().density);
        // Example: at density 2 pad is 80, so a topPadding of 100 leaves 180 px above the route.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), pad, pad, pad + topPadding, pad + bottomPadding));
    }

    private void addMarker(LatLng position, String title, float hue) {
        markers.add(aMap.addMarker(new MarkerOptions().position(position).title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(hue))));
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
