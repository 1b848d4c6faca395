// Stand-in for the AMap 3D map SDK (a renderer): keeps the camera, markers and lines the code sets,
// draws them on its MapView and reports camera moves to the OnCameraChangeListener as the real
// map does (posted on the main looper).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AMap implements Marker.Host {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Point center;
    private OnCameraChangeListener cameraListener;

    AMap(MapView view) {
        this.view = view;
    }

    private int width() { return view.getWidth() > 0 ? view.getWidth() : 256; }
    private int height() { return view.getHeight() > 0 ? view.getHeight() : 256; }
    private Point centerPoint() { return center != null ? center : new Point(width() / 2, height() / 2); }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }
    public Projection getProjection() { return new Projection(camera, centerPoint()); }
    /**
     * Returns every marker, on screen or not, while AMap returns only those in the visible region.
     */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void moveCamera(CameraUpdate update) {
        final CameraPosition p = camera = update.apply(camera, width(), height(), centerPoint());
        view.invalidate();
        // Each move gives one onCameraChange, then onCameraChangeFinish, with the same position;
        // AMap calls onCameraChange repeatedly while the camera moves.
        main.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(p);
                cameraListener.onCameraChangeFinish(p);
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once like moveCamera, while AMap's animateCamera moves the camera gradually.
        moveCamera(update);
    }

    public void setPointToCenter(int x, int y) {
        center = new Point(x, y);
        view.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }

    /** Called once the map view has a size, as the real map reports its first frame. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) view.whenLaidOut(listener::onMapLoaded);
    }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; view.invalidate(); }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline l = new Polyline(this, options);
        lines.add(l);
        view.invalidate();
        return l;
    }

    public void clear() {
        markers.clear();
        lines.clear();
        view.invalidate();
    }

    @Override
    public void remove(Object overlay) {
        markers.remove(overlay);
        lines.remove(overlay);
        view.invalidate();
    }

    void draw(Canvas c) {
        // Only a plain background is painted; no map tiles are drawn, unlike the real renderer.
        c.drawColor(0xFFF2EFE9);
        Projection pr = getProjection();
        for (Polyline l : lines) l.draw(c, pr);
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, new Comparator<Marker>() {
            public int compare(Marker a, Marker b) { return Float.compare(a.getZIndex(), b.getZIndex()); }
        });
        for (Marker m : sorted) m.draw(c, pr);
        // The dot comes from the GPS last known fix and ignores myLocationStyle, while AMap draws
        // it in that style.
        Location me = myLocationEnabled ? lastFix(view.getContext()) : null;
        if (me != null) {
            Point p = pr.toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            c.drawCircle(p.x, p.y, 14, paint);
            paint.setColor(0xFF1E88E5);
            c.drawCircle(p.x, p.y, 10, paint);
        }
    }

    private static Location lastFix(Context ctx) {
        try {
            return ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
