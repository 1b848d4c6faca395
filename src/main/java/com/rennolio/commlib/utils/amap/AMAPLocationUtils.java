/*
 * Wraps one AMap location client, built by the first start or query call, that reports a
 * high-accuracy fix every three seconds and can keep running in the background under a
 * notification. Fixes are recorded and passed to the caller's listener only after
 * startLocationSend sets isSend. Each recorded fix becomes a TraceLocationBean that is written as
 * JSON to an MMKV store as the latest point, and is also saved through TraceDB when the
 * SOCKET_MARK flag is set. Other helpers post one position to the server, batch-upload the MMKV
 * store every ten seconds, and request a driving route.
 */
package com.rennolio.commlib.utils.amap;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.entity.GPSBean;
import com.rennolio.commlib.entity.TraceLocationBean;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.NotificationUtils;
import com.rennolio.commlib.utils.TraceDataBase.TraceDB;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.x;

public class AMAPLocationUtils {
    public static final int NOTIFICATION_ID = 9998;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static AMAPLocationUtils amapLocationUtils = new AMAPLocationUtils();
    /**
     * The only key this class writes into locationMmkv; each new fix overwrites the previous one.
     */
    private static String AMAPLOCATION_GPS = "AMAPLOVATION_GPS";
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationListener aMapLocationListener;
    /**
     * Set by initLocation and cleared by destroy; the start and query methods build the client
     * only while it is false.
     */
    private boolean isInit = false;
    /**
     * Gates the location callback; startLocationSend sets it and stopLocation clears it.
     */
    private boolean isSend = false;
    /**
     * Holds the service id under LOCATION_FW_ID_FLAG; this class only reads it.
     */
    private MMKV mmkv = MMKV.mmkvWithID("LOCATION_FW_ID");
    /**
     * Holds the latest fix as JSON; after stopLocation clears it, getLastMMKV returns null.
     */
    private MMKV locationMmkv = MMKV.mmkvWithID("LOCAtION_INFOS_FLAG");

    public static AMAPLocationUtils getInstance() {
        return amapLocationUtils;
    }

    private AMAPLocationUtils() {

    }

    /**
     * Every call builds a new client and option set in place of the current ones.
     */
    public void initLocation(Context context) {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //定位间隔3秒
        mLocationOption.setInterval(3000);
        mLocationOption.setOnceLocationLatest(false);
        //持续定位
        mLocationOption.setOnceLocation(false);

        //返回地址信息
        mLocationOption.setNeedAddress(true);

        // Mock locations are accepted, so fixes from a mock provider are recorded like real ones.
        mLocationOption.setMockEnable(true);
        // 位置缓存策略
        mLocationOption.setLocationCacheEnable(true);
        mLocationClient.setLocationListener(location -> {
            // Fixes are dropped when their latitude is 0 or below, and so is every fix that
            // arrives while isSend is false; the address is logged for every callback either way.
            if (isSend && (location.getLatitude() > 0)) {
                // Recording runs before the external listener, so the listener gets a fix that has
                // already been stored.
                setLocationBean(location);
                if (aMapLocationListener != null) {
                    aMapLocationListener.onLocationChanged(location);
                }
            }

            LogUtil.i("AMAPLocationUtils:" + location.getAddress());
        });

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        isInit = true;
    }

    private void setLocationBean(AMapLocation location) {
        TraceLocationBean traceLocationBean = new TraceLocationBean();
        traceLocationBean.setmLatitude(location.getLatitude());
        traceLocationBean.setmLongitude(location.getLongitude());
        // An empty string means no service id, and the bean keeps its default fwid.
        String fwid = mmkv.getString("LOCATION_FW_ID_FLAG", "");
        // 如果有服务id 就记录
        if (!fwid.isEmpty()) {
            traceLocationBean.setFwid(fwid);
        }

        traceLocationBean.setmBearing(location.getBearing());
        traceLocationBean.setLocationType(location.getLocationType());
        traceLocationBean.setmSpeed(location.getSpeed());
        // The time is the phone clock when the callback ran, not the time AMap reports for the
        // fix.
        traceLocationBean.setmTime(Calendar.getInstance().getTimeInMillis());
        // Database saving depends on this flag; the MMKV copy below is written regardless.
        if (MMKV.defaultMMKV().getBoolean(TraceDB.SOCKET_MARK, false))
            TraceDB.getInstance().saveLocation(traceLocationBean);
        locationMmkv.putString(AMAPLOCATION_GPS, new Gson().toJson(traceLocationBean));
    }

    public TraceLocationBean getLastMMKV() {
        String mmkLocation = locationMmkv.getString(AMAPLOCATION_GPS, "");
        TraceLocationBean traceLocationBean = null;
        // A missing key yields the empty default, which leaves the result null without parsing.
        if (mmkLocation != null) {
            if (mmkLocation.length() > 0) {
                traceLocationBean = new Gson().fromJson(mmkLocation, TraceLocationBean.class);
            }
        }
        return traceLocationBean;
    }

    public AMapLocation getLastKnownLocation(Application context) {
        if (!isInit) {
            initLocation(context);
        }
        return mLocationClient.getLastKnownLocation();
    }

    public AMapLocation getLastLocation() {
        // Unlike getLastKnownLocation, this never creates a client and returns null before
        // initLocation has run.
        if (mLocationClient != null) {
            return mLocationClient.getLastKnownLocation();
        }
        return null;
    }

