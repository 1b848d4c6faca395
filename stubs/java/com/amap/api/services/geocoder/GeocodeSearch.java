// Stand-in for the AMap search SDK (AMap's servers): a reverse geocode names the coordinates
// themselves ("43.81700,125.32363") as the one place at the address; code 1000, on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.Locale;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only the query's point is used here; its search radius and coordinate type play no part,
     * while the real search uses them to find places near that point.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        String name = String.format(Locale.US, "%.5f,%.5f", p.getLatitude(), p.getLongitude());
        PoiItem poi = new PoiItem(name, new LatLonPoint(p.getLatitude(), p.getLongitude()), name, name);
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(Collections.singletonList(poi)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
