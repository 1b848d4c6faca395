// Stand-in for the AMap search SDK (AMap's servers): a drive route is the straight legs from the
// start through the waypoints to the end, measured by haversine, timed at 40 km/h; the answer
// (code 1000) is delivered on the main looper to the listener set at that time.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final int CODE_INVALID_PARAMS = 1901;
    private static final double METRES_PER_SECOND = 40 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result = drive(query);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onDriveRouteSearched(result, result != null ? AMapException.CODE_AMAP_SUCCESS : CODE_INVALID_PARAMS);
        });
    }

    /**
     * The query's mode, avoid polygons and avoid road are ignored here, whereas the real SDK uses
     * them to choose and limit the road route.
     */
    private static DriveRouteResult drive(DriveRouteQuery q) {
        if (q == null || q.fromAndTo == null || q.fromAndTo.from == null || q.fromAndTo.to == null) return null;
        List<LatLonPoint> pts = new ArrayList<>();
        pts.add(q.fromAndTo.from);
        if (q.passedBy != null) pts.addAll(q.passedBy);
        pts.add(q.fromAndTo.to);
        List<DriveStep> steps = new ArrayList<>();
        double total = 0;
        for (int i = 1; i < pts.size(); i++) {
            double d = haversine(pts.get(i - 1), pts.get(i));
            total += d;
            steps.add(new DriveStep(Arrays.asList(pts.get(i - 1), pts.get(i)), (float) d, (float) (d / METRES_PER_SECOND)));
        }
        DrivePath path = new DrivePath((float) Math.round(total), Math.round(total / METRES_PER_SECOND), steps);
        return new DriveRouteResult(q.fromAndTo.from, q.fromAndTo.to, Collections.singletonList(path));
    }

    private static double haversine(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
