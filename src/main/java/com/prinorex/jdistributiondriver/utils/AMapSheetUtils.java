/*
 * Keeps a location marker fixed at one screen point over an AMap view, reverse-geocodes the
 * coordinate beneath it, and reports camera moves to a listener. The constructor centres the
 * camera on the last known location. init must follow to set the listener and geocoder. The
 * marker, the first geocode query and the camera-change listener are installed only once the map
 * has loaded. During a pan, onMove fires and any pending finish is cancelled. Each stop schedules
 * onMoveFinish 800 ms later and, unless moveMapNoEvent caused the move, geocodes the marker's
 * spot, storing its first POI and title.
 */
package com.prinorex.jdistributiondriver.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prinorex.jdistributiondriver.R;
import com.rennolio.commlib.utils.amap.AMAPLocationUtils;

public class AMapSheetUtils implements AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    private Context context;
    private AMap aMap;
    private MapView mapView;

    private Marker locationMarker; // 选择的点
    private GeocodeSearch geocoderSearch;
    private LatLng myLatLng;
    private String myLocationName;
    private PoiItem myPoiItem;
    /**
     * Counts camera moves that have finished since the listener was registered; onCameraChange
     * does nothing until the first one finishes.
     */
    private int isFirst = 0;
    /**
     * Cleared by moveMapNoEvent so the next camera move neither reports onMove nor starts a
     * geocode query; onCameraChangeFinish sets it back to true.
     */
    private boolean isAuto = true;
    /**
     * Bound to the looper of the thread that runs the constructor, so that thread must have one,
     * such as the main thread.
     */
    private Handler handler;
    private Runnable aMapRunnable;
    private boolean isMove;
    private int mPointY = 0;


    public AMapSheetUtils(Context context, AMap aMap, MapView mapView) {
        this.context = context;
        this.aMap = aMap;
        this.mapView = mapView;
        myLatLng = AMAPLocationUtils.getInstance().getLastLatLng(context);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 9));
        handler = new Handler();
        // The lambda reads aMapListener when it runs, so init must have supplied a listener before
        // any camera move finishes.
        aMapRunnable = () -> aMapListener.onMoveFinish();
    }

    public String getMyLocationName() {
        return myLocationName;
    }

    public LatLng getMyLatLng() {
        return myLatLng;
    }

    public PoiItem getMyPoiItem() {
        return myPoiItem;
    }

    /**
     * 初始化AMap对象
     */
    public void init(AMapListener aMapListener) {
        this.aMapListener = aMapListener;
        geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // The constructor used zoom 9, so adding 8 here gives a working zoom of 17 unless the map
        // limits it.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(8));
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // Colour 0 is fully transparent ARGB, so neither a fill nor an outline is drawn around the
        // location dot.
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeColor(0);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Marker placement and camera listening start in onMapLoaded, so no camera events reach
        // this class before the map has loaded.
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if(aMapListener != null){
            aMapListener.onRegeocodeSearched(result);
        }
        // The raw result is forwarded first, then the first POI supplies the stored item and name.
        // A null result or an empty POI list throws here and leaves the previous name and POI
        // unchanged.
        try {
            myPoiItem = result.getRegeocodeAddress().getPois().get(0);
            myLocationName = myPoiItem.getTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (isFirst == 0) {
            return;
        }
        if (!isAuto) {
            return;
        }
        // Removing the pending finish debounces it: a new move within 800 ms of the last stop
        // cancels the earlier onMoveFinish.
        handler.removeCallbacks(aMapRunnable);
        aMapListener.onMove();
        isMove = true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        isMove = false;
        // Posted even for moveMapNoEvent moves; only the geocode query below depends on isAuto.
        handler.postDelayed(aMapRunnable, 800);
        if (isAuto) {
            // Queries the coordinate currently under the pinned marker, within a 200 m radius,
            // using the autonavi coordinate type.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(locationMarker.getPosition().latitude, locationMarker.getPosition().longitude), 200, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
        }
        // Resetting here makes moveMapNoEvent silence only the single move it triggers.
        isAuto = true;
        isFirst++;
    }

    @Override
    public void onMapLoaded() {
        addMarkerInScreenCenter();
    }

    public void moveMapNoEvent(LatLng latLng) {
        // The flag is set before moving because the callbacks it suppresses are raised by this
        // move.
        isAuto = false;
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    private int PointY;

    /**
     * Offset in pixels added to half the view height when placing the marker; it only matters if
     * set before the map loads.
     */
    public void setMapCenterPoint(int PointY) {
        this.PointY = PointY;
    }

    public void setPointY(int pointY) {
        this.mPointY = pointY;
    }

    /**
     * Projects the pixel at half the view's right edge horizontally and mPointY vertically into a
     * map coordinate.
     */
    private LatLng getMapCenter() {
        int width = mapView.getRight();
        Projection projection = aMap.getProjection();
        int x = (width) / 2;
        int y = mPointY;
        return projection.fromScreenLocation(new Point(x, y));
    }

    /**
     * With top 0, bottom 1600, left 0, right 1080 and PointY -200, the chosen pixel is (540, 600),
     * which is 200 px above the middle.
     */
    private LatLng getMapCenterPoint() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // 中心点y坐标
        int y = (bottom - top) / 2 + this.PointY;
        // 中心点x坐标
        int x = (right - left) / 2;
        Projection projection = aMap.getProjection();
        return projection.fromScreenLocation(new Point(x, y));
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        LatLng latLng = getMapCenterPoint();
        // If the projection gives no coordinate, nothing is installed, including the camera
        // listener, so later pans report nothing.
        if (latLng == null) {
            return;
        }
        Projection projection = aMap.getProjection();
        Point point = projection.toScreenLocation(latLng);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_location_drawable);
        // 68 by 68 pixels, rendered into the marker bitmap by fromView.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(68, 68));
        locationMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(imageView)));
        // Pinning by pixels keeps the marker at this screen point while the map pans, so
        // getPosition later returns the coordinate under it.
        locationMarker.setPositionByPixels(point.x, point.y);
        locationMarker.setZIndex(1f);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
        // Makes this pixel the camera's centre point, so camera targets refer to the marker's
        // spot.
        aMap.setPointToCenter(point.x, point.y);
        // Registered last because onCameraChangeFinish reads locationMarker, which exists only
        // from here on.
        aMap.setOnCameraChangeListener(this);
    }

    private AMapListener aMapListener;

    /**
     * Receives onMove during user pans, onMoveFinish after an 800 ms quiet period, and every
     * reverse-geocode result, including ones without POIs.
     */
    public interface AMapListener {
        void onMove();

        void onMoveFinish();

        void onRegeocodeSearched(RegeocodeResult result);
    }
}
