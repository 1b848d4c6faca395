// Stand-in for the AMap trace SDK (AMap's servers): "corrects" a track by keeping its points in
// order and measures it for real (haversine sum, metres); results arrive on the main looper.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public static final int TYPE_AMAP = 1;

    public LBSTraceClient(Context context) {
    }

    /**
     * The coordinateType is never read and waitingTime is always 0 here; the real client converts
     * the input coordinates and reports the track's stopping time.
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> points, int coordinateType, final TraceListener listener) {
        final List<LatLng> line = new ArrayList<>();
        double metres = 0;
        for (TraceLocation p : points) {
            LatLng ll = new LatLng(p.getLatitude(), p.getLongitude());
            if (!line.isEmpty()) metres += haversine(line.get(line.size() - 1), ll);
            line.add(ll);
        }
        final int distance = (int) Math.round(metres);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (line.isEmpty()) {
                listener.onRequestFailed(lineID, "no trace points");
                return;
            }
            listener.onTraceProcessing(lineID, 0, line);
            listener.onFinished(lineID, line, distance, 0);
        });
    }

    static double haversine(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