    public void startLocationSend(Application context, int resId) {
        if (!isInit) {
            initLocation(context);
        }
        mLocationClient.startLocation();
        showLocationNotification(context, resId);
        // This flag is the only difference from startLocation: it lets fixes reach setLocationBean
        // and the listener.
        isSend = true;
    }

    public LatLng getLastLatLng(Context context) {
        if (!isInit) {
            initLocation(context);
        }
        // With no cached fix this returns a fixed fallback coordinate instead of null.
        return mLocationClient.getLastKnownLocation() != null ? new LatLng(mLocationClient.getLastKnownLocation().getLatitude(), mLocationClient.getLastKnownLocation().getLongitude()) : new LatLng(43.817001, 125.323628);
    }

    /**
     * Leaves isSend unchanged, so fixes are only logged unless sending was already on.
     */
    public void startLocation(Application context, int resId) {
        if (!isInit) {
            initLocation(context);
        }
        mLocationClient.startLocation();
        showLocationNotification(context, resId);
    }

    /**
     * 开启后台定位并显示前台通知
     */
    public void showLocationNotification(Application context, int resId) {
        // Uses mLocationClient directly, so it expects initLocation to have run, as the start
        // methods ensure.
        mLocationClient.enableBackgroundLocation(NOTIFICATION_ID, NotificationUtils.buildNotification(context, resId));
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.disableBackgroundLocation(true);
        }
        isSend = false;
        // Clearing drops the stored latest fix and anything the upload loop has not yet sent.
        locationMmkv.clear();
    }

    public void setaMapLocationListener(AMapLocationListener aMapLocationListener) {
        this.aMapLocationListener = aMapLocationListener;
    }

    /**
     * isSend is left as it is; isInit is cleared, so the next start makes a new client.
     */
    public void destroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient.disableBackgroundLocation(true);
        }
        isInit = false;
    }

    /**
     * Called only for a successful search with at least one path; failures produce no call.
     */
    public interface DistanceListener {
        void onDriveRouteSearched(DriveRouteResult driveRouteResult);
    }

    /**
     * 获取两点间驾车路线
     */
    public void getDistance(Context context, LatLonPoint start, LatLonPoint end, DistanceListener listener) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                start, end);
        // Drive mode 0, with no passing points, avoid areas or avoid road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                // Failure codes, null paths and empty path lists end here without notifying the
                // listener.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            listener.onDriveRouteSearched(driveRouteResult);
                        }
                    }
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }


    /**
     * Created and started only by sendLocationInfos.
     */
    SendLocationThread sendLocationThread;


    class SendLocationThread extends Thread {
        private String[] allKeys;
        private GPSBean gpsBean;
        private Gson gson = new Gson();
        /**
         * Kept across passes and emptied only by a successful upload; after a failed one, the same
         * keys are parsed and appended again on the next pass.
         */
        private List<GPSBean> gpsBeans = new ArrayList<>();

        @Override
        public void run() {
            super.run();
            while (true) {
                allKeys = locationMmkv.allKeys();
                if (allKeys != null) {
                    if (allKeys.length > 0) {
                        for (String key : allKeys) {
                            // Values written by setLocationBean are TraceLocationBean JSON; Gson
                            // fills the GPSBean fields whose names match.
                            gpsBean = gson.fromJson(locationMmkv.getString(key, ""), GPSBean.class);
                            if (gpsBean != null) {
                                gpsBeans.add(gpsBean);
                            }
                        }
                        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.DRIVER_SITE_BATCHUPLOAD);
                        builder.addBodyParameterJSON(gson.toJson(gpsBeans));
                        // The post is asynchronous, so the loop goes on to sleep without waiting
                        // for the reply.
                        x.http().post(builder, new Callback.CommonCallback<Result>() {
                            @Override
                            public void onSuccess(Result result) {
                                if (result.isSuccess()) {
                                    // Only a reply that reports success empties the store and the
                                    // list; errors and cancels keep both for the next pass.
                                    locationMmkv.clear();
                                    gpsBeans.clear();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable, boolean b) {

                            }

                            @Override
                            public void onCancelled(Callback.CancelledException e) {

                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    }
                }
                try {
                    // An interrupt is only logged, so the loop keeps running; the thread has no
                    // exit path.
                    sleep(10000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void sendLocationInfos() {
        if (sendLocationThread == null) {
            sendLocationThread = new SendLocationThread();
        }
        // A running thread is never started twice, which would throw IllegalThreadStateException.
        if (!sendLocationThread.isAlive()) {
            sendLocationThread.start();
        }
    }

    /**
     * Posts one position at once; orderId is sent only when a service id is stored, and the server
     * reply is ignored.
     */
    public void sendLocationInfo(AMapLocation location) {
        ParamsJSONBuilder builder = new ParamsJSONBuilder(APIPublic.DRIVER_SITE_UPLOAD);
        String fwid = mmkv.getString("LOCATION_FW_ID_FLAG", "");
        if (!fwid.isEmpty()) {
            builder.addBodyParameterJSON("orderId", fwid);
        }
        builder.addBodyParameterJSON("latitude", location.getLatitude());
        builder.addBodyParameterJSON("longitude", location.getLongitude());
        x.http().post(builder, new Callback.CommonCallback<Result>() {
            @Override
            public void onSuccess(Result result) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
